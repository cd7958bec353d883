/*
 * Declares the settings screen's binding, which holds the back image and two Switch views as
 * public fields. Callers get an instance through the static inflate overloads, which inflate
 * R.layout.activity_settings, or through bind, which wraps a view that is already inflated. The
 * overloads without a component argument fill in DataBindingUtil's default component and forward
 * to the ones that take a component. Only those overloads pass the layout id to ViewDataBinding,
 * which builds the matching concrete binding.
 */
package com.soldemex.appx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldemex.appx.R;

/**
 * Binding for R.layout.activity_settings. Each public field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final Switch switchButtonDarkApp;
    @NonNull
    public final Switch switchButtonProtokol;

    /**
     * _localFieldCount is how many observable fields the subclass tracks; the views come in
     * already found and cast.
     */
    protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBack, Switch switchButtonDarkApp, Switch switchButtonProtokol) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.switchButtonDarkApp = switchButtonDarkApp;
        this.switchButtonProtokol = switchButtonProtokol;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new view is added to root; when it is false, root (which
        // may be null) is used only for layout parameters.
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false for attach, so the returned root gets no layout
        // parameters from a container.
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
    }

    public static ActivitySettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an activity_settings layout.
        return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
    }
}
