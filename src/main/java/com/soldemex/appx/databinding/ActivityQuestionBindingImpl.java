/*
 * Provides the concrete binding for the activity_question layout: a toolbar container, a back
 * image and the row containers cl_row_1 through cl_row_12. It has no variables and no bound
 * expressions. mapBindings walks the root's view tree and stores each identified view in the slot
 * given by the static id table, with the root at slot 0. The private constructor casts each slot
 * and forwards it to ActivityQuestionBinding. The dirty flag follows one cycle: invalidateAll sets
 * it and schedules a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.soldemex.appx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldemex.appx.R;

public class ActivityQuestionBindingImpl extends ActivityQuestionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 14 with slot 0 kept for the root LinearLayout. That is why
        // mapBindings is given an array size of 15.
        sViewsWithIds.put(R.id.cl_toolbar, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.cl_row_1, 3);
        sViewsWithIds.put(R.id.cl_row_2, 4);
        sViewsWithIds.put(R.id.cl_row_3, 5);
        sViewsWithIds.put(R.id.cl_row_4, 6);
        sViewsWithIds.put(R.id.cl_row_5, 7);
        sViewsWithIds.put(R.id.cl_row_6, 8);
        sViewsWithIds.put(R.id.cl_row_7, 9);
        sViewsWithIds.put(R.id.cl_row_8, 10);
        sViewsWithIds.put(R.id.cl_row_9, 11);
        sViewsWithIds.put(R.id.cl_row_10, 12);
        sViewsWithIds.put(R.id.cl_row_11, 13);
        sViewsWithIds.put(R.id.cl_row_12, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Looks the views up once here. After that, every field access reads a stored reference
        // instead of searching the tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is the base constructor's, not slot order. Slot 3 (cl_row_1) comes
        // first, then slots 12, 13 and 14 (cl_row_10 to cl_row_12), then slots 4 to 11 (cl_row_2
        // to cl_row_9), and finally slot 1 (cl_toolbar) and slot 2 (img_back). Adding a row means
        // updating both the table and this list.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that mapBindings used on the root view. setRootTag then stores this
        // binding there, so a later lookup for the root finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every flag bit. It sets the flags to 1 and
        // requests a rebind, so a rebind is reported as pending from the start.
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
            // Returns true for every id without keeping the variable.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observed fields exist here, so this always returns false and no change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the dirty flags under the same lock used by invalidateAll and
            // hasPendingBindings. Nothing else is applied to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
