/*
 * Declares the typed fields of the row_linked_devices layout on top of ViewDataBinding: a
 * SwipeRevealLayout, three LinearLayouts and four TextViews. The static factories only choose the
 * binding component and forward to the base class. inflate uses inflateInternal with the
 * row_linked_devices layout ID, and bind uses the base bind with the same ID.
 */
package com.soldemex.appx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.soldemex.appx.R;

/**
 * Abstract, so instances come only from the static factories; every field is final and set once by
 * the protected constructor.
 */
public abstract class RowLinkedDevicesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llActiveReport;

  @NonNull
  public final LinearLayout llLinkedDevicesDeactive;

  @NonNull
  public final LinearLayout llLinkedDevicesDelete;

  /**
   * The row's swipe container from the swipereveallayout library.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextView txtLinkedDevicesContent;

  @NonNull
  public final TextView txtLinkedDevicesCurrentDevice;

  @NonNull
  public final TextView txtLinkedDevicesResult;

  @NonNull
  public final TextView txtLinkedDevicesTitle;

  /**
   * Called by a subclass with views it has already resolved; the base constructor runs first with
   * the component, the root and the count of observable fields.
   */
  protected RowLinkedDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llActiveReport, LinearLayout llLinkedDevicesDeactive,
      LinearLayout llLinkedDevicesDelete, SwipeRevealLayout swipeLayout,
      TextView txtLinkedDevicesContent, TextView txtLinkedDevicesCurrentDevice,
      TextView txtLinkedDevicesResult, TextView txtLinkedDevicesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llActiveReport = llActiveReport;
    this.llLinkedDevicesDeactive = llLinkedDevicesDeactive;
    this.llLinkedDevicesDelete = llLinkedDevicesDelete;
    this.swipeLayout = swipeLayout;
    this.txtLinkedDevicesContent = txtLinkedDevicesContent;
    this.txtLinkedDevicesCurrentDevice = txtLinkedDevicesCurrentDevice;
    this.txtLinkedDevicesResult = txtLinkedDevicesResult;
    this.txtLinkedDevicesTitle = txtLinkedDevicesTitle;
  }

  @NonNull
  public static RowLinkedDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent(), then forwards to the deprecated
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowLinkedDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the row is added to root during inflation; with false, root only
    // shapes its layout parameters.
    return ViewDataBinding.<RowLinkedDevicesBinding>inflateInternal(inflater, R.layout.row_linked_devices, root, attachToRoot, component);
  }

  @NonNull
  public static RowLinkedDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowLinkedDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the row is created detached.
    return ViewDataBinding.<RowLinkedDevicesBinding>inflateInternal(inflater, R.layout.row_linked_devices, null, false, component);
  }

  @NonNull
  public static RowLinkedDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowLinkedDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works from the given layout ID; the cast fails if the view came from a
    // different layout.
    return (RowLinkedDevicesBinding)bind(component, view, R.layout.row_linked_devices);
  }
}
