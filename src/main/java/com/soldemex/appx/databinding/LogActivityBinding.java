/*
 * Links R.layout.log_activity to its FrameLayout root, which is the only view it exposes. inflate
 * builds the tree, attaches it only on request, and wraps it through bind.
 */
package com.soldemex.appx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldemex.appx.R;

public final class LogActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LogActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that a non-null parent can still give the root its layout
    // params.
    View root = inflater.inflate(R.layout.log_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogActivityBinding bind(@NonNull View rootView) {
    // There are no child lookups, so an explicit null check replaces the missing-view search used
    // by the other bindings.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Succeeds only when the view passed in is a FrameLayout; any other view type throws
    // ClassCastException.
    return new LogActivityBinding((FrameLayout) rootView);
  }
}
