/*
 * Holds the two subject text views of a trusted-certificate list row. inflate builds the
 * trusted_certificates_item layout and hands its root to bind, which resolves subject_primary and
 * subject_secondary and wraps them with the root.
 */
package com.soldemex.appx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldemex.appx.R;

public final class TrustedCertificatesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView subjectPrimary;

  @NonNull
  public final TextView subjectSecondary;

  private TrustedCertificatesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView subjectPrimary, @NonNull TextView subjectSecondary) {
    this.rootView = rootView;
    this.subjectPrimary = subjectPrimary;
    this.subjectSecondary = subjectSecondary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrustedCertificatesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrustedCertificatesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that bind receives the inflated row rather than the parent.
    // When attachToParent is true, the row is added to parent afterwards.
    View root = inflater.inflate(R.layout.trusted_certificates_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrustedCertificatesItemBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so the error path can report which view was missing.
    // For example, it names subject_secondary when only the primary text is present.
    int id;
    missingId: {
      id = R.id.subject_primary;
      TextView subjectPrimary = rootView.findViewById(id);
      if (subjectPrimary == null) {
        break missingId;
      }

      id = R.id.subject_secondary;
      TextView subjectSecondary = rootView.findViewById(id);
      if (subjectSecondary == null) {
        break missingId;
      }

      return new TrustedCertificatesItemBinding((RelativeLayout) rootView, subjectPrimary,
          subjectSecondary);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
