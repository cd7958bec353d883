/*
 * Links the premium slider layout (R.layout.fragment_premium_slider) to typed references for two
 * LottieAnimationViews and two TextViews, set once in the constructor. The static inflate methods
 * create the view tree together with its binding, and bind attaches a binding to a tree that is
 * already inflated. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * on to the forms that take one. A subclass finds the views and hands them in through the
 * protected constructor.
 */
package com.soldemex.appx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.soldemex.appx.R;

public abstract class FragmentPremiumSliderBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieSliderAnim1;

  @NonNull
  public final LottieAnimationView lottieSliderAnim2;

  @NonNull
  public final TextView txtSliderContent;

  @NonNull
  public final TextView txtSliderTitle;

  /**
   * FragmentPremiumSliderBindingImpl calls this with views it has already located;
   * _localFieldCount reaches ViewDataBinding unchanged and is 0 there because nothing is observed.
   */
  protected FragmentPremiumSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieSliderAnim1, LottieAnimationView lottieSliderAnim2,
      TextView txtSliderContent, TextView txtSliderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieSliderAnim1 = lottieSliderAnim1;
    this.lottieSliderAnim2 = lottieSliderAnim2;
    this.txtSliderContent = txtSliderContent;
    this.txtSliderTitle = txtSliderTitle;
  }

  @NonNull
  public static FragmentPremiumSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPremiumSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_premium_slider, attaching to root only when attachToRoot is true,
    // and returns the binding created for the new tree.
    return ViewDataBinding.<FragmentPremiumSliderBinding>inflateInternal(inflater, R.layout.fragment_premium_slider, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPremiumSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPremiumSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like the four-argument form with a null parent and no attachment, so no parent
    // supplies layout params.
    return ViewDataBinding.<FragmentPremiumSliderBinding>inflateInternal(inflater, R.layout.fragment_premium_slider, null, false, component);
  }

  public static FragmentPremiumSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPremiumSliderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class choose the matching binding type, so the cast succeeds
    // only for a tree inflated from R.layout.fragment_premium_slider.
    return (FragmentPremiumSliderBinding)bind(component, view, R.layout.fragment_premium_slider);
  }
}
