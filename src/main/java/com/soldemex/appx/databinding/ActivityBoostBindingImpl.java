/*
 * Builds the concrete boost binding in three steps: it looks up the layout's views once, hands
 * them to ActivityBoostBinding, and keeps a dirty-flag word for the data binding update cycle. The
 * layout has no variables or observable fields, so a rebind only clears that word.
 */
package com.soldemex.appx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldemex.appx.R;

public class ActivityBoostBindingImpl extends ActivityBoostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is kept for the root, so the seven ids take 1 to 7 and mapBindings below needs
        // an array of 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_close, 1);
        sViewsWithIds.put(R.id.txt_one_monthly_price, 2);
        sViewsWithIds.put(R.id.sl_increase_sped, 3);
        sViewsWithIds.put(R.id.txt_restore, 4);
        sViewsWithIds.put(R.id.txt_subscription_terms, 5);
        sViewsWithIds.put(R.id.txt_privacy, 6);
        sViewsWithIds.put(R.id.txt_terms_of_use, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBoostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBoostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in its own parameter order, not index order. For example,
        // bindings[3], the sl_increase_sped view, goes second as slIncreaseSped. A view whose type
        // changes in the layout makes its cast throw here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.sytanor.specialview.SpecialLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The plain tag that mapBindings read on the root is cleared. setRootTag then stores this
        // binding on the root, so later lookups on that view find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this layout uses. Field initializers run right after
                // the super constructor, so this value replaces the all-ones start.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no binding expressions there are no views to update. Clearing the flags makes
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
