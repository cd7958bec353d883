/*
 * Gives an activity typed references to the views of the activity_premium_slider layout: the close
 * and logo images, a ViewPager with its PageIndicatorView, a subscribe area and several text
 * links. Each static factory passes R.layout.activity_premium_slider to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The library then builds the binding for
 * that layout id, and that binding hands the views it located to the protected constructor, which
 * keeps them in final fields. The binding only holds references. Pager adapters, indicator counts,
 * texts and click handling are all left to whoever uses it, since nothing here sets them. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.sytanor.specialview.SpecialLayout;
import com.soldemex.appx.R;
import com.rd.PageIndicatorView;

/**
 * Abstract, so instances come only from a subclass that has already found every view. The fields
 * never change after construction.
 */
public abstract class ActivityPremiumSliderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icoLogo;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final ImageView imgIcSoldemex;
    @NonNull
    public final LinearLayout llBottom1;
    /**
     * Declared as ConstraintLayout despite its ll prefix. The subclass's cast must match the
     * layout's real class.
     */
    @NonNull
    public final ConstraintLayout llLogo;
    /**
     * The indicator is not linked to viewPager here. Any connection between the two has to be set
     * up by the caller.
     */
    @NonNull
    public final PageIndicatorView pageIndicatorView;
    @NonNull
    public final SpecialLayout slSubscribeNow;
    @NonNull
    public final TextView txtContent;
    @NonNull
    public final TextView txtPrivacy;
    @NonNull
    public final TextView txtProceedWithBasic;
    @NonNull
    public final TextView txtRestorePurchases;
    @NonNull
    public final TextView txtSignIn;
    @NonNull
    public final TextView txtSubscriptionTerms;
    @NonNull
    public final TextView txtTermsOfUse;
    @NonNull
    public final TextView txtTitle;
    /**
     * The binding attaches no adapter. The pager stays empty until a caller sets one.
     */
    @NonNull
    public final ViewPager viewPager;
    /**
     * The sixteen view parameters follow the alphabetical order of the field names. A subclass
     * must keep that order, because same-typed views such as the TextViews would be silently
     * swapped if it didn't.
     */
    protected ActivityPremiumSliderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icoLogo, ImageView imgClose, ImageView imgIcSoldemex, LinearLayout llBottom1, ConstraintLayout llLogo, PageIndicatorView pageIndicatorView, SpecialLayout slSubscribeNow, TextView txtContent, TextView txtPrivacy, TextView txtProceedWithBasic, TextView txtRestorePurchases, TextView txtSignIn, TextView txtSubscriptionTerms, TextView txtTermsOfUse, TextView txtTitle, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icoLogo = icoLogo;
        this.imgClose = imgClose;
        this.imgIcSoldemex = imgIcSoldemex;
        this.llBottom1 = llBottom1;
        this.llLogo = llLogo;
        this.pageIndicatorView = pageIndicatorView;
        this.slSubscribeNow = slSubscribeNow;
        this.txtContent = txtContent;
        this.txtPrivacy = txtPrivacy;
        this.txtProceedWithBasic = txtProceedWithBasic;
        this.txtRestorePurchases = txtRestorePurchases;
        this.txtSignIn = txtSignIn;
        this.txtSubscriptionTerms = txtSubscriptionTerms;
        this.txtTermsOfUse = txtTermsOfUse;
        this.txtTitle = txtTitle;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityPremiumSliderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is filled in. With attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPremiumSliderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and creates its binding together. When attachToRoot is true, the
        // inflated tree becomes a child of root.
        return ViewDataBinding.<ActivityPremiumSliderBinding>inflateInternal(inflater, R.layout.activity_premium_slider, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPremiumSliderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no parent layout parameters until it is
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPremiumSliderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same inflation as above, but with no parent and with the deprecated Object component
        // passed through.
        return ViewDataBinding.<ActivityPremiumSliderBinding>inflateInternal(inflater, R.layout.activity_premium_slider, null, false, component);
    }

    public static ActivityPremiumSliderBinding bind(@NonNull View view) {
        // Binds to a view that was already inflated, for example the content view set by an
        // activity.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPremiumSliderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view came from activity_premium_slider, since the layout id
        // decides which binding is created.
        return (ActivityPremiumSliderBinding)bind(component, view, R.layout.activity_premium_slider);
    }
}
