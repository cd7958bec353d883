/*
 * Declares the splash screen's binding, whose single view field is the ConstraintLayout clMain.
 * The inflate overloads inflate R.layout.activity_splash, and bind wraps an existing view. The
 * overloads without a component use DataBindingUtil.getDefaultComponent() and forward to the
 * component-taking versions, which alone pass the layout id to ViewDataBinding.
 */
package com.soldemex.appx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldemex.appx.R;

/**
 * Binding for R.layout.activity_splash. Each public field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clMain;

    /**
     * Stores the one view passed in and hands _localFieldCount to the base class unchanged.
     */
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clMain = clMain;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing true for attachToRoot adds the view to root; passing false uses root, which may
        // be null, only for layout parameters.
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root is unattached and lacks container layout
        // parameters.
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }

    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of an activity_splash layout.
        return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
    }
}
