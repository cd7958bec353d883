/*
 * Sends the password reset request and reports one success flag to the caller. A success response
 * is parsed as JSON and its success boolean is passed on, while a parse error or an error response
 * reports false. A failure schedules the same call again after four seconds, and passwordCount
 * limits how many attempts are made before false is reported.
 */
package com.soldemex.appx.ui.reset_password

import android.os.Handler
import com.sytanor.rapi.Rapi
import com.soldemex.appx.base.BaseViewModel
import com.soldemex.appx.util.PreferencesHelper
import org.json.JSONObject
import timber.log.Timber

class ResetPasswordViewModel(val pref : PreferencesHelper) : BaseViewModel() {

    var passwordCount = 0

    fun changePassword(token : String, mail: String, newPassword: String, newPasswordConfirmation: String, onComplete: (Boolean) -> Unit) {
        Rapi.buider().request("https://api.service.example/app/api/v0/user/confirmForgotPassword")
                .params("token", token)
                .params("email", mail)
                .params("password", newPassword)
                .params("passwordConfirmation", newPasswordConfirmation)
                .success {
                    // Any answer from the server resets the counter, so a later call starts a new
                    // run of retries.
                    passwordCount = 0
                    if (Timber.treeCount() > 0) {
                        Timber.d("response: $it")
                    }
                    try {
                        val jsonObject = JSONObject(it)
                        onComplete.invoke(jsonObject.getBoolean("success"))

                    } catch (e: Exception) {
                        if (Timber.treeCount() > 0) {
                            Timber.d("error: ${e.printStackTrace()}")
                        }
                        onComplete.invoke(false)
                    }

                }.error { code, msg ->
                    passwordCount = 0
                    if (Timber.treeCount() > 0) {
                        Timber.d("code: $code -- msg: $msg")
                    }
                    onComplete.invoke(false)
                }.failure {
                    if (Timber.treeCount() > 0) {
                        Timber.d("onFAilure")
                    }
                    // Retry after a delay until the attempt limit is reached
                    if (passwordCount <= 4){
                        Handler().postDelayed({changePassword(token,mail,newPassword,newPasswordConfirmation,onComplete)},4000)
                    }else{
                        passwordCount = 0
                        onComplete.invoke(false)
                    }


                }.build().post()
        // The count is increased right after the request is posted, before its result arrives; an
        // answer or giving up resets it.
        passwordCount++
    }
}
