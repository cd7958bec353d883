/*
 * Provides the concrete binding for activity_premium_2, which resolves ten identified views once
 * and binds no variables. The static table assigns each id a slot, and mapBindings fills an
 * 11-element array by walking the root view's tree. The constructor passes the slots to the base
 * class in its parameter order. Rebinding is tracked by one dirty flag: invalidateAll sets it and
 * schedules work, executeBindings clears it, and hasPendingBindings checks it under the lock.
 */
package com.soldemex.appx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldemex.appx.R;

public class ActivityPremium2BindingImpl extends ActivityPremium2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 10 because slot 0 holds the root LinearLayout, giving the array size
        // of 11 used in the constructor.
        sViewsWithIds.put(R.id.img_close, 1);
        sViewsWithIds.put(R.id.sl_yearly_premium, 2);
        sViewsWithIds.put(R.id.txt_yearly_price, 3);
        sViewsWithIds.put(R.id.txt_s_s_at_s_per_month_save_s, 4);
        sViewsWithIds.put(R.id.cl_monthly_premium, 5);
        sViewsWithIds.put(R.id.txt_montly_price, 6);
        sViewsWithIds.put(R.id.txt_restore, 7);
        sViewsWithIds.put(R.id.txt_subscription_terms, 8);
        sViewsWithIds.put(R.id.txt_privacy, 9);
        sViewsWithIds.put(R.id.txt_terms_of_use, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPremium2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPremium2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order rather than slot order. For example, slot 5
        // (cl_monthly_premium) comes first as clMonthlyPremium, and slot 3 (txt_yearly_price)
        // comes last as txtYearlyPrice.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.sytanor.specialview.SpecialLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to identify the root, then setRootTag attaches this
        // binding to the root view for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set all flag bits. This call narrows them to 1 and
        // requests a rebind, so a rebind is pending from construction onward.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Accepts any variable id, stores nothing, and returns true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The switch is empty, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so running the bindings amounts to clearing the flags.
            // hasPendingBindings turns false here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
