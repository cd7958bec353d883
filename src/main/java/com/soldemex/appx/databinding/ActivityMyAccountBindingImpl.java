/*
 * Builds the concrete my-account binding in three steps: one walk over the layout fills a 23-slot
 * array with the root and 22 id views, the views go to ActivityMyAccountBinding in its parameter
 * order, and the root is then linked to this instance. A single dirty bit drives the update cycle.
 * No variables or observable fields exist, so each pass only clears that bit.
 */
package com.soldemex.appx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldemex.appx.R;

public class ActivityMyAccountBindingImpl extends ActivityMyAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and the 22 ids take 1 to 22, which is why mapBindings below is called
        // with 23.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_ico_arrow_down, 1);
        sViewsWithIds.put(R.id.ico_profile, 2);
        sViewsWithIds.put(R.id.ll_email, 3);
        sViewsWithIds.put(R.id.txt_email, 4);
        sViewsWithIds.put(R.id.cl_password, 5);
        sViewsWithIds.put(R.id.ll_password, 6);
        sViewsWithIds.put(R.id.img_ico_password, 7);
        sViewsWithIds.put(R.id.edt_password, 8);
        sViewsWithIds.put(R.id.cl_password_change_bg, 9);
        sViewsWithIds.put(R.id.ll_account_type, 10);
        sViewsWithIds.put(R.id.img_ico_calendar, 11);
        sViewsWithIds.put(R.id.txt_account_type, 12);
        sViewsWithIds.put(R.id.txt_s_days, 13);
        sViewsWithIds.put(R.id.sl_get_premium, 14);
        sViewsWithIds.put(R.id.sl_get_boost, 15);
        sViewsWithIds.put(R.id.ll_device, 16);
        sViewsWithIds.put(R.id.img_ico_device, 17);
        sViewsWithIds.put(R.id.txt_s_of_s_devices, 18);
        sViewsWithIds.put(R.id.cl_manage, 19);
        sViewsWithIds.put(R.id.sl_logout_or_login, 20);
        sViewsWithIds.put(R.id.img_ico_logout, 21);
        sViewsWithIds.put(R.id.txt_logout_or_login, 22);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings visits the tree once and stores each view whose id appears in sViewsWithIds
        // at the listed index. A listed id missing from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityMyAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the index order. For example, bindings[19], cl_manage,
        // is passed first, and bindings[5], cl_password, second. Changing the type of any listed
        // view in the layout makes its cast throw here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.sytanor.specialview.SpecialLayout) bindings[15]
            , (com.sytanor.specialview.SpecialLayout) bindings[14]
            , (com.sytanor.specialview.SpecialLayout) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            );
        // The root sits at slot 0, so the layout's top view must be a LinearLayout for this cast.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root before the first invalidation, so lookups on the root
        // view find this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. Because field initializers run right after the super
                // constructor, this value replaces the all-ones start.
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
        // No variables exist in this layout, so nothing is kept, and the result is true for any
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind and the result
        // is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock lets hasPendingBindings report false until the next
        // invalidateAll, and a concurrent invalidation cannot be dropped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
