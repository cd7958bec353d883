package com.sytanor.handyutils

import android.content.Context
import android.widget.Toast
import timber.log.Timber

/**
 * Plants Timber's debug tree when logging is wanted; with false nothing is logged.
 */
fun initializeLog(isLogging: Boolean) {
    // Each call with true plants another tree, and every line is then logged once per tree.
    if (isLogging) Timber.plant(Timber.DebugTree())
}

/** Tells the user that something went well, as a short toast. */
fun Context.success(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Same JVM signature as the extension above, so this one is renamed.
 */
@JvmName("successIn")
fun success(context: Context, message: String) = context.success(message)
