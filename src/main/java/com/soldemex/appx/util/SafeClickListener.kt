/*
 * Wraps a click handler so that it runs at most once per defaultInterval milliseconds.
 */
package com.soldemex.appx.util

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    private var defaultInterval: Int = 1000,
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0
    override fun onClick(v: View) {
        clickAnimation(v)
        // clickAnimation runs even for dropped clicks; a click 800 ms after an accepted one is
        // dropped.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeClick(v)
    }
}
