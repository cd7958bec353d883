/*
 * Sends a forgot-password request with the email as a parameter and hands the outcome to a
 * callback. Bodies from both the success path and the error path are parsed with Gson into
 * ForgotPasswordResponse, and a parse failure gives null. On a transport failure the method calls
 * itself again after four seconds. forgotPwCount is shared across those calls to cap the attempts,
 * and once the cap is passed the callback gets null.
 */
package com.soldemex.appx.ui.forgot_password

import android.os.Handler
import com.sytanor.rapi.Rapi
import com.sytanor.rapi.callback.IError
import com.sytanor.rapi.callback.IFailure
import com.sytanor.rapi.callback.ISuccess
import com.soldemex.appx.base.BaseViewModel
import com.soldemex.appx.model.ForgotPasswordResponse
import com.soldemex.appx.util.PreferencesHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import timber.log.Timber

class ForgotPasswordViewModel(val pref: PreferencesHelper) : BaseViewModel() {


    /**
     * Counts the requests of one call to forgotPw, including delayed retries. An answer or giving
     * up resets it, so later requests start afresh.
     */
    var forgotPwCount = 0

    /**
     * onComplete gets the parsed ForgotPasswordResponse, or null when parsing fails or the retry
     * limit is reached.
     */
    fun forgotPw(email: String, onComplete: (ForgotPasswordResponse?) -> Unit) {
        // The request is built and posted first, and forgotPwCount is raised only after post()
        // returns, so a callback that runs before then sees the old count.
        Rapi.buider()
            .request("https://api.service.example/app/api/v0/user/forgotPassword")
            .params("email", email)
            .success(object : ISuccess {
                override fun onSuccess(response: String) {
                    forgotPwCount = 0
                    // Logging happens only when a Timber tree is planted; with none, the response
                    // is not logged.
                    if (Timber.treeCount() > 0) {
                        Timber.d("response: $response")
                    }
                    try {
                        // Any exception from Gson, such as malformed JSON, is caught and reported
                        // as null instead of being thrown to the caller. A null result from Gson
                        // also fails the non-null declaration and lands in the catch.
                        val forgotPasswordResponse: ForgotPasswordResponse =
                            Gson().fromJson<ForgotPasswordResponse>(response, object : TypeToken<ForgotPasswordResponse>() {}.type)
                        onComplete(forgotPasswordResponse)
                    } catch (e: Exception) {
                        if (Timber.treeCount() > 0) {
                            e.printStackTrace()
                            Timber.d("error: $Unit")
                        }
                        onComplete(null)
                    }
                }
            })
            .error(object : IError {
                // Error bodies are parsed as ForgotPasswordResponse too, so the caller sees
                // server-supplied error content instead of a bare failure.
                override fun onError(code: Int, msg: String) {
                    forgotPwCount = 0
                    if (Timber.treeCount() > 0) {
                        Timber.d("code: $code -- msg: $msg")
                    }

                    try {
                        val forgotPasswordResponse: ForgotPasswordResponse =
                            Gson().fromJson(msg, object : TypeToken<ForgotPasswordResponse>() {}.type)
                        onComplete(forgotPasswordResponse)
                    } catch (e: Exception) {
                        if (Timber.treeCount() > 0) {
                            e.printStackTrace()
                            Timber.d("error: $Unit")
                        }
                        onComplete(null)
                    }
                }
            })
            .failure(object : IFailure {
                // Unlike the success and error paths, this path does not reset the count before
                // deciding whether to retry.
                override fun onFailure() {
                    if (Timber.treeCount() > 0) {
                        Timber.d("onFailure")
                    }

                    // Retry after a delay until the attempt limit is reached
                    if (forgotPwCount <= 4) {
                        // Handler() attaches to the Looper of the thread running this callback,
                        // and the retry reuses the same email and callback.
                        Handler().postDelayed(
                            {
                                forgotPw(email, onComplete)
                            },
                            4000
                        )
                    } else {
                        // Resetting before reporting null lets the next call to forgotPw start
                        // from zero.
                        forgotPwCount = 0
                        onComplete(null)
                    }
                }
            })
            .build()
            .post()

        forgotPwCount++
    }
}
