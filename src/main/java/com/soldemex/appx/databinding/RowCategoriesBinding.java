/*
 * Declares the typed fields of the row_categories layout, a LinearLayout with a title TextView and
 * a RecyclerView, on top of ViewDataBinding. All static factories delegate to ViewDataBinding:
 * inflate calls inflateInternal with the row_categories layout ID, and bind calls the base bind
 * with that ID. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.soldemex.appx.R;

public abstract class RowCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCategoryRows;

  @NonNull
  public final RecyclerView recyclerRowCategoriesServers;

  @NonNull
  public final TextView txtRowCategoriesTitle;

  /**
   * Takes views already resolved by a subclass; _localFieldCount tells the base class how many
   * observable fields it tracks.
   */
  protected RowCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCategoryRows, RecyclerView recyclerRowCategoriesServers,
      TextView txtRowCategoriesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCategoryRows = llCategoryRows;
    this.recyclerRowCategoriesServers = recyclerRowCategoriesServers;
    this.txtRowCategoriesTitle = txtRowCategoriesTitle;
  }

  @NonNull
  public static RowCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCategoriesBinding>inflateInternal(inflater, R.layout.row_categories, root, attachToRoot, component);
  }

  @NonNull
  public static RowCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attach false, so the inflated row has no parent and no
    // parent-derived layout parameters.
    return ViewDataBinding.<RowCategoriesBinding>inflateInternal(inflater, R.layout.row_categories, null, false, component);
  }

  @NonNull
  public static RowCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding; this cast holds only if the view was inflated from
    // row_categories.
    return (RowCategoriesBinding)bind(component, view, R.layout.row_categories);
  }
}
