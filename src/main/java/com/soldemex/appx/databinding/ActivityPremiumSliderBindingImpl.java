/*
 * Concrete binding for activity_premium_slider that looks up its sixteen views once and then has
 * nothing to bind into them. A static table gives each view id a slot number. mapBindings fills a
 * 17-slot array from the root, with slot 0 holding the root scroll view, and the private
 * constructor casts each slot into the parent's fields. One dirty-flag field, guarded by
 * synchronized(this), tracks pending work: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.soldemex.appx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldemex.appx.R;

public class ActivityPremiumSliderBindingImpl extends ActivityPremiumSliderBinding  {

    /**
     * Null because no other bound layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are indices into the bindings array. For example, R.id.ll_bottom_1 maps to
        // 11, so llBottom1 receives bindings[11], and R.id.view_pager maps to 5 for viewPager.
        sViewsWithIds.put(R.id.img_close, 1);
        sViewsWithIds.put(R.id.ll_logo, 2);
        sViewsWithIds.put(R.id.ico_logo, 3);
        sViewsWithIds.put(R.id.img_ic_soldemex, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.pageIndicatorView, 6);
        sViewsWithIds.put(R.id.txt_proceed_with_basic, 7);
        sViewsWithIds.put(R.id.txt_title, 8);
        sViewsWithIds.put(R.id.txt_content, 9);
        sViewsWithIds.put(R.id.sl_subscribe_now, 10);
        sViewsWithIds.put(R.id.ll_bottom_1, 11);
        sViewsWithIds.put(R.id.txt_sign_in, 12);
        sViewsWithIds.put(R.id.txt_restore_purchases, 13);
        sViewsWithIds.put(R.id.txt_subscription_terms, 14);
        sViewsWithIds.put(R.id.txt_privacy, 15);
        sViewsWithIds.put(R.id.txt_terms_of_use, 16);
    }
    @NonNull
    private final com.xw.repo.widget.BounceScrollView mboundView0;

    public ActivityPremiumSliderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 17 is the root slot plus the sixteen ids above. Adding an id to the table also
        // means raising this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPremiumSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, so the slot numbers jump
        // around. For example, icoLogo comes first but uses slot 3. Every cast must match the
        // layout's real view class, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.rd.PageIndicatorView) bindings[6]
            , (com.sytanor.specialview.SpecialLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.mboundView0 = (com.xw.repo.widget.BounceScrollView) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on the root, so later
        // lookups from the root view find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty so that the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is used. Any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock keeps this read consistent with writes from invalidateAll and
            // executeBindings on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // There are no variables, so the value is dropped and true is returned for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // There are no observed fields, so the result is always false and no rebind is ever
        // scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to assign to the views, so clearing the flags is the entire pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
