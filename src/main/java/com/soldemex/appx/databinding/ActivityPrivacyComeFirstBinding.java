/*
 * Gives an activity typed references to the views of the activity_privacy_come_first layout: a
 * launcher image, four dot images, a text block, a privacy-policy label, an accept area and a
 * refuse label. Every static factory hands R.layout.activity_privacy_come_first to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The library then builds the binding for
 * that layout id, and that binding passes the found views into the protected constructor for
 * storage in final fields. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The binding stores references only, so listeners and
 * texts are left to the caller.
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

import com.sytanor.specialview.SpecialLayout;
import com.soldemex.appx.R;

/**
 * Abstract, so it can only be created by a subclass that has located all nine views. The fields
 * are final from then on.
 */
public abstract class ActivityPrivacyComeFirstBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgIcLauncherRoundDark;
    @NonNull
    public final ImageView imgIcoLogoDot1;
    @NonNull
    public final ImageView imgIcoLogoDot2;
    @NonNull
    public final ImageView imgIcoLogoDot3;
    @NonNull
    public final ImageView imgIcoLogoDot4;
    @NonNull
    public final SpecialLayout slAcceptContinue;
    @NonNull
    public final TextView txt1;
    @NonNull
    public final TextView txtDontAcceptAndQuit;
    @NonNull
    public final TextView txtPrivacyPolicy;
    /**
     * The parameters follow the alphabetical order of the field names, and the subclass must pass
     * them in that order. The four dot ImageViews share a type, so passing them in the wrong order
     * would compile and silently mix them up.
     */
    protected ActivityPrivacyComeFirstBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgIcLauncherRoundDark, ImageView imgIcoLogoDot1, ImageView imgIcoLogoDot2, ImageView imgIcoLogoDot3, ImageView imgIcoLogoDot4, SpecialLayout slAcceptContinue, TextView txt1, TextView txtDontAcceptAndQuit, TextView txtPrivacyPolicy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIcLauncherRoundDark = imgIcLauncherRoundDark;
        this.imgIcoLogoDot1 = imgIcoLogoDot1;
        this.imgIcoLogoDot2 = imgIcoLogoDot2;
        this.imgIcoLogoDot3 = imgIcoLogoDot3;
        this.imgIcoLogoDot4 = imgIcoLogoDot4;
        this.slAcceptContinue = slAcceptContinue;
        this.txt1 = txt1;
        this.txtDontAcceptAndQuit = txtDontAcceptAndQuit;
        this.txtPrivacyPolicy = txtPrivacyPolicy;
    }

    @NonNull
    public static ActivityPrivacyComeFirstBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When attachToRoot is false, root only provides layout
        // parameters for the inflated root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPrivacyComeFirstBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates and binds in one step. When attachToRoot is true, the new tree is added under
        // root.
        return ViewDataBinding.<ActivityPrivacyComeFirstBinding>inflateInternal(inflater, R.layout.activity_privacy_come_first, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPrivacyComeFirstBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view has no parent layout parameters until it is
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPrivacyComeFirstBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same inflation with a null parent and no attaching, passing the deprecated Object
        // component through.
        return ViewDataBinding.<ActivityPrivacyComeFirstBinding>inflateInternal(inflater, R.layout.activity_privacy_come_first, null, false, component);
    }

    public static ActivityPrivacyComeFirstBinding bind(@NonNull View view) {
        // Binds to an existing view tree instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPrivacyComeFirstBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_privacy_come_first, because the
        // layout id picks the binding that gets built.
        return (ActivityPrivacyComeFirstBinding)bind(component, view, R.layout.activity_privacy_come_first);
    }
}
