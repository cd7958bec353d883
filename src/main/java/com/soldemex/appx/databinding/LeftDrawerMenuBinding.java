/*
 * Links the left drawer menu layout (R.layout.left_drawer_menu) to typed references for twelve
 * child views under a ScrollView root: one ConstraintLayout, one ImageView, six LinearLayouts,
 * three SpecialLayouts and one TextView. inflate builds the tree without attaching, adds it to the
 * parent only on request, and then hands the root to bind. bind looks up the children in a fixed
 * order and stops at the first absent one. Every field is final and non-null, so a binding exists
 * only when every lookup succeeds; otherwise bind throws before any object is created.
 */
package com.soldemex.appx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sytanor.specialview.SpecialLayout;
import com.soldemex.appx.R;

public final class LeftDrawerMenuBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clLoginSuccess;

  @NonNull
  public final ImageView imgIcoSoldemexTextLogoBig;

  @NonNull
  public final LinearLayout llAboutSoldemex;

  @NonNull
  public final LinearLayout llMyAccount;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final LinearLayout llRestore;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final LinearLayout llShareSoldeMex;

  @NonNull
  public final SpecialLayout slDrawerBoost;

  @NonNull
  public final SpecialLayout slDrawerLogin;

  @NonNull
  public final SpecialLayout slDrawerPremium;

  @NonNull
  public final TextView txtDrawerMail;

  private LeftDrawerMenuBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clLoginSuccess, @NonNull ImageView imgIcoSoldemexTextLogoBig,
      @NonNull LinearLayout llAboutSoldemex, @NonNull LinearLayout llMyAccount,
      @NonNull LinearLayout llQuestion, @NonNull LinearLayout llRestore,
      @NonNull LinearLayout llSettings, @NonNull LinearLayout llShareSoldeMex,
      @NonNull SpecialLayout slDrawerBoost, @NonNull SpecialLayout slDrawerLogin,
      @NonNull SpecialLayout slDrawerPremium, @NonNull TextView txtDrawerMail) {
    this.rootView = rootView;
    this.clLoginSuccess = clLoginSuccess;
    this.imgIcoSoldemexTextLogoBig = imgIcoSoldemexTextLogoBig;
    this.llAboutSoldemex = llAboutSoldemex;
    this.llMyAccount = llMyAccount;
    this.llQuestion = llQuestion;
    this.llRestore = llRestore;
    this.llSettings = llSettings;
    this.llShareSoldeMex = llShareSoldeMex;
    this.slDrawerBoost = slDrawerBoost;
    this.slDrawerLogin = slDrawerLogin;
    this.slDrawerPremium = slDrawerPremium;
    this.txtDrawerMail = txtDrawerMail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftDrawerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftDrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent provide layout params for
    // the ScrollView root.
    View root = inflater.inflate(R.layout.left_drawer_menu, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent fails here, so callers that attach must pass a
      // real ViewGroup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftDrawerMenuBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup assigns id first, so when the block is left early id names the view that was not
    // found; if ll_restore is absent, for example, the block exits with id set to R.id.ll_restore
    // and the five views after it are never searched.
    missingId: {
      // findViewById searches the whole subtree below the ScrollView, so these views may sit at
      // any depth inside it.
      id = R.id.cl_login_success;
      ConstraintLayout clLoginSuccess = rootView.findViewById(id);
      if (clLoginSuccess == null) {
        break missingId;
      }

      id = R.id.img_ico_soldemex_text_logo_big;
      ImageView imgIcoSoldemexTextLogoBig = rootView.findViewById(id);
      if (imgIcoSoldemexTextLogoBig == null) {
        break missingId;
      }

      id = R.id.ll_about_soldemex;
      LinearLayout llAboutSoldemex = rootView.findViewById(id);
      if (llAboutSoldemex == null) {
        break missingId;
      }

      id = R.id.ll_my_account;
      LinearLayout llMyAccount = rootView.findViewById(id);
      if (llMyAccount == null) {
        break missingId;
      }

      id = R.id.ll_question;
      LinearLayout llQuestion = rootView.findViewById(id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.ll_restore;
      LinearLayout llRestore = rootView.findViewById(id);
      if (llRestore == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      LinearLayout llSettings = rootView.findViewById(id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.ll_shareSoldeMex;
      LinearLayout llShareSoldeMex = rootView.findViewById(id);
      if (llShareSoldeMex == null) {
        break missingId;
      }

      id = R.id.sl_drawer_boost;
      // The three SpecialLayout lookups rely on the inflated views being that class;
      // findViewById's generic return type makes the assignment compile without an explicit cast.
      SpecialLayout slDrawerBoost = rootView.findViewById(id);
      if (slDrawerBoost == null) {
        break missingId;
      }

      id = R.id.sl_drawer_login;
      SpecialLayout slDrawerLogin = rootView.findViewById(id);
      if (slDrawerLogin == null) {
        break missingId;
      }

      id = R.id.sl_drawer_premium;
      SpecialLayout slDrawerPremium = rootView.findViewById(id);
      if (slDrawerPremium == null) {
        break missingId;
      }

      id = R.id.txt_drawer_mail;
      TextView txtDrawerMail = rootView.findViewById(id);
      if (txtDrawerMail == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root must be a ScrollView, or the cast
      // throws ClassCastException instead of the missing-view exception.
      return new LeftDrawerMenuBinding((ScrollView) rootView, clLoginSuccess,
          imgIcoSoldemexTextLogoBig, llAboutSoldemex, llMyAccount, llQuestion, llRestore, llSettings,
          llShareSoldeMex, slDrawerBoost, slDrawerLogin, slDrawerPremium, txtDrawerMail);
    }
    // getResourceName turns the failed id into its full resource name for the message, so the
    // error identifies which required view is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
