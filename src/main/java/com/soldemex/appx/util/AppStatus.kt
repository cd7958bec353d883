/*
 * Lazily created singleton that asks the connectivity service on each isOnline read, so the answer
 * is current rather than cached.
 */
package com.soldemex.appx.util

import android.content.Context
import android.net.ConnectivityManager

/**
 * Answers whether the device has a connected network right now.
 */
class AppStatus private constructor(private val context: Context) {

    companion object {
        private var instance: AppStatus? = null

        fun getInstance(context: Context): AppStatus {
            if (instance == null) {
                // Keeps the application context, which outlives the context passed in.
                instance = AppStatus(context.applicationContext)
            }
            return instance as AppStatus
        }
    }

    val isOnline: Boolean
        get() {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network the value is null, which counts as offline.
            return connectivityManager.activeNetworkInfo?.isConnected == true
        }
}
