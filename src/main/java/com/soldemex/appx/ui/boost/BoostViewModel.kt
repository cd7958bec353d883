/*
 * Sends a store purchase to the backend and reports through onComplete whether it was accepted. A
 * JSON "success" flag sets the result, and an error callback reports false. A failure schedules a
 * 4-second retry of the whole call, capped by premiumCount, which every call on this instance
 * shares.
 */
package com.soldemex.appx.ui.boost

import android.os.Handler
import com.sytanor.rapi.Rapi
import com.soldemex.appx.base.BaseViewModel
import com.soldemex.appx.util.PreferencesHelper
import org.json.JSONObject
import timber.log.Timber

class BoostViewModel(val pref: PreferencesHelper) : BaseViewModel(){

    /**
     * Counts setPremium calls on this instance, and only the failure handler reads it.
     */
    var premiumCount = 0

    fun setPremium(sku : String, purchaseToken: String, onComplete: (Boolean) -> Unit){

        Rapi
            .buider()
            .request("https://api.app-site.example/app/api/v0/user/transactions")
            .params("package", sku)
            .params("receipt", purchaseToken)
            .params("deviceType", "google")
            .success {response->
                if(Timber.treeCount() > 0) Timber.d("response: $response")

                try {
                    // Expects a top-level boolean field, so a body like {"success":false} reports
                    // false.
                    if(JSONObject(response).getBoolean("success")){
                        onComplete(true)
                    }else
                        onComplete(false)
                }catch (e: Exception){
                }

            }
            .error { code: Int, msg: String ->
                if(Timber.treeCount() > 0) Timber.d("code: $code --- msg: $msg")
                onComplete(false)
            }
            .failure {
                if(Timber.treeCount() > 0) Timber.d("onFailure")
                // Retry after 4 seconds until the attempt limit is reached
                if(premiumCount<=4) {
                    Handler().postDelayed({
                        // The retry re-enters setPremium, which increments premiumCount again.
                        // Retries continue while the count is at most 4, and the first caller's
                        // onComplete receives the final result.
                        setPremium(sku, purchaseToken) { onComplete(it) }
                    }, 4000)
                }else
                    onComplete(false)

            }
            .build()
            .post()

        premiumCount++
    }
}
