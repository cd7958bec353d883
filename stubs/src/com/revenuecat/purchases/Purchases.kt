// Stand-in for RevenueCat's Purchases (with PurchaserInfo and PurchasesError). No store is reachable
// here, so every purchase answers through onError: unpaid, not cancelled by the user.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.android.billingclient.api.SkuDetails
import com.revenuecat.purchases.interfaces.MakePurchaseListener

class PurchaserInfo

class PurchasesError(val message: String)

class Purchases private constructor() {

    fun collectDeviceIdentifiers() {
        if (debugLogsEnabled) Log.d(TAG, "collectDeviceIdentifiers: no attribution service to send them to")
    }

    fun purchaseProduct(activity: Activity, skuDetails: SkuDetails, listener: MakePurchaseListener) {
        if (debugLogsEnabled) Log.d(TAG, "purchaseProduct ${skuDetails.sku}")
        Handler(Looper.getMainLooper()).post {
            listener.onError(PurchasesError("The store is not available: ${skuDetails.sku} was not bought"), false)
        }
    }

    companion object {
        private const val TAG = "Purchases"

        @JvmStatic
        var debugLogsEnabled = false

        @JvmStatic
        lateinit var sharedInstance: Purchases
            private set

        @JvmStatic
        fun configure(context: Context, apiKey: String): Purchases {
            if (debugLogsEnabled) Log.d(TAG, "configure for ${context.packageName}")
            return Purchases().also { sharedInstance = it }
        }
    }
}
