/*
 * Declares the server-row binding. Public final fields expose the eight views of the row_server
 * layout. Static factories either inflate that layout or wrap an existing view, through the
 * data-binding library's inflateInternal or bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one, so both routes
 * end in the same library call.
 */
package com.soldemex.appx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sytanor.specialview.SpecialLayout;
import com.soldemex.appx.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RowServerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRowServerMain;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final RoundedImageView imgRowServerPhoto;

  @NonNull
  public final SpecialLayout slServerBoost;

  @NonNull
  public final SpecialLayout slServerFree;

  @NonNull
  public final SpecialLayout slServerPremium;

  @NonNull
  public final TextView txtRowServerContent;

  @NonNull
  public final TextView txtRowServerTitle;

  /**
   * Receives each view already resolved by a subclass constructor. _localFieldCount tells the base
   * class how many observable fields to track.
   */
  protected RowServerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRowServerMain, ImageView imgCheck, RoundedImageView imgRowServerPhoto,
      SpecialLayout slServerBoost, SpecialLayout slServerFree, SpecialLayout slServerPremium,
      TextView txtRowServerContent, TextView txtRowServerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRowServerMain = clRowServerMain;
    this.imgCheck = imgCheck;
    this.imgRowServerPhoto = imgRowServerPhoto;
    this.slServerBoost = slServerBoost;
    this.slServerFree = slServerFree;
    this.slServerPremium = slServerPremium;
    this.txtRowServerContent = txtRowServerContent;
    this.txtRowServerTitle = txtRowServerTitle;
  }

  @NonNull
  public static RowServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed on unchanged, so with true the inflated row is added to root during
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowServerBinding>inflateInternal(inflater, R.layout.row_server, root, attachToRoot, component);
  }

  @NonNull
  public static RowServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so layout parameters that would come from a
    // parent are not applied to the root.
    return ViewDataBinding.<RowServerBinding>inflateInternal(inflater, R.layout.row_server, null, false, component);
  }

  public static RowServerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowServerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the library returns a RowServerBinding for this view.
    return (RowServerBinding)bind(component, view, R.layout.row_server);
  }
}
