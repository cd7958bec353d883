/*
 * Gives typed access to the three text views of the popup_alert layout, held by the fields
 * txtAlertContent, txtAlertOk and txtAlertTitle, under a LinearLayout root. inflate creates the
 * hierarchy and forwards its root to bind. bind looks up the three views in a fixed order and
 * returns a binding only when every lookup succeeds. If a lookup fails, it throws
 * NullPointerException naming the missing id.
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

public final class PopupAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAlertContent;

  @NonNull
  public final TextView txtAlertOk;

  @NonNull
  public final TextView txtAlertTitle;

  private PopupAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAlertContent,
      @NonNull TextView txtAlertOk, @NonNull TextView txtAlertTitle) {
    this.rootView = rootView;
    this.txtAlertContent = txtAlertContent;
    this.txtAlertOk = txtAlertOk;
    this.txtAlertTitle = txtAlertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching happens by hand so that the
    // inflater returns the popup's root, not the parent.
    View root = inflater.inflate(R.layout.popup_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAlertBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run content, ok, title. If both ok and title were absent, only txt_alert_ok would be
    // reported, because the first failed check breaks out.
    missingId: {
      id = R.id.txt_alert_content;
      TextView txtAlertContent = rootView.findViewById(id);
      if (txtAlertContent == null) {
        break missingId;
      }

      id = R.id.txt_alert_ok;
      TextView txtAlertOk = rootView.findViewById(id);
      if (txtAlertOk == null) {
        break missingId;
      }

      id = R.id.txt_alert_title;
      TextView txtAlertTitle = rootView.findViewById(id);
      if (txtAlertTitle == null) {
        break missingId;
      }

      return new PopupAlertBinding((LinearLayout) rootView, txtAlertContent, txtAlertOk,
          txtAlertTitle);
    }
    // id still holds the id that failed. getResourceName turns it into a name of the form
    // package:type/entry, for example com.soldemex.appx:id/txt_alert_title, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
