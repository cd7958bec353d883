/*
 * Gives typed access to four views of the activity_server_locations layout: an arrow-down image, a
 * RecyclerView of categories, a connect SpecialLayout and its text view. Callers obtain an
 * instance through one of the inflate overloads, or by passing an already inflated root to bind.
 * ViewDataBinding then returns the binding registered for this layout id, whose constructor fills
 * the fields once. The overloads without a component forward with DataBindingUtil's default
 * component.
 */
package com.soldemex.appx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldemex.appx.R;
import com.sytanor.specialview.SpecialLayout;

/**
 * Binding for R.layout.activity_server_locations. Each public field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ActivityServerLocationsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgIcoArrowDown;
    @NonNull
    public final RecyclerView recyclerCategories;
    @NonNull
    public final SpecialLayout slConnectTo;
    @NonNull
    public final TextView txtConnectTo;

    /**
     * A subclass must pass the four views in this parameter order for the fields to refer to the
     * right views.
     */
    protected ActivityServerLocationsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgIcoArrowDown, RecyclerView recyclerCategories, SpecialLayout slConnectTo, TextView txtConnectTo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIcoArrowDown = imgIcoArrowDown;
        this.recyclerCategories = recyclerCategories;
        this.slConnectTo = slConnectTo;
        this.txtConnectTo = txtConnectTo;
    }

    @NonNull
    public static ActivityServerLocationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true attaches the inflated layout to root. false takes only root's layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityServerLocationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id passed here decides which binding inflateInternal returns, and the result
        // is cast to this type.
        return ViewDataBinding.<ActivityServerLocationsBinding>inflateInternal(inflater, R.layout.activity_server_locations, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityServerLocationsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the returned root carries no container layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityServerLocationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityServerLocationsBinding>inflateInternal(inflater, R.layout.activity_server_locations, null, false, component);
    }

    public static ActivityServerLocationsBinding bind(@NonNull View view) {
        // The view must be the root of an activity_server_locations inflation, because the layout
        // id selects the binding created for it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityServerLocationsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityServerLocationsBinding)bind(component, view, R.layout.activity_server_locations);
    }
}
