/*
 * Switches the main screen into its connected state when run. It plays the connected animation,
 * swaps the status views, labels the speed tier from the premium type, fills in the last selected
 * server, starts the connection timer, and makes a tap on the animation disconnect.
 */
package com.soldemex.appx.ui.main

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.soldemex.appx.R
import com.soldemex.appx.model.PREMIUM_TYPE
import com.soldemex.appx.util.gone
import com.soldemex.appx.util.visible
import com.soldemex.appx.util.visibleAlpha

internal class OnConnectedViewRunnable(private val activity: MainActivity) : Runnable {
  override fun run() {
    with(activity.binding) {
      lottieConnect.setAnimation("connected.json")
      lottieConnect.playAnimation()
      txtVpnStatusText.gone()
      txtConnectedTimer.visible()
      txtVpnStop.visible()

      clVpnConnectedView.visibleAlpha()

      val premiumType = activity.pref.premiumType
      // BW3 also hides the boost view as INVISIBLE, which keeps its layout space, while BW2 and
      // other types only change the speed label.
      if (premiumType == PREMIUM_TYPE.BW3) {
        slBoost.visibility = View.INVISIBLE
        txtSpeedStatus.text = activity.getString(R.string.lighting_speed)
      } else if (premiumType == PREMIUM_TYPE.BW2) {
        txtSpeedStatus.text = activity.getString(R.string.high_speed)
      } else {
        txtSpeedStatus.text = activity.getString(R.string.normal)
      }

      //Sunucu bilgilerini güncelle...
      val lastSelectedServerData = activity.lastSelectedServerData
      // With no last selected server, the name, address and flag views keep whatever they showed
      // before.
      if (lastSelectedServerData != null) {
        txtCurrentVpnServerName.text = lastSelectedServerData.connectionInfo?.country?.name
        // Empty when the server names no cluster or worker node.
        txtCurrentVpnServerIp.text = lastSelectedServerData.cluster?.worker_nodes?.firstOrNull()
        Glide.with(activity).load(activity.lastSelectedServerIco).apply(RequestOptions().placeholder(R.drawable.ico_world)).into(rndCurrentServerFlag)
      }

      activity.setTimerRun(true)
      activity.connectedTimer()

      // Replaces any earlier click listener on the animation; a tap does nothing while mService is
      // null.
      lottieConnect.setOnClickListener { activity.mService?.disconnect() }
    }
  }
}
