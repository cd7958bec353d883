/*
 * Handles the consume reply for one restored purchase. On OK it reports the purchase as completed
 * with type 1, and after any reply it ends the loading state.
 */
package com.soldemex.appx.ui.main

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import timber.log.Timber

internal class RestoreConsumeListener(private val purchase: Purchase, private val activity: MainActivity) : ConsumeResponseListener {
  override fun onConsumeResponse(consumeResult: BillingResult, purchaseToken: String) {
    if (consumeResult.responseCode == BillingClient.BillingResponseCode.OK) {
      if (Timber.treeCount() > 0) Timber.d("geçmişte satın alınmış şey tüketildi")
      activity.purchaseCompleted(1, purchase)
    }
    // Runs on failure too, so loading does not stay shown after a reply.
    activity.offLoading()
  }
}
