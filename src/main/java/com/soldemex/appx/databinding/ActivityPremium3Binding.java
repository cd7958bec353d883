/*
 * Gives an activity typed references to the views of the activity_premium_3 layout, so it can
 * reach the close icon, the plan areas and the link labels without looking each one up by id.
 * Every static factory ends in either ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_premium_3. The library then builds the binding for that layout id, and that
 * binding hands the views it found to the protected constructor, which stores them in final
 * fields. The overloads without a component fill in DataBindingUtil.getDefaultComponent(), so
 * callers rarely need the deprecated forms.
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

import com.sytanor.specialview.SpecialLayout;
import com.soldemex.appx.R;

/**
 * Abstract, so an instance exists only through a subclass that has already located every view. The
 * references cannot be swapped once the binding is built.
 */
public abstract class ActivityPremium3Binding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clYearlyNow;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final SpecialLayout slMontlyNow;
    @NonNull
    public final TextView txtMontly;
    @NonNull
    public final TextView txtPrivacy;
    @NonNull
    public final TextView txtRestore;
    @NonNull
    public final TextView txtSubscriptionTerms;
    @NonNull
    public final TextView txtTermsOfUse;
    @NonNull
    public final TextView txtYearlyDiscount;
    @NonNull
    public final TextView txtYearlyPrice;
    /**
     * The view parameters come in alphabetical order of the field names, not layout order. A
     * subclass must pass them in exactly this sequence, because two TextView arguments that trade
     * places would still compile but would land in the wrong fields.
     */
    protected ActivityPremium3Binding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clYearlyNow, ImageView imgClose, SpecialLayout slMontlyNow, TextView txtMontly, TextView txtPrivacy, TextView txtRestore, TextView txtSubscriptionTerms, TextView txtTermsOfUse, TextView txtYearlyDiscount, TextView txtYearlyPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clYearlyNow = clYearlyNow;
        this.imgClose = imgClose;
        this.slMontlyNow = slMontlyNow;
        this.txtMontly = txtMontly;
        this.txtPrivacy = txtPrivacy;
        this.txtRestore = txtRestore;
        this.txtSubscriptionTerms = txtSubscriptionTerms;
        this.txtTermsOfUse = txtTermsOfUse;
        this.txtYearlyDiscount = txtYearlyDiscount;
        this.txtYearlyPrice = txtYearlyPrice;
    }

    @NonNull
    public static ActivityPremium3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies layout parameters for the inflated
        // root. With true, the new tree is added to root as a child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPremium3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and builds its binding in one step. The component is typed as Object
        // here and is passed through unchanged.
        return ViewDataBinding.<ActivityPremium3Binding>inflateInternal(inflater, R.layout.activity_premium_3, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPremium3Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root view gets no parent layout
        // parameters until the caller adds it somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPremium3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityPremium3Binding>inflateInternal(inflater, R.layout.activity_premium_3, null, false, component);
    }

    /**
     * Wraps a view that is already inflated, such as one set as an activity's content.
     */
    public static ActivityPremium3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPremium3Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_premium_3. The layout id passed
        // here tells the library which binding to build for it.
        return (ActivityPremium3Binding)bind(component, view, R.layout.activity_premium_3);
    }
}
