/*
 * Accepts purchase update callbacks and ignores both the billing result and the purchase list.
 */
package com.soldemex.appx.ui.main

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

internal object RestorePurchasesListener : PurchasesUpdatedListener {
  override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
    //Satın alma bitince olanlar
  }
}
