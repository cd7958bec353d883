/*
 * Runs the splash screen's network calls. The device login posts the local device id, platform, OS
 * version and notification token, plus their combine() string, with the same parsing, error and
 * 4-second retry handling as sign-up. The mail login is handed to the sign-in screen's view model.
 */
package com.soldemex.appx.ui.splash

import android.content.Context
import android.os.Handler
import com.sytanor.rapi.Rapi
import com.soldemex.appx.base.BaseViewModel
import com.soldemex.appx.model.LoginResponse
import com.soldemex.appx.ui.signin.SignInViewModel
import com.soldemex.appx.util.PreferencesHelper
import com.soldemex.appx.util.combine
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import timber.log.Timber
import java.util.WeakHashMap

class SplashViewModel(val pref: PreferencesHelper) : BaseViewModel() {

    // No push SDK is part of the build, so no push service is contacted: the app id is only
    // logged and the stored notification token keeps its value.
    fun oneSignalRegistration(context: Context, appId: String) {
        if (Timber.treeCount() > 0) Timber.d("push registration skipped: ${context.packageName} $appId")
    }

    /**
     * Counts login calls since the last answer; success, error and giving up reset it.
     */
    var loginCount = 0
    // Anonymous device login: the answer's data carries the token type, token and server device id
    fun login(notificationToken: String, osVersion: String, onComplete: (response: LoginResponse?) -> Unit) {
        // combine sorts the keys, giving
        // "deviceId=…&deviceType=android&notificationToken=…&osVersion=…".
        val map = WeakHashMap<String, String>()
        map["deviceId"] = pref.getDeviceId()
        map["deviceType"] = "android"
        map["osVersion"] = osVersion
        map["notificationToken"] = notificationToken

        Rapi.buider()
            .request("https://api.service.example/app/api/v0/user/deviceLogin")
            .params("deviceId", pref.getDeviceId())
            .params("deviceType", "android")
            .params("osVersion", osVersion)
            .params("notificationToken", notificationToken)
            .params("combine", combine(map))
            .success {
                loginCount = 0
                try {
                    // A body Gson cannot parse, or one that parses to null, answers null instead
                    // of throwing out of the callback.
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
                    // The HTTP error body is read as a LoginResponse too, so its error and message
                    // fields reach the caller.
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
                // Same rule as sign-up: loginCount rises after post() returns, and failures retry
                // every 4 s while it is 4 or less. After that, the next failure resets it and
                // answers null.
                if (loginCount <= 4) {
                    Handler().postDelayed({
                        // The retry passes the same arguments and forwards its answer to the first
                        // caller's onComplete.
                        login(notificationToken, osVersion) { response ->
                            onComplete(response)
                        }
                    }, 4000)
                } else {
                    loginCount = 0
                    onComplete(null)
                }
            }
            .build().post()
        loginCount++
    }

    // The mail login is the sign-in screen's own request, retries included.
    private val signInViewModel = SignInViewModel(pref)
    /**
     * One SignInViewModel, built with this view model's preferences, serves every call.
     */
    fun loginPassword(email: String, password: String, onComplete: (response: LoginResponse?) -> Unit) =
        signInViewModel.login(email, password, onComplete)
}
