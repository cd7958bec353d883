/*
 * Binds the remediation_instruction layout to typed fields: a LinearLayout holding title,
 * description and list header TextViews plus a FrameLayout list container. The inflate overloads
 * create the views and pass the root to bind. bind resolves the four IDs in order and builds the
 * binding only when every one is found; otherwise it throws a NullPointerException naming the
 * missing ID.
 */
package com.soldemex.appx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldemex.appx.R;

public final class RemediationInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * Typed as FrameLayout, unlike the three TextView fields, so callers get container methods such
   * as addView on it.
   */
  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final TextView listHeader;

  @NonNull
  public final TextView title;

  private RemediationInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull FrameLayout listContainer,
      @NonNull TextView listHeader, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.listContainer = listContainer;
    this.listHeader = listHeader;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemediationInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemediationInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; adding to it happens below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.remediation_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemediationInstructionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // If description and list_container resolve but list_header does not, the block exits with id
    // equal to R.id.list_header, and that name goes into the message.
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.list_container;
      FrameLayout listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.list_header;
      TextView listHeader = rootView.findViewById(id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new RemediationInstructionBinding((LinearLayout) rootView, description,
          listContainer, listHeader, title);
    }
    // Reached only by a break; getResourceName converts the failing ID into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
