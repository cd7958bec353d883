/*
 * Declares the sign-up screen's binding with email and password EditTexts, a back image, a
 * ProgressBar, a SpecialLayout and two TextViews as public final fields; the root view is not one
 * of them. Instances come from the inflate overloads, which inflate R.layout.activity_signup, or
 * from bind over a view that already exists. Overloads without a component pass DataBindingUtil's
 * default one and delegate, so only the component-taking overloads hand the layout id to
 * ViewDataBinding.
 */
package com.soldemex.appx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldemex.appx.R;
import com.sytanor.specialview.SpecialLayout;

/**
 * Binding for R.layout.activity_signup. Each public field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ActivitySignupBinding extends ViewDataBinding {

    @NonNull
    public final EditText edtMail;
    @NonNull
    public final EditText edtPassword;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ProgressBar loadingSignup;
    @NonNull
    public final SpecialLayout slSignUp;
    @NonNull
    public final TextView txtSignup;
    @NonNull
    public final TextView txtTermsOfUse;

    /**
     * Arguments are taken in field-name order, and several share a type, so a swapped pair would
     * compile yet bind the wrong views.
     */
    protected ActivitySignupBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edtMail, EditText edtPassword, ImageView imgBack, ProgressBar loadingSignup, SpecialLayout slSignUp, TextView txtSignup, TextView txtTermsOfUse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtMail = edtMail;
        this.edtPassword = edtPassword;
        this.imgBack = imgBack;
        this.loadingSignup = loadingSignup;
        this.slSignUp = slSignUp;
        this.txtSignup = txtSignup;
        this.txtTermsOfUse = txtTermsOfUse;
    }

    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root (possibly null) only provides layout parameters; with
        // true, the view is also added to it.
        return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the new root is neither attached nor given container layout
        // parameters.
        return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, null, false, component);
    }

    public static ActivitySignupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySignupBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only when view was inflated from activity_signup, since the result is cast.
        return (ActivitySignupBinding)bind(component, view, R.layout.activity_signup);
    }
}
