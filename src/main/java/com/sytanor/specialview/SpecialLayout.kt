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
) : ConstraintLayout(context, attrs, defStyleAttr)
