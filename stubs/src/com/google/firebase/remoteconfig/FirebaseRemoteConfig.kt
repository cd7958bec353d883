// Stand-in for Firebase Remote Config's FirebaseRemoteConfig. There is no server here: the values are
// the defaults read from an XML resource (<defaultsMap><entry><key/><value/></entry></defaultsMap>).
package com.google.firebase.remoteconfig

import android.app.Application
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {
    private val values = HashMap<String, String>()

    /** Reads the defaults at once, so getString sees them as soon as this returns. */
    fun setDefaultsAsync(resourceId: Int) {
        val parser = currentApplication().resources.getXml(resourceId)
        var key = ""
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "key" -> key = parser.nextText()
                "value" -> values[key] = parser.nextText()
            }
        }
        parser.close()
    }

    /** The value of the key, or "" when it has none. */
    fun getString(key: String): String = values[key] ?: ""

    companion object {
        private val defaultInstance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = defaultInstance

        // The library learns the application from a content provider it declares; the framework's
        // current application is the same object and needs no manifest entry.
        private fun currentApplication() = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication").invoke(null) as Application
    }
}
