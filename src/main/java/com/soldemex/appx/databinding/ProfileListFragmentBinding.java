/*
 * Binds the profile_list_fragment layout, a FrameLayout root holding a ListView and a TextView, to
 * typed fields. Both inflate overloads funnel into bind. bind looks up the two views in order and
 * either builds the binding or throws a NullPointerException naming the first absent ID.
 */
package com.soldemex.appx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldemex.appx.R;

public final class ProfileListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView profileList;

  @NonNull
  public final TextView profileListEmpty;

  private ProfileListFragmentBinding(@NonNull FrameLayout rootView, @NonNull ListView profileList,
      @NonNull TextView profileListEmpty) {
    this.rootView = rootView;
    this.profileList = profileList;
    this.profileListEmpty = profileListEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout parameters; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileListFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // A break leaves id set to the failed lookup: if profile_list is found but profile_list_empty
    // is not, id is R.id.profile_list_empty when the message is built.
    missingId: {
      id = R.id.profile_list;
      ListView profileList = rootView.findViewById(id);
      if (profileList == null) {
        break missingId;
      }

      id = R.id.profile_list_empty;
      TextView profileListEmpty = rootView.findViewById(id);
      if (profileListEmpty == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even when both
      // children exist.
      return new ProfileListFragmentBinding((FrameLayout) rootView, profileList, profileListEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
