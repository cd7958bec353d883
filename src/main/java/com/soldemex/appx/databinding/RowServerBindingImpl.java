/*
 * Resolves the server-row views for RowServerBinding. The public constructor maps the inflated
 * tree into an eight-slot array, and the private one casts each slot to the type the parent field
 * expects. Unlike the linked-device row, the root ConstraintLayout is itself a parent field,
 * clRowServerMain in slot 0. With no variables or observed fields, the binding cycle only sets and
 * clears mDirtyFlags.
 */
package com.soldemex.appx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sytanor.specialview.SpecialLayout;
import com.soldemex.appx.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RowServerBindingImpl extends RowServerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_row_server_photo, 1);
        sViewsWithIds.put(R.id.txt_row_server_title, 2);
        sViewsWithIds.put(R.id.txt_row_server_content, 3);
        sViewsWithIds.put(R.id.sl_server_free, 4);
        sViewsWithIds.put(R.id.sl_server_premium, 5);
        sViewsWithIds.put(R.id.sl_server_boost, 6);
        sViewsWithIds.put(R.id.img_check, 7);
    }

    public RowServerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowServerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not the slot order. For example, imgCheck
        // takes slot 7 and txtRowServerTitle takes slot 2, matching the ids registered in the
        // static block.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[7]
            , (RoundedImageView) bindings[1]
            , (SpecialLayout) bindings[6]
            , (SpecialLayout) bindings[4]
            , (SpecialLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.clRowServerMain.setTag(null);
        setRootTag(root);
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags so hasPendingBindings returns false until invalidateAll sets them
        // again. No view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll lowers the value to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
