/*
 * Declares the speed-test screen's binding, which exposes 21 views as public final fields: a
 * Croller, two ImageViews, two ProgressBars, a SpecialLayout and fifteen TextViews. Nine of the
 * TextViews are named by the numbers 0 to 100. The inflate overloads build
 * R.layout.activity_speed_test, and bind wraps an existing view. Overloads without a component
 * argument use DataBindingUtil's default and forward, so the layout id reaches ViewDataBinding
 * only through the component-taking overloads.
 */
package com.soldemex.appx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sdsmdg.harjot.crollerTest.Croller;
import com.soldemex.appx.R;
import com.sytanor.specialview.SpecialLayout;

/**
 * Binding for R.layout.activity_speed_test. Each public field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ActivitySpeedTestBinding extends ViewDataBinding {

    /**
     * The only field of type Croller; ActivitySpeedTestBindingImpl fills it from slot 2 of the
     * mapped views.
     */
    @NonNull
    public final Croller croller;
    @NonNull
    public final ImageView imgIcoBack;
    @NonNull
    public final ImageView imgIcoSpeedBar;
    @NonNull
    public final ProgressBar loadingSpeedTest;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SpecialLayout slTestAgain;
    @NonNull
    public final TextView txtBigDownloadSpeed;
    @NonNull
    public final TextView txtDownloadSpeed;
    @NonNull
    public final TextView txtDownloadType;
    /**
     * Nine TextViews start here, named for 0, 5, 10, 15, 20, 30, 50, 75 and 100. They are declared
     * in string order, so txtSpeed100 comes before txtSpeed15, and txtSpeed5 sits after
     * txtSpeed30.
     */
    @NonNull
    public final TextView txtSpeed0;
    @NonNull
    public final TextView txtSpeed10;
    @NonNull
    public final TextView txtSpeed100;
    @NonNull
    public final TextView txtSpeed15;
    @NonNull
    public final TextView txtSpeed20;
    @NonNull
    public final TextView txtSpeed30;
    @NonNull
    public final TextView txtSpeed5;
    @NonNull
    public final TextView txtSpeed50;
    @NonNull
    public final TextView txtSpeed75;
    @NonNull
    public final TextView txtStartSpeedTest;
    @NonNull
    public final TextView txtTimeDelay;
    @NonNull
    public final TextView txtTimeDelayType;

    /**
     * Twenty-one views are passed in the same string order as the fields. With fifteen TextView
     * parameters, a misordered call still compiles, so the argument order is the only thing tying
     * each field to its view.
     */
    protected ActivitySpeedTestBinding(Object _bindingComponent, View _root, int _localFieldCount, Croller croller, ImageView imgIcoBack, ImageView imgIcoSpeedBar, ProgressBar loadingSpeedTest, ProgressBar progressBar, SpecialLayout slTestAgain, TextView txtBigDownloadSpeed, TextView txtDownloadSpeed, TextView txtDownloadType, TextView txtSpeed0, TextView txtSpeed10, TextView txtSpeed100, TextView txtSpeed15, TextView txtSpeed20, TextView txtSpeed30, TextView txtSpeed5, TextView txtSpeed50, TextView txtSpeed75, TextView txtStartSpeedTest, TextView txtTimeDelay, TextView txtTimeDelayType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.croller = croller;
        this.imgIcoBack = imgIcoBack;
        this.imgIcoSpeedBar = imgIcoSpeedBar;
        this.loadingSpeedTest = loadingSpeedTest;
        this.progressBar = progressBar;
        this.slTestAgain = slTestAgain;
        this.txtBigDownloadSpeed = txtBigDownloadSpeed;
        this.txtDownloadSpeed = txtDownloadSpeed;
        this.txtDownloadType = txtDownloadType;
        this.txtSpeed0 = txtSpeed0;
        this.txtSpeed10 = txtSpeed10;
        this.txtSpeed100 = txtSpeed100;
        this.txtSpeed15 = txtSpeed15;
        this.txtSpeed20 = txtSpeed20;
        this.txtSpeed30 = txtSpeed30;
        this.txtSpeed5 = txtSpeed5;
        this.txtSpeed50 = txtSpeed50;
        this.txtSpeed75 = txtSpeed75;
        this.txtStartSpeedTest = txtStartSpeedTest;
        this.txtTimeDelay = txtTimeDelay;
        this.txtTimeDelayType = txtTimeDelayType;
    }

    @NonNull
    public static ActivitySpeedTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySpeedTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; when it is false, root
        // (which may be null) is used for layout parameters only.
        return ViewDataBinding.<ActivitySpeedTestBinding>inflateInternal(inflater, R.layout.activity_speed_test, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySpeedTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Parentless inflate: the root view is not attached and gets no container layout
        // parameters.
        return ViewDataBinding.<ActivitySpeedTestBinding>inflateInternal(inflater, R.layout.activity_speed_test, null, false, component);
    }

    public static ActivitySpeedTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySpeedTestBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for the root of an activity_speed_test layout.
        return (ActivitySpeedTestBinding)bind(component, view, R.layout.activity_speed_test);
    }
}
