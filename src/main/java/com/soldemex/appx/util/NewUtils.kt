/*
 * Stores Boolean and String values in the private "Utils" preferences file, which is separate from
 * the default preferences file PreferencesHelper uses, and formats a future timestamp as a count
 * plus a localized unit. Writes go through apply(), so a read made right afterwards sees the new
 * value while the disk write finishes in the background.
 */
package com.soldemex.appx.util

import android.content.Context
import android.content.SharedPreferences
import com.soldemex.appx.R
import java.util.Date
import java.util.concurrent.TimeUnit

object NewUtils {

    /**
     * Stores a Boolean; it pairs with getSharedPreferencesHelperBoolean, both
     * using the "Utils" file.
     */
    fun sharedPreferencesHelperBoolean(key: String, value: Boolean, context: Context) {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("Utils", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun  getSharedPreferencesHelperBoolean(key: String, context: Context): Boolean {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("Utils", Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean(key, false)
    }

    /**
     * Returns an empty string, not null, for a key that was never written.
     */
    fun getSharedPreferencesHelperJson(key: String, context: Context): String? {
        return context.getSharedPreferences("Utils", Context.MODE_PRIVATE)
            .getString(key, "")
    }

    fun sharedPreferencesHelperJson(key: String, value: String, context: Context) {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("Utils", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun dateFormatter(date: Long, context: Context): String? {
        try {
            val now = Date()
            // Each difference is date minus now, truncated toward zero: 9,000,000 ms ahead gives
            // 9000 s, 150 min and 2 h, so the hour branch returns "2 " plus hoursmore.
            val diffInSec: Long = TimeUnit.MILLISECONDS.toSeconds(date.minus(now.time))
            val diffInMin: Long = TimeUnit.MILLISECONDS.toMinutes(date.minus(now.time))
            val diffInHour: Long = TimeUnit.MILLISECONDS.toHours(date.minus(now.time))
            val diffInDay: Long = TimeUnit.MILLISECONDS.toDays(date.minus(now.time))
            // This check runs first, so a date at or before now always lands here with a zero or
            // negative seconds count.
            if (diffInSec < 60) {
                return "$diffInSec "+context.getString(R.string.secondsmore)
            } else if (diffInMin < 60) {
                return "$diffInMin "+context.getString(R.string.minutesmore)
            } else if (diffInHour < 24) {
                return "$diffInHour "+context.getString(R.string.hoursmore)
            } else {
                return "$diffInDay "+context.getString(R.string.daysmore)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

}
