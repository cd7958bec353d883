/*
 * Returns true for every touch, which consumes it so the attached view's own handling never runs.
 */
package com.soldemex.appx.ui.main

import android.view.MotionEvent
import android.view.View

internal object OnConnectingTouchListener : View.OnTouchListener {
  override fun onTouch(view: View?, event: MotionEvent?): Boolean = true
}
