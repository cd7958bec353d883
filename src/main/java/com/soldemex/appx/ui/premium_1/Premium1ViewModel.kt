/*
 * Sends a purchase's sku and token to a backend transactions endpoint and reports through a
 * callback whether the JSON reply's "success" flag was true. An error response reports false at
 * once. A transport failure schedules the same call again after four seconds until the attempt
 * counter passes 4, and then reports false.
 */
package com.soldemex.appx.ui.premium_1

import android.os.Handler
import com.sytanor.rapi.Rapi
import com.soldemex.appx.base.BaseViewModel
import com.soldemex.appx.util.PreferencesHelper
import org.json.JSONObject
import timber.log.Timber

class Premium1ViewModel constructor(val pref: PreferencesHelper) : BaseViewModel() {
    /**
     * Counts setPremium calls over this view model's lifetime and is never reset, so later
     * purchases share the retry limit with earlier ones.
     */
    var premiumCount = 0
    fun setPremium(sku: String, purchaseToken: String, onComplete: (Boolean) -> Unit) {
        Rapi.buider()
            .request("https://api.backend-service.example/app/api/v0/user/transactions")
            .params("package", sku)
            .params("receipt", purchaseToken)
            .params("deviceType", "google")
            .success {
                if (Timber.treeCount() > 0) Timber.d("response: $it")
                try {
                    val objectResult = JSONObject(it)
                    val success = objectResult.getBoolean("success")
                    if (success)
                        onComplete.invoke(true)
                    else
                        onComplete.invoke(false)
                } catch (e: Exception) {
                }
            }
            .error { code, msg ->
                if (Timber.treeCount() > 0) Timber.d("code: $code --- msg: $msg")
                onComplete.invoke(false)
            }
            .failure {
                if (Timber.treeCount() > 0) Timber.d("onFailure")
                // retry after a delay while the attempt count allows it
                if (premiumCount <= 4) {
                    // The no-argument Handler binds to the calling thread's Looper, so the failure
                    // callback must run on a thread that has one.
                    Handler().postDelayed({
                        setPremium(sku, purchaseToken) { if (it) onComplete.invoke(true) else onComplete.invoke(false) }
                    }, 4000)
                } else {
                    onComplete.invoke(false)
                }
            }
            .build()
            .post()

        premiumCount++
    }
}
