/*
 * Gives typed access to six views of the activity_page_detail layout, among them a web view, a
 * page title and a feedback button. A caller gets an instance in one of two ways. It can inflate
 * the layout through an inflate overload, or it can wrap an already inflated root view with bind.
 * Both paths end in ViewDataBinding, which returns the binding object made for this layout id and
 * fills the fields through the protected constructor. The overloads without a component forward to
 * the deprecated ones, passing DataBindingUtil's default component.
 */
package com.soldemex.appx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldemex.appx.R;
import com.sytanor.specialview.SpecialLayout;

/**
 * Binding for R.layout.activity_page_detail. Each public field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ActivityPageDetailBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clGiveFeedback;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final LinearLayout llLikeUnlike;
    @NonNull
    public final SpecialLayout slBtnGiveFeedback;
    @NonNull
    public final TextView txtPageTitle;
    @NonNull
    public final WebView webView;

    /**
     * _localFieldCount is the number of observable fields the concrete binding watches. The
     * subclass shown for this layout passes 0 because it observes nothing.
     */
    protected ActivityPageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clGiveFeedback, ImageView imgBack, LinearLayout llLikeUnlike, SpecialLayout slBtnGiveFeedback, TextView txtPageTitle, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clGiveFeedback = clGiveFeedback;
        this.imgBack = imgBack;
        this.llLikeUnlike = llLikeUnlike;
        this.slBtnGiveFeedback = slBtnGiveFeedback;
        this.txtPageTitle = txtPageTitle;
        this.webView = webView;
    }

    @NonNull
    public static ActivityPageDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout parameters. The default component stays null unless one was set on
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPageDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // R.layout.activity_page_detail is what ties this call to this binding type. A different
        // layout id would yield a different binding class, and the cast in inflateInternal would
        // fail.
        return ViewDataBinding.<ActivityPageDetailBinding>inflateInternal(inflater, R.layout.activity_page_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root has no container layout parameters and is
        // not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPageDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityPageDetailBinding>inflateInternal(inflater, R.layout.activity_page_detail, null, false, component);
    }

    public static ActivityPageDetailBinding bind(@NonNull View view) {
        // The view must be the root of an activity_page_detail inflation, since the layout id
        // decides which binding is built for it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPageDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPageDetailBinding)bind(component, view, R.layout.activity_page_detail);
    }
}
