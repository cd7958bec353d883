/*
 * Sends a password change to the backend and reports one Boolean to the caller, true only when the
 * response parses with a true status field. Server errors and responses that fail to parse report
 * false at once. Transport failures call changePassword again after 4000 ms with the same values
 * and callback, until passwordCount passes 4.
 */
package com.soldemex.appx.ui.change_password

import android.os.Handler
import com.sytanor.rapi.Rapi
import com.sytanor.rapi.callback.IError
import com.sytanor.rapi.callback.IFailure
import com.sytanor.rapi.callback.ISuccess
import com.soldemex.appx.base.BaseViewModel
import com.soldemex.appx.util.PreferencesHelper
import org.json.JSONObject
import timber.log.Timber

class ChangePasswordViewModel(val pref: PreferencesHelper) : BaseViewModel() {
    /**
     * Counts the requests of one call, retries included; an answer or giving up resets it.
     */
    var passwordCount = 0
    fun changePassword(oldPassword:String, newPassword:String, newPasswordConfirmation:String, onComplete:(Boolean)->Unit){
        Rapi.buider()
            .request("https://api.appbackend.example/app/api/v0/user/changePassword/")
            .params("oldPassword",oldPassword)
            .params("newPassword",newPassword)
            .params("newPasswordConfirmation",newPasswordConfirmation)
            .success { Timber.d("response: $it")
                passwordCount = 0
                try {
                    val obj = JSONObject(it)
                    // A missing or non-boolean status makes getBoolean throw, and the catch turns
                    // that into false.
                    onComplete(obj.getBoolean("status"))
                } catch (e:Exception){
                    if (Timber.treeCount() > 0) {
                        Timber.d("error: ${e.printStackTrace()}")
                    }
                    onComplete(false)
                }
            }.error {
                code, msg ->
                passwordCount = 0
                Timber.d("code: $code -- msg: $msg")
                onComplete(false)
            }.failure {
                Timber.d("onFAilure")
                // Retry after a delay until the attempt limit is passed
                if (passwordCount > 4){
                    passwordCount = 0
                    onComplete(false)
                } else{
                    Handler().postDelayed({
                        changePassword(oldPassword,newPassword,newPasswordConfirmation){
                            onComplete(it)
                        }
                    },4000)
                }
            }.build()
            .post()
        // Runs once post() returns, raising the count once for each request sent.
        passwordCount++
    }
}
