/*
 * Concrete binding for activity_privacy_come_first that finds its nine views at construction and
 * then has no values to push into them. The static table gives each view id a slot. mapBindings
 * fills a 10-slot array from the root, with slot 0 holding the root ConstraintLayout, and the
 * private constructor casts the slots into the parent's fields. One dirty-flag field, guarded by
 * synchronized(this), records pending work: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package com.soldemex.appx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldemex.appx.R;

public class ActivityPrivacyComeFirstBindingImpl extends ActivityPrivacyComeFirstBinding  {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is an array index. For example, R.id.sl_accept_continue maps to 8, so
        // slAcceptContinue receives bindings[8].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_ic_launcher_round_dark, 1);
        sViewsWithIds.put(R.id.img_ico_logo_dot1, 2);
        sViewsWithIds.put(R.id.img_ico_logo_dot2, 3);
        sViewsWithIds.put(R.id.img_ico_logo_dot3, 4);
        sViewsWithIds.put(R.id.img_ico_logo_dot4, 5);
        sViewsWithIds.put(R.id.txt_1, 6);
        sViewsWithIds.put(R.id.txt_privacy_policy, 7);
        sViewsWithIds.put(R.id.sl_accept_continue, 8);
        sViewsWithIds.put(R.id.txt_dont_accept_and_quit, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPrivacyComeFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is the root slot plus the nine ids registered above. It must be raised if an
        // id is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPrivacyComeFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order. txt1 takes slot 6 while
        // slAcceptContinue takes slot 8. A cast that doesn't match the layout's real view class
        // throws at construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.sytanor.specialview.SpecialLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on the root, so it can
        // be looked up from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty so that the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only flag bit in use. Nonzero means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The binding has no variables, so every id is accepted and the value is discarded.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Nothing is observed, so the method never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound values, clearing the flags is the whole pass. hasPendingBindings then
            // reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
