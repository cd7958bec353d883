/*
 * Builds the concrete linked-devices binding in three steps: it indexes the layout's four id views
 * in one tree walk, passes them to ActivityLinkedDevicesBinding, and tracks one dirty bit. The
 * layout has no variables or observed fields, so the update pass does no view work.
 */
package com.soldemex.appx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldemex.appx.R;

public class ActivityLinkedDevicesBindingImpl extends ActivityLinkedDevicesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // With the root at index 0, four ids use 1 to 4, giving the array size 5 seen below.
        sViewsWithIds.put(R.id.img_ico_back, 1);
        sViewsWithIds.put(R.id.scroll_data, 2);
        sViewsWithIds.put(R.id.recycler_linked_devices, 3);
        sViewsWithIds.put(R.id.sl_not_found_data, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLinkedDevicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLinkedDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[3], recycler_linked_devices, is passed second and bindings[2],
        // scroll_data, third, because the parent orders by field name while indices follow this
        // table.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.sytanor.specialview.SpecialLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Reports true from construction until the first executeBindings, since invalidateAll in
        // the constructor sets the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, nothing is stored, and every variableId yields true.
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
            // Only clears the flag. No binding expressions exist, so no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
