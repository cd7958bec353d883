/*
 * Binds the profile_list_item layout, a LinearLayout row with four TextViews for certificate,
 * gateway, name and username, to final fields. A caller either inflates a row through inflate,
 * optionally adding it to a parent, or passes an existing row view to bind. Either way, bind looks
 * up all four views before the private constructor runs, so a built binding never holds null.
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

/**
 * Each field is final and set once by the private constructor, so an instance refers to the views
 * of one row for its whole life.
 */
public final class ProfileListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView profileItemCertificate;

  @NonNull
  public final TextView profileItemGateway;

  @NonNull
  public final TextView profileItemName;

  @NonNull
  public final TextView profileItemUsername;

  private ProfileListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView profileItemCertificate, @NonNull TextView profileItemGateway,
      @NonNull TextView profileItemName, @NonNull TextView profileItemUsername) {
    this.rootView = rootView;
    this.profileItemCertificate = profileItemCertificate;
    this.profileItemGateway = profileItemGateway;
    this.profileItemName = profileItemName;
    this.profileItemUsername = profileItemUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling with attachToParent true and a null parent fails at addView with a
    // NullPointerException; inflate(inflater) avoids this by passing null and false.
    View root = inflater.inflate(R.layout.profile_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileListItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // Lookups run in declaration order; the first null breaks out with id still holding that
    // view's ID, so only that one name appears in the exception.
    missingId: {
      id = R.id.profile_item_certificate;
      TextView profileItemCertificate = rootView.findViewById(id);
      if (profileItemCertificate == null) {
        break missingId;
      }

      id = R.id.profile_item_gateway;
      TextView profileItemGateway = rootView.findViewById(id);
      if (profileItemGateway == null) {
        break missingId;
      }

      id = R.id.profile_item_name;
      TextView profileItemName = rootView.findViewById(id);
      if (profileItemName == null) {
        break missingId;
      }

      id = R.id.profile_item_username;
      TextView profileItemUsername = rootView.findViewById(id);
      if (profileItemUsername == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout; any other root type throws
      // ClassCastException even when all four children exist.
      return new ProfileListItemBinding((LinearLayout) rootView, profileItemCertificate,
          profileItemGateway, profileItemName, profileItemUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
