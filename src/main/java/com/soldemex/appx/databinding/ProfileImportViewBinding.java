/*
 * Binds the views of the profile_import_view layout, whose root is a ScrollView, to typed final
 * fields so callers reach each widget without their own lookups. Callers either inflate the layout
 * through one of the two inflate overloads or pass an already inflated root to bind. Both paths
 * end in bind, which resolves every ID and then calls the private constructor. Two entries,
 * remoteCertificate and selectUserCertificate, are stored as nested TwoLineButtonBinding objects
 * rather than plain views. If any required view is absent, no binding is built and a
 * NullPointerException naming that ID is thrown.
 */
package com.soldemex.appx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.soldemex.appx.R;
import com.google.android.material.textfield.TextInputEditText;

import org.strongswan.android.ui.widget.TextInputLayoutHelper;

/**
 * Every field is final and set once, and the constructor is private, so bind is the only way to
 * obtain an instance.
 */
public final class ProfileImportViewBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed through getRoot; bind casts the view it is
   * given to ScrollView before storing it here.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout basicDataGroup;

  @NonNull
  public final TextView existsWarning;

  @NonNull
  public final TextView gateway;

  @NonNull
  public final Button importUserCertificate;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayoutHelper passwordWrap;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * Nested binding for a two-line button, built by TwoLineButtonBinding.bind from the view found
   * under remote_certificate.
   */
  @NonNull
  public final TwoLineButtonBinding remoteCertificate;

  @NonNull
  public final LinearLayout remoteCertificateGroup;

  /**
   * Nested binding built the same way from the view found under select_user_certificate.
   */
  @NonNull
  public final TwoLineButtonBinding selectUserCertificate;

  @NonNull
  public final LinearLayout userCertificateGroup;

  @NonNull
  public final TextInputEditText username;

  @NonNull
  public final LinearLayout usernamePasswordGroup;

  @NonNull
  public final TextInputLayoutHelper usernameWrap;

  @NonNull
  public final TextView vpnType;

  /**
   * Only stores references; every lookup and null check happens in bind before this runs, so each
   * argument is already non-null here.
   */
  private ProfileImportViewBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout basicDataGroup, @NonNull TextView existsWarning,
      @NonNull TextView gateway, @NonNull Button importUserCertificate, @NonNull TextView name,
      @NonNull TextInputEditText password, @NonNull TextInputLayoutHelper passwordWrap,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull TwoLineButtonBinding remoteCertificate,
      @NonNull LinearLayout remoteCertificateGroup,
      @NonNull TwoLineButtonBinding selectUserCertificate,
      @NonNull LinearLayout userCertificateGroup, @NonNull TextInputEditText username,
      @NonNull LinearLayout usernamePasswordGroup, @NonNull TextInputLayoutHelper usernameWrap,
      @NonNull TextView vpnType) {
    this.rootView = rootView;
    this.basicDataGroup = basicDataGroup;
    this.existsWarning = existsWarning;
    this.gateway = gateway;
    this.importUserCertificate = importUserCertificate;
    this.name = name;
    this.password = password;
    this.passwordWrap = passwordWrap;
    this.progressBar = progressBar;
    this.remoteCertificate = remoteCertificate;
    this.remoteCertificateGroup = remoteCertificateGroup;
    this.selectUserCertificate = selectUserCertificate;
    this.userCertificateGroup = userCertificateGroup;
    this.username = username;
    this.usernamePasswordGroup = usernamePasswordGroup;
    this.usernameWrap = usernameWrap;
    this.vpnType = vpnType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout parameters from a container;
   * same as inflate(inflater, null, false).
   */
  @NonNull
  public static ProfileImportViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileImportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // parameters from it, while the actual attach is left to the explicit addView below.
    View root = inflater.inflate(R.layout.profile_import_view, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly; a null parent here throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout; the root must be a ScrollView, or the cast before
   * the constructor call throws ClassCastException.
   */
  @NonNull
  public static ProfileImportViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // Each failed check breaks out of this labeled block and skips the constructor call, leaving
    // id set to the ID just looked up. For example, if basic_data_group and exists_warning are
    // found but gateway is not, the block exits at the third check with id equal to R.id.gateway.
    missingId: {
      id = R.id.basic_data_group;
      LinearLayout basicDataGroup = rootView.findViewById(id);
      if (basicDataGroup == null) {
        break missingId;
      }

      id = R.id.exists_warning;
      TextView existsWarning = rootView.findViewById(id);
      if (existsWarning == null) {
        break missingId;
      }

      id = R.id.gateway;
      TextView gateway = rootView.findViewById(id);
      if (gateway == null) {
        break missingId;
      }

      id = R.id.import_user_certificate;
      Button importUserCertificate = rootView.findViewById(id);
      if (importUserCertificate == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_wrap;
      TextInputLayoutHelper passwordWrap = rootView.findViewById(id);
      if (passwordWrap == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remote_certificate;
      // Looked up as a plain View because only the nested binding needs it; the null check comes
      // first so TwoLineButtonBinding.bind never receives null.
      View remoteCertificate = rootView.findViewById(id);
      if (remoteCertificate == null) {
        break missingId;
      }
      TwoLineButtonBinding binding_remoteCertificate = TwoLineButtonBinding.bind(remoteCertificate);

      id = R.id.remote_certificate_group;
      LinearLayout remoteCertificateGroup = rootView.findViewById(id);
      if (remoteCertificateGroup == null) {
        break missingId;
      }

      id = R.id.select_user_certificate;
      View selectUserCertificate = rootView.findViewById(id);
      if (selectUserCertificate == null) {
        break missingId;
      }
      TwoLineButtonBinding binding_selectUserCertificate = TwoLineButtonBinding.bind(selectUserCertificate);

      id = R.id.user_certificate_group;
      LinearLayout userCertificateGroup = rootView.findViewById(id);
      if (userCertificateGroup == null) {
        break missingId;
      }

      id = R.id.username;
      TextInputEditText username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_password_group;
      LinearLayout usernamePasswordGroup = rootView.findViewById(id);
      if (usernamePasswordGroup == null) {
        break missingId;
      }

      id = R.id.username_wrap;
      TextInputLayoutHelper usernameWrap = rootView.findViewById(id);
      if (usernameWrap == null) {
        break missingId;
      }

      id = R.id.vpn_type;
      TextView vpnType = rootView.findViewById(id);
      if (vpnType == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new ProfileImportViewBinding((ScrollView) rootView, basicDataGroup, existsWarning,
          gateway, importUserCertificate, name, password, passwordWrap, progressBar,
          binding_remoteCertificate, remoteCertificateGroup, binding_selectUserCertificate,
          userCertificateGroup, username, usernamePasswordGroup, usernameWrap, vpnType);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
