/*
 * Links R.layout.imc_state_fragment to typed references for its root LinearLayout, two TextViews
 * and an inner LinearLayout. inflate always inflates without attaching and then adds the root to
 * the parent itself if asked. bind looks up each required child in turn and throws on the first
 * one missing.
 */
package com.soldemex.appx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldemex.appx.R;

public final class ImcStateFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView imcState;

  @NonNull
  public final LinearLayout imcStateButton;

  private ImcStateFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView action,
      @NonNull TextView imcState, @NonNull LinearLayout imcStateButton) {
    this.rootView = rootView;
    this.action = action;
    this.imcState = imcState;
    this.imcStateButton = imcStateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImcStateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImcStateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching, and the
    // add happens explicitly below.
    View root = inflater.inflate(R.layout.imc_state_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImcStateFragmentBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // The labelled block exits as soon as any lookup fails, and id still holds that failed id; for
    // example, a missing imc_state stops the search before imc_state_button is looked up.
    missingId: {
      id = R.id.action;
      TextView action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = R.id.imc_state;
      TextView imcState = rootView.findViewById(id);
      if (imcState == null) {
        break missingId;
      }

      id = R.id.imc_state_button;
      LinearLayout imcStateButton = rootView.findViewById(id);
      if (imcStateButton == null) {
        break missingId;
      }

      // Reached only when all three views were found; rootView must itself be a LinearLayout for
      // the cast to succeed.
      return new ImcStateFragmentBinding((LinearLayout) rootView, action, imcState,
          imcStateButton);
    }
    // The missing id is turned into its resource name so the exception names the view that could
    // not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
