/*
 * Concrete binding for activity_main: it walks the inflated view tree once, collects each view
 * whose id appears in a fixed id-to-slot table into an array, and hands the entries, cast to their
 * types, to ActivityMainBinding's constructor. The layout binds no variables or observable fields,
 * so the rebinding cycle has nothing to compute. invalidateAll sets the dirty mask and asks for a
 * rebind, executeBindings only clears the mask, and hasPendingBindings reports whether it is set.
 * Each read and write of the mask inside these methods happens under synchronized(this).
 */
package com.soldemex.appx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldemex.appx.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  /**
   * Null, so mapBindings binds no included layouts itself; the drawer menu is instead wrapped from
   * slot 1 in the private constructor.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view ids to slot indices in the array built by mapBindings; the table is filled once in
   * the static block before any instance exists.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots run from 1 to 51 with no gaps or repeats, and slot 0 is left for the root; a new entry
    // must take a free slot below the array size passed in the public constructor.
    sViewsWithIds = new SparseIntArray();
    // For example, R.id.leftDrawerMenu goes to slot 1, which the constructor turns into a
    // LeftDrawerMenuBinding, and R.id.txt_current_server goes to slot 51, which becomes
    // txtCurrentServer.
    sViewsWithIds.put(R.id.leftDrawerMenu, 1);
    sViewsWithIds.put(R.id.cl_main, 2);
    sViewsWithIds.put(R.id.cl_top_bar, 3);
    sViewsWithIds.put(R.id.img_ico_menu, 4);
    sViewsWithIds.put(R.id.img_ico_soldemex_text_logo_big, 5);
    sViewsWithIds.put(R.id.sl_premium, 6);
    sViewsWithIds.put(R.id.sl_boosted, 7);
    sViewsWithIds.put(R.id.img_ico_world, 8);
    sViewsWithIds.put(R.id.fl_vpn_view, 9);
    sViewsWithIds.put(R.id.bnc_connect, 10);
    sViewsWithIds.put(R.id.cl_connect, 11);
    sViewsWithIds.put(R.id.lottie_connect, 12);
    sViewsWithIds.put(R.id.ll_vpn_failure, 13);
    sViewsWithIds.put(R.id.txt_vpn_failure_text, 14);
    sViewsWithIds.put(R.id.txt_go_premium, 15);
    sViewsWithIds.put(R.id.txt_vpn_status_text, 16);
    sViewsWithIds.put(R.id.txt_connected_timer, 17);
    sViewsWithIds.put(R.id.txt_vpn_stop, 18);
    sViewsWithIds.put(R.id.cl_vpn_connected_view, 19);
    sViewsWithIds.put(R.id.ll_download_and_upload, 20);
    sViewsWithIds.put(R.id.img_ico_download, 21);
    sViewsWithIds.put(R.id.txt_vpn_download_speed, 22);
    sViewsWithIds.put(R.id.txt_download_speed, 23);
    sViewsWithIds.put(R.id.img_ico_upload, 24);
    sViewsWithIds.put(R.id.txt_vpn_upload_speed, 25);
    sViewsWithIds.put(R.id.txt_uploaded_speed, 26);
    sViewsWithIds.put(R.id.sl_current_vpn_speed, 27);
    sViewsWithIds.put(R.id.img_ico_lightning, 28);
    sViewsWithIds.put(R.id.txt_current_vpn_speed, 29);
    sViewsWithIds.put(R.id.txt_speed_status, 30);
    sViewsWithIds.put(R.id.sl_boost, 31);
    sViewsWithIds.put(R.id.sl_current_server, 32);
    sViewsWithIds.put(R.id.img_ico_server, 33);
    sViewsWithIds.put(R.id.txt_current_vpn_server_name, 34);
    sViewsWithIds.put(R.id.txt_current_vpn_server_ip, 35);
    sViewsWithIds.put(R.id.rnd_current_server_flag, 36);
    sViewsWithIds.put(R.id.img_ico_next, 37);
    sViewsWithIds.put(R.id.img_bg_world, 38);
    sViewsWithIds.put(R.id.lottie_location, 39);
    sViewsWithIds.put(R.id.cl_last_vpn_connection_like_unlike, 40);
    sViewsWithIds.put(R.id.view_last_vpn_connection_like_unlike_bg, 41);
    sViewsWithIds.put(R.id.ll_like_unlike_transtion, 42);
    sViewsWithIds.put(R.id.img_ico_like, 43);
    sViewsWithIds.put(R.id.img_ico_unlike, 44);
    sViewsWithIds.put(R.id.txt_last_session_details, 45);
    sViewsWithIds.put(R.id.cl_optimal_location, 46);
    sViewsWithIds.put(R.id.img_boost_ico, 47);
    sViewsWithIds.put(R.id.txt_optimal_location, 48);
    sViewsWithIds.put(R.id.cl_loading, 49);
    sViewsWithIds.put(R.id.loading, 50);
    sViewsWithIds.put(R.id.txt_current_server, 51);
  }

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 52 is the array size: the root in slot 0 plus the 51 id slots, 0 through 51. Adding a mapped
    // view means raising this number, or the new slot falls outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
  }
  /**
   * Each array slot is cast to the type of the matching ActivityMainBinding constructor parameter,
   * in that parameter order; slot 10 becomes bncConnect and slot 0, the root, becomes
   * drawerLayout. A slot holding a view of another type throws ClassCastException here, while a
   * null slot passes null through. The count 0 tells the superclass that this binding observes no
   * fields.
   */
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.prinotro.bouncingscroll.BouncingNestedScrollView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.ImageView) bindings[38]
        , (android.widget.ImageView) bindings[47]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[28]
        , (android.widget.ImageView) bindings[43]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[37]
        , (android.widget.ImageView) bindings[33]
        , (android.widget.ImageView) bindings[44]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[8]
        , bindings[1] != null ? com.soldemex.appx.databinding.LeftDrawerMenuBinding.bind((android.view.View) bindings[1]) : null
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[42]
        , (android.widget.LinearLayout) bindings[13]
        , (androidx.core.widget.ContentLoadingProgressBar) bindings[50]
        , (com.airbnb.lottie.LottieAnimationView) bindings[12]
        , (com.airbnb.lottie.LottieAnimationView) bindings[39]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[36]
        , (com.sytanor.specialview.SpecialLayout) bindings[31]
        , (com.sytanor.specialview.SpecialLayout) bindings[7]
        , (com.sytanor.specialview.SpecialLayout) bindings[32]
        , (com.sytanor.specialview.SpecialLayout) bindings[27]
        , (com.sytanor.specialview.SpecialLayout) bindings[6]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[51]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[45]
        , (android.widget.TextView) bindings[48]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[25]
        , (android.view.View) bindings[41]
        );
    // Clears the root's plain tag, which mapBindings read while walking the tree, before
    // setRootTag stores this binding on the same view.
    this.drawerLayout.setTag(null);
    // Attaching the binding to the root lets DataBindingUtil.getBinding on that view return this
    // instance.
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // hasPendingBindings checks only for a nonzero value, so setting bit 0 keeps the binding
        // pending until executeBindings resets the mask.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings through the library instead of running it now, so several
    // invalidations before the next frame lead to a single pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True between invalidateAll and the next executeBindings; the initial all-ones value of
        // the mask also counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ignores both arguments, stores nothing and returns true for every variable id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means a change in an observed object never triggers a rebind; with a local
    // field count of 0, none is registered anyway.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No expressions are evaluated, so a pass only clears the mask, after which
        // hasPendingBindings returns false until the next invalidateAll.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
