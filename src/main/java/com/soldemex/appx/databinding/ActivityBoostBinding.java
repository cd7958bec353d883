/*
 * Gives code typed access to the views of the boost screen layout and offers static ways to
 * inflate that layout or attach to an already inflated one. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_boost, so
 * DataBindingUtil and its registered mapper produce the concrete instance. The shorter overloads
 * only add DataBindingUtil.getDefaultComponent(). The views are fixed once built, and the class
 * declares no binding variables.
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

import com.soldemex.appx.R;
import com.sytanor.specialview.SpecialLayout;

/**
 * Binding for R.layout.activity_boost. Each public field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ActivityBoostBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final SpecialLayout slIncreaseSped;
    @NonNull
    public final TextView txtOneMonthlyPrice;
    @NonNull
    public final TextView txtPrivacy;
    @NonNull
    public final TextView txtRestore;
    @NonNull
    public final TextView txtSubscriptionTerms;
    @NonNull
    public final TextView txtTermsOfUse;

    /**
     * The views arrive already found and cast by the subclass. _localFieldCount is the number of
     * observable fields the binding watches; ActivityBoostBindingImpl passes 0.
     */
    protected ActivityBoostBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgClose, SpecialLayout slIncreaseSped, TextView txtOneMonthlyPrice, TextView txtPrivacy, TextView txtRestore, TextView txtSubscriptionTerms, TextView txtTermsOfUse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgClose = imgClose;
        this.slIncreaseSped = slIncreaseSped;
        this.txtOneMonthlyPrice = txtOneMonthlyPrice;
        this.txtPrivacy = txtPrivacy;
        this.txtRestore = txtRestore;
        this.txtSubscriptionTerms = txtSubscriptionTerms;
        this.txtTermsOfUse = txtTermsOfUse;
    }

    @NonNull
    public static ActivityBoostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, which is null unless
        // DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBoostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the inflated root is not added to root; root then only supplies
        // layout parameters.
        return ViewDataBinding.<ActivityBoostBinding>inflateInternal(inflater, R.layout.activity_boost, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBoostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBoostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root view gets no parent layout parameters until it is
        // added somewhere.
        return ViewDataBinding.<ActivityBoostBinding>inflateInternal(inflater, R.layout.activity_boost, null, false, component);
    }

    public static ActivityBoostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBoostBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated R.layout.activity_boost. The general bind
        // result is cast to this type.
        return (ActivityBoostBinding)bind(component, view, R.layout.activity_boost);
    }
}
