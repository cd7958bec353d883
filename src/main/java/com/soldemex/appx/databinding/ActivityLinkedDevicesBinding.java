/*
 * Gives code typed access to the linked-devices layout: the back image, the device list, the
 * scroll container around it and the not-found layout. Static inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.activity_linked_devices; bind overloads go through
 * ViewDataBinding.bind. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). Views are given to the constructor already found by the
 * subclass and never change afterward.
 */
package com.soldemex.appx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldemex.appx.R;
import com.sytanor.specialview.SpecialLayout;

/**
 * Binding for R.layout.activity_linked_devices. Each public field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ActivityLinkedDevicesBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgIcoBack;
    @NonNull
    public final RecyclerView recyclerLinkedDevices;
    @NonNull
    public final NestedScrollView scrollData;
    @NonNull
    public final SpecialLayout slNotFoundData;

    /**
     * The four views come in name order. _localFieldCount is 0 from the subclass, since no
     * observable fields are watched.
     */
    protected ActivityLinkedDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgIcoBack, RecyclerView recyclerLinkedDevices, NestedScrollView scrollData, SpecialLayout slNotFoundData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIcoBack = imgIcoBack;
        this.recyclerLinkedDevices = recyclerLinkedDevices;
        this.scrollData = scrollData;
        this.slNotFoundData = slNotFoundData;
    }

    @NonNull
    public static ActivityLinkedDevicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which stays null unless set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLinkedDevicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root. Either way, the returned
        // binding wraps the layout's own root view.
        return ViewDataBinding.<ActivityLinkedDevicesBinding>inflateInternal(inflater, R.layout.activity_linked_devices, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLinkedDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLinkedDevicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the caller places getRoot() itself.
        return ViewDataBinding.<ActivityLinkedDevicesBinding>inflateInternal(inflater, R.layout.activity_linked_devices, null, false, component);
    }

    public static ActivityLinkedDevicesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLinkedDevicesBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated linked-devices layout for this cast to hold.
        return (ActivityLinkedDevicesBinding)bind(component, view, R.layout.activity_linked_devices);
    }
}
