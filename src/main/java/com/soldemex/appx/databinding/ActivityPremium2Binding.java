/*
 * Gives typed access to ten views of the activity_premium_2 layout: a close image, a yearly and a
 * monthly plan container, and text views for the two prices, a per-month saving line, restore and
 * the legal links. Callers get an instance by inflating the layout with one of the inflate
 * overloads, or by wrapping an inflated root with bind. ViewDataBinding returns the binding tied
 * to this layout id and fills each field once through the protected constructor. The overloads
 * without a component forward with DataBindingUtil's default component.
 */
package com.soldemex.appx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldemex.appx.R;
import com.sytanor.specialview.SpecialLayout;

/**
 * Binding for R.layout.activity_premium_2. Each public field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ActivityPremium2Binding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clMonthlyPremium;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final SpecialLayout slYearlyPremium;
    @NonNull
    public final TextView txtMontlyPrice;
    @NonNull
    public final TextView txtPrivacy;
    @NonNull
    public final TextView txtRestore;
    @NonNull
    public final TextView txtSSAtSPerMonthSaveS;
    @NonNull
    public final TextView txtSubscriptionTerms;
    @NonNull
    public final TextView txtTermsOfUse;
    @NonNull
    public final TextView txtYearlyPrice;

    /**
     * Parameters are ordered like the fields. A subclass has to match this order exactly, since
     * several TextView parameters share one type and a mix-up would not be caught at compile time.
     */
    protected ActivityPremium2Binding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clMonthlyPremium, ImageView imgClose, SpecialLayout slYearlyPremium, TextView txtMontlyPrice, TextView txtPrivacy, TextView txtRestore, TextView txtSSAtSPerMonthSaveS, TextView txtSubscriptionTerms, TextView txtTermsOfUse, TextView txtYearlyPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clMonthlyPremium = clMonthlyPremium;
        this.imgClose = imgClose;
        this.slYearlyPremium = slYearlyPremium;
        this.txtMontlyPrice = txtMontlyPrice;
        this.txtPrivacy = txtPrivacy;
        this.txtRestore = txtRestore;
        this.txtSSAtSPerMonthSaveS = txtSSAtSPerMonthSaveS;
        this.txtSubscriptionTerms = txtSubscriptionTerms;
        this.txtTermsOfUse = txtTermsOfUse;
        this.txtYearlyPrice = txtYearlyPrice;
    }

    @NonNull
    public static ActivityPremium2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the layout is only measured against root's layout parameters.
        // With true it is also added as a child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPremium2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing R.layout.activity_premium_2 is what makes inflateInternal return a binding of
        // this type.
        return ViewDataBinding.<ActivityPremium2Binding>inflateInternal(inflater, R.layout.activity_premium_2, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPremium2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the result is detached and has no container layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPremium2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityPremium2Binding>inflateInternal(inflater, R.layout.activity_premium_2, null, false, component);
    }

    public static ActivityPremium2Binding bind(@NonNull View view) {
        // The view must be the root inflated from activity_premium_2, because the layout id
        // decides which binding is built.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPremium2Binding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPremium2Binding)bind(component, view, R.layout.activity_premium_2);
    }
}
