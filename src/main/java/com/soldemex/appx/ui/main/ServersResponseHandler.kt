/*
 * Stores the server list, then asks the view model for the server with location. A response
 * carrying data is kept, and its connection id becomes the last selected server id; otherwise the
 * stored response is cleared.
 */
package com.soldemex.appx.ui.main

import com.soldemex.appx.model.ServersResponse

internal class ServersResponseHandler(private val activity: MainActivity) : (ServersResponse?) -> Unit {
  override fun invoke(serversResponse: ServersResponse?) {

    activity.serversData = serversResponse

    activity.viewModel.serverWithLocation {
      if (it != null) {
        if (it.data != null) {
          activity.serverWithLocationResponse = it
          activity.lastSelectedServerId = activity.serverWithLocationResponse?.data?.connectionInfo?._id.toString()
        } else
          activity.serverWithLocationResponse = null
      } else {
        activity.serverWithLocationResponse = null
      }

      // The connect animation is made clickable once this callback runs, whatever the outcome.
      activity.binding.lottieConnect.isClickable = true

    }

  }
}
