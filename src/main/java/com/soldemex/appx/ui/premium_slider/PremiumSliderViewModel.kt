/*
 * Reports a purchase to the server by posting its sku and token to the transactions endpoint, then
 * calls onComplete with the outcome. On success, the boolean success field of the JSON reply is
 * the outcome, and an error gives false. A failure retries after 4000 ms until premiumCount passes
 * 4.
 */
package com.soldemex.appx.ui.premium_slider

import android.os.Handler
import com.sytanor.rapi.Rapi
import com.sytanor.rapi.callback.IError
import com.sytanor.rapi.callback.IFailure
import com.sytanor.rapi.callback.ISuccess
import com.soldemex.appx.base.BaseViewModel
import com.soldemex.appx.util.PreferencesHelper
import org.json.JSONObject
import timber.log.Timber

class PremiumSliderViewModel(val pref: PreferencesHelper) : BaseViewModel() {

    /**
     * Shared by all setPremium calls on this instance and never reset, so one purchase's retries
     * shrink the budget for the next.
     */
    var premiumCount: Int = 0

    fun setPremium(sku: String, purchaseToken: String, onComplete: (Boolean) -> Unit) {
        Rapi.buider()
            .request("https://api.appserver.example/app/api/v0/user/transactions")
            .params("package", sku)
            .params("receipt", purchaseToken)
            .params("deviceType", "google")
            .success(ISuccess {
                if (Timber.treeCount() > 0) Timber.d("response: $it")
                try {
                    if (JSONObject(it).getBoolean("success")) {
                        onComplete(true)
                    } else {
                        onComplete(false)
                    }
                } catch (e: Exception) {}
            })
            .error(IError { code, msg ->
                if (Timber.treeCount() > 0) Timber.d("code: $code --- msg: $msg")
                onComplete(false)
            })
            .failure(IFailure {
                if (Timber.treeCount() > 0) Timber.d("onFailure")
                // Retry after a delay until the attempt limit is reached
                if (premiumCount <= 4) {
                    Handler().postDelayed({
                        setPremium(sku, purchaseToken, onComplete = { onComplete(it) })
                    }, 4000)
                } else {
                    onComplete(false)
                }
            }).build().post()
        // Incremented after post() returns. When failures come back after this line, requests run
        // at counts 1 through 4 plus the fifth that reaches 5, and only then does
        // onComplete(false) fire.
        premiumCount++
    }

}
