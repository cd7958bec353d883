/*
 * Handles a profile selection result. Only result type 1 with a non-empty uuid goes on: the uuid
 * is stored, and then, on the UI thread, loading is hidden, the connect time is saved and the
 * profile control activity is started for that uuid.
 */
package com.soldemex.appx.ui.main

import android.content.Intent
import java.util.Date
import org.strongswan.android.ui.VpnProfileControlActivity
import timber.log.Timber

internal class ProfileSelectedHandler(private val activity: MainActivity) :
  (Int, String) -> Unit {
  override fun invoke(profileResultType: Int, profileUuid: String) {

    // Debug lines are written only when a Timber tree is planted.
    if (Timber.treeCount() > 0) Timber.d("DENEME-----1")
    if (profileResultType == 1 && profileUuid.isNotEmpty()) {
      if (Timber.treeCount() > 0) Timber.d("DENEME-----7")

      activity.lastProfileUuid = profileUuid
      activity.runOnUiThread {
        activity.offLoading()
        // Saved as epoch milliseconds.
        activity.pref.setLastVpnConnectDate(Date().time)

        activity.startActivity(Intent(activity, VpnProfileControlActivity::class.java).also {
          it.action = "org.strongswan.android.action.START_PROFILE"
          it.putExtra("org.strongswan.android.VPN_PROFILE_ID", profileUuid)
        })
      }

    }
  }

}
