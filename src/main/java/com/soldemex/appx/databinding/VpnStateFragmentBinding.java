/*
 * Holds the views of the VPN state panel: the profile label and name, the state text, a progress
 * bar, an error area with its text, and the action, retry and show-log buttons. inflate builds the
 * vpn_state_fragment layout and passes its root to bind. bind resolves all nine views by id in a
 * fixed order and builds the holder only when every one is found; otherwise it throws an exception
 * naming the first missing id.
 */
package com.soldemex.appx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldemex.appx.R;

public final class VpnStateFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button retry;

  @NonNull
  public final Button showLog;

  @NonNull
  public final LinearLayout vpnError;

  @NonNull
  public final TextView vpnErrorText;

  @NonNull
  public final TextView vpnProfileLabel;

  @NonNull
  public final TextView vpnProfileName;

  @NonNull
  public final TextView vpnState;

  private VpnStateFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button action,
      @NonNull ProgressBar progress, @NonNull Button retry, @NonNull Button showLog,
      @NonNull LinearLayout vpnError, @NonNull TextView vpnErrorText,
      @NonNull TextView vpnProfileLabel, @NonNull TextView vpnProfileName,
      @NonNull TextView vpnState) {
    this.rootView = rootView;
    this.action = action;
    this.progress = progress;
    this.retry = retry;
    this.showLog = showLog;
    this.vpnError = vpnError;
    this.vpnErrorText = vpnErrorText;
    this.vpnProfileLabel = vpnProfileLabel;
    this.vpnProfileName = vpnProfileName;
    this.vpnState = vpnState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpnStateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpnStateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and attached by addView only when asked, so bind always
    // gets the fragment's root. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.vpn_state_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpnStateFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: action, progress, retry, show_log, vpn_error, vpn_error_text,
    // vpn_profile_label, vpn_profile_name, vpn_state. Each failure breaks out with id left on that
    // view, so if retry and vpn_state are both missing, the message names retry.
    missingId: {
      id = R.id.action;
      Button action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retry;
      Button retry = rootView.findViewById(id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.show_log;
      Button showLog = rootView.findViewById(id);
      if (showLog == null) {
        break missingId;
      }

      id = R.id.vpn_error;
      // findViewById searches the whole subtree under rootView, so these ids need not belong to
      // direct children of the root.
      LinearLayout vpnError = rootView.findViewById(id);
      if (vpnError == null) {
        break missingId;
      }

      id = R.id.vpn_error_text;
      TextView vpnErrorText = rootView.findViewById(id);
      if (vpnErrorText == null) {
        break missingId;
      }

      id = R.id.vpn_profile_label;
      TextView vpnProfileLabel = rootView.findViewById(id);
      if (vpnProfileLabel == null) {
        break missingId;
      }

      id = R.id.vpn_profile_name;
      TextView vpnProfileName = rootView.findViewById(id);
      if (vpnProfileName == null) {
        break missingId;
      }

      id = R.id.vpn_state;
      TextView vpnState = rootView.findViewById(id);
      if (vpnState == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException
      // before the holder is built.
      return new VpnStateFragmentBinding((LinearLayout) rootView, action, progress, retry, showLog,
          vpnError, vpnErrorText, vpnProfileLabel, vpnProfileName, vpnState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
