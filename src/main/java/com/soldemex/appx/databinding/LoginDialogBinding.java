/*
 * Gives typed access to the views of the login_dialog layout: the username and password edit
 * fields and the TextInputLayout around each. Both inflate overloads create the hierarchy and end
 * in bind. bind looks each view up by id under the root and builds the object only when all four
 * are found. Callers that already hold the inflated hierarchy can call bind directly. Either way
 * the public fields of a returned instance are never null.
 */
package com.soldemex.appx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldemex.appx.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginDialogBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. bind casts whatever root it is given to
   * LinearLayout, so a root of another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordWrap;

  @NonNull
  public final TextInputEditText username;

  @NonNull
  public final TextInputLayout usernameWrap;

  private LoginDialogBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText password,
      @NonNull TextInputLayout passwordWrap, @NonNull TextInputEditText username,
      @NonNull TextInputLayout usernameWrap) {
    this.rootView = rootView;
    this.password = password;
    this.passwordWrap = passwordWrap;
    this.username = username;
    this.usernameWrap = usernameWrap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent, which bind needs. The parent still supplies layout params when it is non-null.
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, if password is found but password_wrap is not, the break leaves id at
    // R.id.password_wrap, and the exception below names that resource.
    missingId: {
      id = R.id.password;
      TextInputEditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_wrap;
      TextInputLayout passwordWrap = rootView.findViewById(id);
      if (passwordWrap == null) {
        break missingId;
      }

      id = R.id.username;
      TextInputEditText username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_wrap;
      TextInputLayout usernameWrap = rootView.findViewById(id);
      if (usernameWrap == null) {
        break missingId;
      }

      return new LoginDialogBinding((LinearLayout) rootView, password, passwordWrap, username,
          usernameWrap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
