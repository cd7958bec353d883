/*
 * Binds the linked-device row layout. The public constructor maps the inflated tree into a
 * nine-slot array, with slot 0 as the root and slots 1 to 8 as the views listed in sViewsWithIds.
 * The private constructor then casts each slot and hands the views to the parent binding. No
 * variables or observed fields are bound, so the dirty-flag cycle only records that a rebind was
 * requested: invalidateAll sets a flag, requestRebind schedules executeBindings, and
 * executeBindings clears it.
 */
package com.soldemex.appx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.soldemex.appx.R;

public class RowLinkedDevicesBindingImpl extends RowLinkedDevicesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to the array slot that mapBindings fills for it. The casts in the
        // private constructor rely on these slot numbers, so changing one here means changing the
        // matching index there.
        sViewsWithIds.put(R.id.swipe_layout, 1);
        sViewsWithIds.put(R.id.ll_active_report, 2);
        sViewsWithIds.put(R.id.ll_linked_devices_deactive, 3);
        sViewsWithIds.put(R.id.txt_linked_devices_result, 4);
        sViewsWithIds.put(R.id.ll_linked_devices_delete, 5);
        sViewsWithIds.put(R.id.txt_linked_devices_title, 6);
        sViewsWithIds.put(R.id.txt_linked_devices_content, 7);
        sViewsWithIds.put(R.id.txt_linked_devices_current_device, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public RowLinkedDevicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowLinkedDevicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (SwipeRevealLayout) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        // Slot 0 holds the root ConstraintLayout, which has no entry in sViewsWithIds. It is kept
        // in its own field because the parent binding has no field for it, and the next line
        // clears the tag the mapping step read from it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer of mDirtyFlags has set every bit. The flag settles
        // at 1, and the first pass of executeBindings is still scheduled.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set here until the constructor's invalidateAll lowers the value to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
