/*
 * Declares the sign-in screen's binding: a ConstraintLayout root, email and password EditTexts, a
 * back image, a ProgressBar, a SpecialLayout and three TextViews, all exposed as public final
 * fields. The inflate overloads inflate R.layout.activity_signin, and bind wraps a view that is
 * already inflated. Each overload that lacks a component forwards with
 * DataBindingUtil.getDefaultComponent(). As a result, the layout id appears only in the
 * component-taking overloads, which call into ViewDataBinding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldemex.appx.R;
import com.sytanor.specialview.SpecialLayout;

/**
 * Binding for R.layout.activity_signin. Each public field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ActivitySigninBinding extends ViewDataBinding {

    /**
     * Root of the layout; ActivitySigninBindingImpl fills it from slot 0 of the mapped views.
     */
    @NonNull
    public final ConstraintLayout clMain;
    @NonNull
    public final EditText edtMail;
    @NonNull
    public final EditText edtPassword;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ProgressBar loadingSignin;
    @NonNull
    public final SpecialLayout slSignIn;
    @NonNull
    public final TextView txtDontHaveAnAccountSignup;
    @NonNull
    public final TextView txtForgotPassword;
    @NonNull
    public final TextView txtSignin;

    /**
     * Parameters follow the field names alphabetically, not the layout order, so views must be
     * passed in exactly this order. Swapping two of the same-typed EditTexts or TextViews would
     * still compile but would point the fields at the wrong views.
     */
    protected ActivitySigninBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clMain, EditText edtMail, EditText edtPassword, ImageView imgBack, ProgressBar loadingSignin, SpecialLayout slSignIn, TextView txtDontHaveAnAccountSignup, TextView txtForgotPassword, TextView txtSignin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clMain = clMain;
        this.edtMail = edtMail;
        this.edtPassword = edtPassword;
        this.imgBack = imgBack;
        this.loadingSignin = loadingSignin;
        this.slSignIn = slSignIn;
        this.txtDontHaveAnAccountSignup = txtDontHaveAnAccountSignup;
        this.txtForgotPassword = txtForgotPassword;
        this.txtSignin = txtSignin;
    }

    @NonNull
    public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, root becomes the parent of the new view; when it is false,
        // root (which may be null) only supplies layout parameters.
        return ViewDataBinding.<ActivitySigninBinding>inflateInternal(inflater, R.layout.activity_signin, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attach, so the root view carries no container layout
        // parameters.
        return ViewDataBinding.<ActivitySigninBinding>inflateInternal(inflater, R.layout.activity_signin, null, false, component);
    }

    public static ActivitySigninBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySigninBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an activity_signin layout.
        return (ActivitySigninBinding)bind(component, view, R.layout.activity_signin);
    }
}
