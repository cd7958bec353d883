package com.soldemex.appx.util

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.soldemex.appx.databinding.PopupAlertBinding

/**
 * A one-button alert over the popup_alert layout; its OK text closes it.
 */
class JakaPopup private constructor(activity: Activity) : Dialog(activity) {

    companion object {
        /**
         * Shows the alert and returns it, or returns null when the activity is already finishing
         * and can no longer show a window.
         */
        fun alert(activity: Activity, title: String, message: String): JakaPopup? {
            // A finishing activity can no longer show a window, so callers must handle null.
            if (activity.isFinishing) return null
            val popup = JakaPopup(activity)
            val binding = PopupAlertBinding.inflate(activity.layoutInflater)
            binding.txtAlertTitle.text = title
            binding.txtAlertContent.text = message
            // Captures the same popup that is returned below; a tap dismisses it like back would.
            binding.txtAlertOk.setOnClickListener { popup.dismiss() }
            // Must come before setContentView, because Android refuses window features once
            // content is set.
            popup.requestWindowFeature(Window.FEATURE_NO_TITLE)
            popup.setContentView(binding.root)
            // Removes the default dialog frame so only the layout's own background shows.
            popup.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            popup.show()
            return popup
        }
    }

    /** Runs the listener once the alert is closed, by OK, back or an outside tap. */
    fun setDismissListener(listener: () -> Unit): JakaPopup {
        // A Dialog keeps one dismiss listener, so a second call replaces the first.
        setOnDismissListener { listener() }
        return this
    }
}
