/*
 * Sends a sign-in request carrying the device id, email, password and a combine value built from
 * the same three, and hands the parsed LoginResponse, or null, to the caller's callback. Success
 * and error bodies are parsed the same way. Transport failures trigger delayed retries counted by
 * loginCount, and every final outcome resets that count to zero.
 */
package com.soldemex.appx.ui.signin

import android.os.Handler
import com.sytanor.rapi.Rapi
import com.soldemex.appx.base.BaseViewModel
import com.soldemex.appx.model.LoginResponse
import com.soldemex.appx.util.PreferencesHelper
import com.soldemex.appx.util.combine
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import timber.log.Timber
import java.util.WeakHashMap

class SignInViewModel(val pref: PreferencesHelper) : BaseViewModel() {
    /**
     * Attempts in the current retry chain. login increments it after each post, and the failure
     * branch reads it to decide whether to retry.
     */
    var loginCount = 0
    fun login(email: String, password: String, onComplete: (response: LoginResponse?) -> Unit) {
        val map = WeakHashMap<String, String>()
        map["deviceId"] = pref.getServerDeviceId()
        map["email"] = email
        map["password"] = password

        Rapi.buider()
            .request("https://api.service.example/app/api/v0/user/login")
            .params("deviceId", pref.getServerDeviceId())
            .params("email", email)
            .params("password", password)
            .params("combine", combine(map))
            .success {
                loginCount = 0
                try {
                    // A body that does not parse as LoginResponse throws, and the catch below
                    // reports null.
                    val response = Gson().fromJson<LoginResponse?>(it, object : TypeToken<LoginResponse?>() {}.type)
                    response?.let {
                        onComplete(response)
                    } ?: onComplete(null)
                } catch (e: Exception) {
                    onComplete(null)
                }
            }
            .error { statusCode, message ->
                loginCount = 0
                try {
                    // The error message is parsed as a LoginResponse too, so a rejection can still
                    // reach the caller with its status and error fields.
                    val response = Gson().fromJson<LoginResponse?>(message, object : TypeToken<LoginResponse?>() {}.type)
                    response?.let {
                        onComplete(response)
                    } ?: onComplete(null)
                } catch (e: Exception) {
                    onComplete(null)
                }
            }
            .failure {
                Timber.d("onFailure")
                // Retry after a delay while the attempt count is low, otherwise give up
                when {
                    // Starting from zero, the count reads 1 through 5 over five attempts, so
                    // failures seen at 1 to 4 retry and the fifth gives up. This holds when the
                    // callback runs after the increment below.
                    loginCount <= 4 -> {
                        // Handler() binds to the looper of the thread running this callback. The
                        // retry forwards the original onComplete, so the caller still gets exactly
                        // one final result.
                        Handler().postDelayed({
                            login(email, password) { response ->
                                onComplete(response)
                            }
                        }, 4000)
                    }
                    else -> {
                        loginCount = 0
                        onComplete(null)
                    }
                }
            }
            .build().post()
        loginCount ++
    }
}
