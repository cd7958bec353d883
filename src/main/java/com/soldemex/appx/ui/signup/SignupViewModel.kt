/*
 * Registers an account by posting the server device id, e-mail and password, plus a combine()
 * string of the same three fields. The answer is parsed as RegisterResponse on success and on an
 * HTTP error alike, then reaches onComplete. Network failures are retried after 4 s until the
 * counter runs out, then onComplete gets null.
 */
package com.soldemex.appx.ui.signup

import android.os.Handler
import com.sytanor.rapi.Rapi
import com.soldemex.appx.base.BaseViewModel
import com.soldemex.appx.model.RegisterResponse
import com.soldemex.appx.util.PreferencesHelper
import com.soldemex.appx.util.combine
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import timber.log.Timber
import java.util.WeakHashMap

class SignupViewModel(val pref: PreferencesHelper) : BaseViewModel() {
    /**
     * Counts register calls since the last answer. Success, error and the final failure reset it
     * to 0.
     */
    var registerCount = 0
    fun register(email: String, password: String, onComplete: (response: RegisterResponse?) -> Unit) {
        // combine sorts by key, so the string is "deviceId=…&email=…&password=…" whatever the
        // insertion order.
        val map = WeakHashMap<String, String>()
        map["deviceId"] = pref.getServerDeviceId()
        map["email"] = email
        map["password"] = password

        Rapi.buider()
            .request("https://api.service.example/app/api/v0/user/register")
            .params("deviceId", pref.getServerDeviceId())
            .params("email", email)
            .params("password", password)
            .params("combine", combine(map))
            .success {
                registerCount = 0
                try {
                    val response = Gson().fromJson<RegisterResponse?>(it, object : TypeToken<RegisterResponse?>() {}.type)
                    response?.let {
                        onComplete(response)
                    } ?: onComplete(null)
                } catch (e: Exception) {
                    onComplete(null)
                }
            }
            .error { statusCode, message ->
                registerCount = 0
                try {
                    // An error body in the same JSON shape still yields a RegisterResponse. A body
                    // that is not such JSON, or that parses to null, answers null.
                    val response = Gson().fromJson<RegisterResponse?>(message, object : TypeToken<RegisterResponse?>() {}.type)
                    response?.let {
                        onComplete(response)
                    } ?: onComplete(null)
                } catch (e: Exception) {
                    onComplete(null)
                }
            }
            .failure {
                Timber.d("onFailure")
                // The count is raised only after post() returns. Failures retry while it is 4 or
                // less; once it is past 4, the next failure gives up.
                if (registerCount <= 4) {
                    // Handler() uses the looper of the thread that runs this callback.
                    Handler().postDelayed({
                        register(email, password) { response ->
                            onComplete(response)
                        }
                    }, 4000)
                } else {
                    registerCount = 0
                    onComplete(null)
                }
            }
            .build().post()
        registerCount++
    }
}
