/*
 * Exposes the views of the activity_my_account layout as typed public fields and provides inflate
 * and bind factories keyed to R.layout.activity_my_account. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), then reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The fields are final and set once by the protected constructor from views
 * that a concrete subclass locates and passes in parameter order.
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

import com.sytanor.specialview.SpecialLayout;
import com.soldemex.appx.R;

/**
 * Abstract, so instances come from the static factories below, which hand back a concrete subclass
 * holding the located views.
 */
public abstract class ActivityMyAccountBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so these references stay tied to the view tree
   * this binding was created for.
   */
  @NonNull
  public final ConstraintLayout clManage;

  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final ConstraintLayout clPasswordChangeBg;

  @NonNull
  public final TextView edtPassword;

  @NonNull
  public final ImageView icoProfile;

  @NonNull
  public final ImageView imgIcoArrowDown;

  @NonNull
  public final ImageView imgIcoCalendar;

  @NonNull
  public final ImageView imgIcoDevice;

  @NonNull
  public final ImageView imgIcoLogout;

  @NonNull
  public final ImageView imgIcoPassword;

  @NonNull
  public final LinearLayout llAccountType;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final SpecialLayout slGetBoost;

  @NonNull
  public final SpecialLayout slGetPremium;

  @NonNull
  public final SpecialLayout slLogoutOrLogin;

  @NonNull
  public final TextView txtAccountType;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtLogoutOrLogin;

  @NonNull
  public final TextView txtSDays;

  @NonNull
  public final TextView txtSOfSDevices;

  /**
   * Parameter order is the contract with the subclass that passes the located views; reordering
   * parameters here without changing that caller puts views in the wrong fields or makes casts
   * fail.
   */
  protected ActivityMyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clManage, ConstraintLayout clPassword, ConstraintLayout clPasswordChangeBg,
      TextView edtPassword, ImageView icoProfile, ImageView imgIcoArrowDown,
      ImageView imgIcoCalendar, ImageView imgIcoDevice, ImageView imgIcoLogout,
      ImageView imgIcoPassword, LinearLayout llAccountType, LinearLayout llDevice,
      LinearLayout llEmail, LinearLayout llPassword, SpecialLayout slGetBoost,
      SpecialLayout slGetPremium, SpecialLayout slLogoutOrLogin, TextView txtAccountType,
      TextView txtEmail, TextView txtLogoutOrLogin, TextView txtSDays, TextView txtSOfSDevices) {
    // The superclass keeps the component, the root and the count of observable local fields that
    // the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clManage = clManage;
    this.clPassword = clPassword;
    this.clPasswordChangeBg = clPasswordChangeBg;
    this.edtPassword = edtPassword;
    this.icoProfile = icoProfile;
    this.imgIcoArrowDown = imgIcoArrowDown;
    this.imgIcoCalendar = imgIcoCalendar;
    this.imgIcoDevice = imgIcoDevice;
    this.imgIcoLogout = imgIcoLogout;
    this.imgIcoPassword = imgIcoPassword;
    this.llAccountType = llAccountType;
    this.llDevice = llDevice;
    this.llEmail = llEmail;
    this.llPassword = llPassword;
    this.slGetBoost = slGetBoost;
    this.slGetPremium = slGetPremium;
    this.slLogoutOrLogin = slLogoutOrLogin;
    this.txtAccountType = txtAccountType;
    this.txtEmail = txtEmail;
    this.txtLogoutOrLogin = txtLogoutOrLogin;
    this.txtSDays = txtSDays;
    this.txtSOfSDevices = txtSOfSDevices;
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, null unless the app has set one, and keeps the
    // caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_my_account, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates R.layout.activity_my_account with the given inflater and builds the
    // binding with the given component.
    return ViewDataBinding.<ActivityMyAccountBinding>inflateInternal(inflater, R.layout.activity_my_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params on the XML root are not applied until the view
    // is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_my_account, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument form, with root fixed to null and attachToRoot to false.
    return ViewDataBinding.<ActivityMyAccountBinding>inflateInternal(inflater, R.layout.activity_my_account, null, false, component);
  }

  public static ActivityMyAccountBinding bind(@NonNull View view) {
    // For a view already inflated from activity_my_account; the default component is supplied
    // before delegating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMyAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's ViewDataBinding result for this layout id to this type.
    return (ActivityMyAccountBinding)bind(component, view, R.layout.activity_my_account);
  }
}
