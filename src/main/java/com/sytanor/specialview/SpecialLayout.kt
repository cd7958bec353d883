package com.sytanor.specialview

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The container the layouts use for their button-like blocks (the `sl…` views); it lays out its
 * children as a ConstraintLayout.
 */
open class SpecialLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * A layout shown in the middle of its parent's layout pass is laid out before it is first
     * measured; that layout clears its children's layout requests, and ConstraintLayout then
     * leaves them out of its solver and measures as if empty. Such children ask again here.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // forceLayout marks only the child. The flag must be set before super.onMeasure so the
        // solver counts the child in this same pass.
        for (i in 0 until childCount) getChildAt(i).takeIf { getViewWidget(it)?.parent == null }?.forceLayout()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
