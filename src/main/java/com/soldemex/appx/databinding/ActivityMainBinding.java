/*
 * Exposes the views of the activity_main layout as typed public fields and offers static factories
 * that create or attach a binding for that layout. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.activity_main, and the bind overloads end in
 * ViewDataBinding.bind with the same id. The forms without a component argument fill in
 * DataBindingUtil.getDefaultComponent() before delegating. This abstract class only stores
 * references: a concrete subclass in this package locates the views, casts them and passes them to
 * the protected constructor in its parameter order.
 */
package com.soldemex.appx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.sytanor.specialview.SpecialLayout;
import com.prinotro.bouncingscroll.BouncingNestedScrollView;
import com.soldemex.appx.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Abstract, so instances are obtained through the static inflate and bind methods below, which
 * hand back a concrete subclass such as ActivityMainBindingImpl.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so a binding keeps pointing at
   * the same view objects for its whole life; reaching views of a different inflation needs a new
   * binding.
   */
  @NonNull
  public final BouncingNestedScrollView bncConnect;

  @NonNull
  public final ConstraintLayout clConnect;

  @NonNull
  public final ConstraintLayout clLastVpnConnectionLikeUnlike;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clOptimalLocation;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ConstraintLayout clVpnConnectedView;

  /**
   * Receives the layout root in ActivityMainBindingImpl, where it is cast from slot 0 of the
   * mapped bindings.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flVpnView;

  @NonNull
  public final ImageView imgBgWorld;

  @NonNull
  public final ImageView imgBoostIco;

  @NonNull
  public final ImageView imgIcoDownload;

  @NonNull
  public final ImageView imgIcoSoldemexTextLogoBig;

  @NonNull
  public final ImageView imgIcoLightning;

  @NonNull
  public final ImageView imgIcoLike;

  @NonNull
  public final ImageView imgIcoMenu;

  @NonNull
  public final ImageView imgIcoNext;

  @NonNull
  public final ImageView imgIcoServer;

  @NonNull
  public final ImageView imgIcoUnlike;

  @NonNull
  public final ImageView imgIcoUpload;

  @NonNull
  public final ImageView imgIcoWorld;

  /**
   * Holds a binding for the nested drawer menu rather than a plain view, so the menu's own views
   * are reached through the fields of LeftDrawerMenuBinding; ActivityMainBindingImpl builds it
   * from the view in slot 1.
   */
  @NonNull
  public final LeftDrawerMenuBinding leftDrawerMenu;

  @NonNull
  public final LinearLayout llDownloadAndUpload;

  @NonNull
  public final LinearLayout llLikeUnlikeTranstion;

  @NonNull
  public final LinearLayout llVpnFailure;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final LottieAnimationView lottieConnect;

  @NonNull
  public final LottieAnimationView lottieLocation;

  @NonNull
  public final RoundedImageView rndCurrentServerFlag;

  @NonNull
  public final SpecialLayout slBoost;

  @NonNull
  public final SpecialLayout slBoosted;

  @NonNull
  public final SpecialLayout slCurrentServer;

  @NonNull
  public final SpecialLayout slCurrentVpnSpeed;

  @NonNull
  public final SpecialLayout slPremium;

  @NonNull
  public final TextView txtConnectedTimer;

  @NonNull
  public final TextView txtCurrentServer;

  @NonNull
  public final TextView txtCurrentVpnServerIp;

  @NonNull
  public final TextView txtCurrentVpnServerName;

  @NonNull
  public final TextView txtCurrentVpnSpeed;

  @NonNull
  public final TextView txtDownloadSpeed;

  @NonNull
  public final TextView txtGoPremium;

  @NonNull
  public final TextView txtLastSessionDetails;

  @NonNull
  public final TextView txtOptimalLocation;

  @NonNull
  public final TextView txtSpeedStatus;

  @NonNull
  public final TextView txtUploadedSpeed;

  @NonNull
  public final TextView txtVpnDownloadSpeed;

  @NonNull
  public final TextView txtVpnFailureText;

  @NonNull
  public final TextView txtVpnStatusText;

  @NonNull
  public final TextView txtVpnStop;

  @NonNull
  public final TextView txtVpnUploadSpeed;

  @NonNull
  public final View viewLastVpnConnectionLikeUnlikeBg;

  /**
   * Parameter order must match the argument order in ActivityMainBindingImpl, which passes each
   * view by slot index; adding, removing or reordering a parameter without changing that call puts
   * views in the wrong fields or makes a cast fail.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BouncingNestedScrollView bncConnect, ConstraintLayout clConnect,
      ConstraintLayout clLastVpnConnectionLikeUnlike, ConstraintLayout clLoading,
      ConstraintLayout clMain, ConstraintLayout clOptimalLocation, ConstraintLayout clTopBar,
      ConstraintLayout clVpnConnectedView, DrawerLayout drawerLayout, FrameLayout flVpnView,
      ImageView imgBgWorld, ImageView imgBoostIco, ImageView imgIcoDownload,
      ImageView imgIcoSoldemexTextLogoBig, ImageView imgIcoLightning, ImageView imgIcoLike,
      ImageView imgIcoMenu, ImageView imgIcoNext, ImageView imgIcoServer, ImageView imgIcoUnlike,
      ImageView imgIcoUpload, ImageView imgIcoWorld, LeftDrawerMenuBinding leftDrawerMenu,
      LinearLayout llDownloadAndUpload, LinearLayout llLikeUnlikeTranstion,
      LinearLayout llVpnFailure, ContentLoadingProgressBar loading,
      LottieAnimationView lottieConnect, LottieAnimationView lottieLocation,
      RoundedImageView rndCurrentServerFlag, SpecialLayout slBoost, SpecialLayout slBoosted,
      SpecialLayout slCurrentServer, SpecialLayout slCurrentVpnSpeed, SpecialLayout slPremium,
      TextView txtConnectedTimer, TextView txtCurrentServer, TextView txtCurrentVpnServerIp, TextView txtCurrentVpnServerName,
      TextView txtCurrentVpnSpeed, TextView txtDownloadSpeed, TextView txtGoPremium,
      TextView txtLastSessionDetails, TextView txtOptimalLocation, TextView txtSpeedStatus,
      TextView txtUploadedSpeed, TextView txtVpnDownloadSpeed, TextView txtVpnFailureText,
      TextView txtVpnStatusText, TextView txtVpnStop, TextView txtVpnUploadSpeed,
      View viewLastVpnConnectionLikeUnlikeBg) {
    // The superclass keeps the component, the root and the count of observed local fields;
    // ActivityMainBindingImpl passes 0 for the count, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.bncConnect = bncConnect;
    this.clConnect = clConnect;
    this.clLastVpnConnectionLikeUnlike = clLastVpnConnectionLikeUnlike;
    this.clLoading = clLoading;
    this.clMain = clMain;
    this.clOptimalLocation = clOptimalLocation;
    this.clTopBar = clTopBar;
    this.clVpnConnectedView = clVpnConnectedView;
    this.drawerLayout = drawerLayout;
    this.flVpnView = flVpnView;
    this.imgBgWorld = imgBgWorld;
    this.imgBoostIco = imgBoostIco;
    this.imgIcoDownload = imgIcoDownload;
    this.imgIcoSoldemexTextLogoBig = imgIcoSoldemexTextLogoBig;
    this.imgIcoLightning = imgIcoLightning;
    this.imgIcoLike = imgIcoLike;
    this.imgIcoMenu = imgIcoMenu;
    this.imgIcoNext = imgIcoNext;
    this.imgIcoServer = imgIcoServer;
    this.imgIcoUnlike = imgIcoUnlike;
    this.imgIcoUpload = imgIcoUpload;
    this.imgIcoWorld = imgIcoWorld;
    this.leftDrawerMenu = leftDrawerMenu;
    this.llDownloadAndUpload = llDownloadAndUpload;
    this.llLikeUnlikeTranstion = llLikeUnlikeTranstion;
    this.llVpnFailure = llVpnFailure;
    this.loading = loading;
    this.lottieConnect = lottieConnect;
    this.lottieLocation = lottieLocation;
    this.rndCurrentServerFlag = rndCurrentServerFlag;
    this.slBoost = slBoost;
    this.slBoosted = slBoosted;
    this.slCurrentServer = slCurrentServer;
    this.slCurrentVpnSpeed = slCurrentVpnSpeed;
    this.slPremium = slPremium;
    this.txtConnectedTimer = txtConnectedTimer;
    this.txtCurrentServer = txtCurrentServer;
    this.txtCurrentVpnServerIp = txtCurrentVpnServerIp;
    this.txtCurrentVpnServerName = txtCurrentVpnServerName;
    this.txtCurrentVpnSpeed = txtCurrentVpnSpeed;
    this.txtDownloadSpeed = txtDownloadSpeed;
    this.txtGoPremium = txtGoPremium;
    this.txtLastSessionDetails = txtLastSessionDetails;
    this.txtOptimalLocation = txtOptimalLocation;
    this.txtSpeedStatus = txtSpeedStatus;
    this.txtUploadedSpeed = txtUploadedSpeed;
    this.txtVpnDownloadSpeed = txtVpnDownloadSpeed;
    this.txtVpnFailureText = txtVpnFailureText;
    this.txtVpnStatusText = txtVpnStatusText;
    this.txtVpnStop = txtVpnStop;
    this.txtVpnUploadSpeed = txtVpnUploadSpeed;
    this.viewLastVpnConnectionLikeUnlikeBg = viewLastVpnConnectionLikeUnlikeBg;
  }

  /**
   * The view is added to root only when attachToRoot is true; a non-null root still supplies the
   * layout params for the inflated root.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null unless the app has set one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id, parent and attach flag to the library, which inflates the layout
    // through the given inflater and builds the binding with the given component.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout params on the XML root are not applied
    // until the caller adds the view to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument inflate, with root fixed to null and attachToRoot to false.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // For a view already inflated from activity_main, such as an activity's content view; the
    // default component is supplied before delegating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding for the given layout id; the cast narrows its ViewDataBinding
    // result to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
