/*
 * Concrete speed-test binding: the public constructor has mapBindings collect 22 slots from the
 * view tree. The private constructor casts slots 1 to 21 into the 21 fields of
 * ActivitySpeedTestBinding and keeps slot 0, the LinearLayout root, in mboundView0. After
 * construction the only state is mDirtyFlags, which invalidateAll sets, executeBindings clears and
 * hasPendingBindings reads, each under the object's lock. No data is bound, so a rebind changes no
 * view.
 */
package com.soldemex.appx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldemex.appx.R;

public class ActivitySpeedTestBindingImpl extends ActivitySpeedTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_ico_back, 1);
        sViewsWithIds.put(R.id.croller, 2);
        sViewsWithIds.put(R.id.img_ico_speed_bar, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        // The speed labels take slots 5 to 13 in numeric order, from 0 at slot 5 up to 100 at slot
        // 13.
        sViewsWithIds.put(R.id.txt_speed_0, 5);
        sViewsWithIds.put(R.id.txt_speed_5, 6);
        sViewsWithIds.put(R.id.txt_speed_10, 7);
        sViewsWithIds.put(R.id.txt_speed_15, 8);
        sViewsWithIds.put(R.id.txt_speed_20, 9);
        sViewsWithIds.put(R.id.txt_speed_30, 10);
        sViewsWithIds.put(R.id.txt_speed_50, 11);
        sViewsWithIds.put(R.id.txt_speed_75, 12);
        sViewsWithIds.put(R.id.txt_speed_100, 13);
        sViewsWithIds.put(R.id.txt_big_download_speed, 14);
        sViewsWithIds.put(R.id.txt_download_type, 15);
        sViewsWithIds.put(R.id.txt_download_speed, 16);
        sViewsWithIds.put(R.id.txt_time_delay, 17);
        sViewsWithIds.put(R.id.txt_time_delay_type, 18);
        sViewsWithIds.put(R.id.sl_test_again, 19);
        sViewsWithIds.put(R.id.txt_start_speed_test, 20);
        sViewsWithIds.put(R.id.loading_speed_test, 21);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySpeedTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is slot 0 for the root plus 21 mapped ids, which matches the highest index, 21, used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivitySpeedTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's field order, not slot order: txtSpeed100 is the twelfth
        // argument and reads bindings[13], while txtSpeed5 comes sixteenth, from bindings[6]. The
        // two ProgressBars differ only by slot: loadingSpeedTest comes from 21 and progressBar
        // from 4.
        super(bindingComponent, root, 0
            , (com.sdsmdg.harjot.crollerTest.Croller) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.ProgressBar) bindings[4]
            , (com.sytanor.specialview.SpecialLayout) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, with mDirtyFlags at 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; it replaces the all-ones starting value.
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
        // Any variableId is accepted and dropped, as there are no variable fields.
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
        // Clearing to 0 is the whole rebind: hasPendingBindings turns false until invalidateAll
        // runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
