/*
 * Adds each measured upload and download amount to the activity's running totals and shows them on
 * the main screen. parseSpeed formats each total as text, and the code splits that text on spaces
 * into a number part and a unit part.
 */
package com.soldemex.appx.ui.main

import com.soldemex.appx.R
import com.soldemex.appx.util.parseSpeed
import timber.log.Timber

//Speed listener...
class StreamSpeedListener(private val activity: MainActivity) : ITrafficSpeedListener {
  override fun onTrafficSpeedMeasured(upStream: Double, downStream: Double) {
    // Updating the totals and the views both happen on the UI thread.
    activity.runOnUiThread {
      activity.uploadTotal += upStream
      activity.downloadTotal += downStream

      val streamUpSpeed = parseSpeed(activity.uploadTotal, activity.showSpeedInBits)
      val streamDownloadSpeed = parseSpeed(activity.downloadTotal, activity.showSpeedInBits)

      if (Timber.treeCount() > 0)
        Timber.d("downStreamSpeed: ${streamDownloadSpeed?.split(" ")?.get(0)} ${streamDownloadSpeed?.split(" ")?.get(1)} ---- uploadStreamSpeed: ${streamUpSpeed?.split(" ")?.get(0)} ${
          streamUpSpeed?.split(" ")?.get(1)
        }")


      // Index 0 of the split text is shown here as the number; index 1 fills the unit into the
      // downloaded and uploaded label strings below.
      activity.binding.txtVpnDownloadSpeed.text = streamDownloadSpeed?.split(" ")?.get(0)

      activity.binding.txtVpnUploadSpeed.text = streamUpSpeed?.split(" ")?.get(0)

      activity.binding.txtDownloadSpeed.text =
        activity.getString(R.string.downloaded_speed, streamDownloadSpeed?.split(" ")?.get(1).toString())
      activity.binding.txtUploadedSpeed.text =
        activity.getString(R.string.uploaded_speed, streamUpSpeed?.split(" ")?.get(1).toString())
    }


  }
}
