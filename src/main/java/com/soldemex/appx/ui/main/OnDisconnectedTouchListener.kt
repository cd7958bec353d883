/*
 * Consumes each touch by returning true, which blocks the attached view's normal touch handling.
 */
package com.soldemex.appx.ui.main

import android.view.MotionEvent
import android.view.View

internal object OnDisconnectedTouchListener : View.OnTouchListener {
  override fun onTouch(view: View?, event: MotionEvent?): Boolean = true
}
