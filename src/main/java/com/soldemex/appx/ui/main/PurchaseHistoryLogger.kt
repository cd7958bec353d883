/*
 * Logs the raw JSON of each purchase history record for debugging; the billing result is ignored,
 * and a null list logs nothing.
 */
package com.soldemex.appx.ui.main

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import timber.log.Timber

internal object PurchaseHistoryLogger : PurchaseHistoryResponseListener {
  override fun onPurchaseHistoryResponse(billingResult: BillingResult, purchases: MutableList<PurchaseHistoryRecord>?) {
    if (purchases != null) {
      for (purchase in purchases) {
        // Checking treeCount skips building the string when no tree is planted.
        if (Timber.treeCount() > 0) Timber.d("quertPurchase: -> ${purchase.originalJson}")
      }
    }
  }

}
