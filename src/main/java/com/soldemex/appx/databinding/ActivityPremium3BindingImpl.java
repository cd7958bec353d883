/*
 * Concrete binding for activity_premium_3 that finds all its views once, at construction, and
 * afterwards has no values to push into them. The static table maps each view id to a slot number.
 * mapBindings walks the root into an 11-slot array, with slot 0 holding the root and slots 1 to 10
 * the views with ids, and the private constructor casts each slot into the parent's fields. One
 * dirty-flag field, guarded by synchronized(this), records whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.soldemex.appx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldemex.appx.R;

public class ActivityPremium3BindingImpl extends ActivityPremium3Binding  {

    /**
     * Stays null because the layout pulls in no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is an index into the bindings array. For example, R.id.cl_yearly_now maps to
        // 4, so clYearlyNow receives bindings[4].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_close, 1);
        sViewsWithIds.put(R.id.sl_montly_now, 2);
        sViewsWithIds.put(R.id.txt_montly, 3);
        sViewsWithIds.put(R.id.cl_yearly_now, 4);
        sViewsWithIds.put(R.id.txt_yearly_price, 5);
        sViewsWithIds.put(R.id.txt_yearly_discount, 6);
        sViewsWithIds.put(R.id.txt_restore, 7);
        sViewsWithIds.put(R.id.txt_subscription_terms, 8);
        sViewsWithIds.put(R.id.txt_privacy, 9);
        sViewsWithIds.put(R.id.txt_terms_of_use, 10);
    }
    @NonNull
    private final com.xw.repo.widget.BounceScrollView mboundView0;

    public ActivityPremium3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 is the root slot plus the ten ids registered above. It must grow if an id is
        // added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPremium3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields. Each cast must match the view's real class in the layout,
        // otherwise construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.sytanor.specialview.SpecialLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (com.xw.repo.widget.BounceScrollView) bindings[0];
        // Clears the root view's plain tag before setRootTag stores this binding on the root, so
        // later lookups from that view return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only flag bit used. Any nonzero value counts as pending.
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
            // The binding has no variable fields, so the value is ignored and every id is reported
            // as accepted.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // There are no observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write into the views, so clearing the flags is the whole pass.
            // After it, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
