/*
 * Gives code typed access to the change-password layout's three password fields, back image and
 * action layout, plus static factories for that layout. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.activity_change_password, and each bind overload
 * reaches ViewDataBinding.bind. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The fields are final and are set only by the constructor,
 * which the concrete subclass calls after finding the views.
 */
package com.soldemex.appx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldemex.appx.R;
import com.sytanor.specialview.SpecialLayout;

/**
 * Binding for R.layout.activity_change_password. Each public field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {

    @NonNull
    public final EditText edtNewPassword;
    @NonNull
    public final EditText edtOldPassword;
    @NonNull
    public final EditText edtRepeatNewPassword;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final SpecialLayout slChangePassword;

    /**
     * The parameters follow field name order, so edtNewPassword comes before edtOldPassword even
     * though the old password field has the lower index in the subclass's id table.
     */
    protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edtNewPassword, EditText edtOldPassword, EditText edtRepeatNewPassword, ImageView imgBack, SpecialLayout slChangePassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtNewPassword = edtNewPassword;
        this.edtOldPassword = edtOldPassword;
        this.edtRepeatNewPassword = edtRepeatNewPassword;
        this.imgBack = imgBack;
        this.slChangePassword = slChangePassword;
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component, usually null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null. Then no layout parameters come from a parent, and attachToRoot has no
        // parent to attach to.
        return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The result has no parent. The caller must add binding.getRoot() to a view hierarchy to
        // show it.
        return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
    }

    public static ActivityChangePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated R.layout.activity_change_password, since the layout
        // id passed here selects the binding type.
        return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
    }
}
