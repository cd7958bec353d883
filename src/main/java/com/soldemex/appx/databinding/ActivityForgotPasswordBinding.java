/*
 * Gives code typed access to the forgot-password layout: the mail field, back image, progress bar,
 * send action layout and its text. Static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind overloads attach to an existing root through
 * ViewDataBinding.bind. Every overload without a component forwards with
 * DataBindingUtil.getDefaultComponent(). The subclass supplies the found views to the constructor,
 * which stores them once.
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
 * Binding for R.layout.activity_forgot_password. Each public field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {

    @NonNull
    public final EditText edtMail;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ProgressBar loadingForgot;
    @NonNull
    public final SpecialLayout slSendEmail;
    @NonNull
    public final TextView txtSendEmail;

    /**
     * The subclass passes 0 for _localFieldCount, since this layout watches no observable fields.
     * Parameter order is field name order, not view position.
     */
    protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edtMail, ImageView imgBack, ProgressBar loadingForgot, SpecialLayout slSendEmail, TextView txtSendEmail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtMail = edtMail;
        this.imgBack = imgBack;
        this.loadingForgot = loadingForgot;
        this.slSendEmail = slSendEmail;
        this.txtSendEmail = txtSendEmail;
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, null unless one was set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The concrete instance comes from DataBindingUtil through the registered mapper for
        // R.layout.activity_forgot_password.
        return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent or attachment, leaving placement of getRoot() to the caller.
        return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
    }

    public static ActivityForgotPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated forgot-password layout.
        return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
    }
}
