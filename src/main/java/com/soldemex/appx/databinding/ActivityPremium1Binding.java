/*
 * Gives typed access to nine views of the activity_premium_1 layout: a close image, a subscribe
 * row, and seven text views for price, discount, restore and the legal links. Instances come
 * either from the inflate overloads or from bind on an existing root view. Either way
 * ViewDataBinding resolves the binding registered for this layout id and sets every field once
 * through the protected constructor. The simpler overloads add DataBindingUtil's default component
 * and forward to the deprecated forms that take one explicitly.
 */
package com.soldemex.appx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldemex.appx.R;

/**
 * Binding for R.layout.activity_premium_1. Each public field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ActivityPremium1Binding extends ViewDataBinding {

    @NonNull
    public final TextView ActivityPremiumTvDiscount;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final LinearLayout llSubscribeNow;
    @NonNull
    public final TextView txtDiscountPrice;
    @NonNull
    public final TextView txtPrice;
    @NonNull
    public final TextView txtPrivacy;
    @NonNull
    public final TextView txtRestore;
    @NonNull
    public final TextView txtSubscriptionTerms;
    @NonNull
    public final TextView txtTermsOfUse;

    /**
     * Parameters come in the same order as the fields. A subclass must pass views in exactly this
     * order, because a swapped pair of TextView arguments would still compile.
     */
    protected ActivityPremium1Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView ActivityPremiumTvDiscount, ImageView imgClose, LinearLayout llSubscribeNow, TextView txtDiscountPrice, TextView txtPrice, TextView txtPrivacy, TextView txtRestore, TextView txtSubscriptionTerms, TextView txtTermsOfUse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ActivityPremiumTvDiscount = ActivityPremiumTvDiscount;
        this.imgClose = imgClose;
        this.llSubscribeNow = llSubscribeNow;
        this.txtDiscountPrice = txtDiscountPrice;
        this.txtPrice = txtPrice;
        this.txtPrivacy = txtPrivacy;
        this.txtRestore = txtRestore;
        this.txtSubscriptionTerms = txtSubscriptionTerms;
        this.txtTermsOfUse = txtTermsOfUse;
    }

    @NonNull
    public static ActivityPremium1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated layout under root. false leaves it detached and only
        // takes layout parameters from root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPremium1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects which binding inflateInternal creates, and the generic type
        // parameter casts the result to this class.
        return ViewDataBinding.<ActivityPremium1Binding>inflateInternal(inflater, R.layout.activity_premium_1, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPremium1Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated root is not attached and receives no
        // parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPremium1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityPremium1Binding>inflateInternal(inflater, R.layout.activity_premium_1, null, false, component);
    }

    public static ActivityPremium1Binding bind(@NonNull View view) {
        // The view must be the root inflated from activity_premium_1, since the layout id is what
        // picks the binding built for it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPremium1Binding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPremium1Binding)bind(component, view, R.layout.activity_premium_1);
    }
}
