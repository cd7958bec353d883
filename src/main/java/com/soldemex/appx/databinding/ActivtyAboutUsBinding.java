/*
 * Links the about-us layout (R.layout.activty_about_us) to typed references for four
 * ConstraintLayout rows and two ImageViews, which are set once in the constructor and never
 * change. The static inflate methods build the view tree and its binding in one step, while bind
 * wraps a view tree that already exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the overloads that take one. A subclass locates the
 * views and supplies them to the constructor.
 */
package com.soldemex.appx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldemex.appx.R;

public abstract class ActivtyAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRow1;

  @NonNull
  public final ConstraintLayout clRow2;

  @NonNull
  public final ConstraintLayout clRow3;

  @NonNull
  public final ConstraintLayout clRow4;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgIcoBigLogo;

  /**
   * The subclass calls this with views it has already found in the tree; _localFieldCount goes
   * straight to ViewDataBinding, and ActivtyAboutUsBindingImpl passes 0 because the layout
   * observes no fields.
   */
  protected ActivtyAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRow1, ConstraintLayout clRow2, ConstraintLayout clRow3,
      ConstraintLayout clRow4, ImageView imgBack, ImageView imgIcoBigLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRow1 = clRow1;
    this.clRow2 = clRow2;
    this.clRow3 = clRow3;
    this.clRow4 = clRow4;
    this.imgBack = imgBack;
    this.imgIcoBigLogo = imgIcoBigLogo;
  }

  @NonNull
  public static ActivtyAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivtyAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activty_about_us under root, attaching only when attachToRoot is true, and
    // returns the binding created for the new tree.
    return ViewDataBinding.<ActivtyAboutUsBinding>inflateInternal(inflater, R.layout.activty_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivtyAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivtyAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with no parent and no attachment, so the new root gets
    // no layout params from a parent.
    return ViewDataBinding.<ActivtyAboutUsBinding>inflateInternal(inflater, R.layout.activty_about_us, null, false, component);
  }

  public static ActivtyAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivtyAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding type to build, so the cast holds only for a
    // tree inflated from R.layout.activty_about_us.
    return (ActivtyAboutUsBinding)bind(component, view, R.layout.activty_about_us);
  }
}
