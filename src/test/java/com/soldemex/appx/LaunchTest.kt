/*
 * Launches the splash with a MAIN intent against the backend and checks the device login it makes.
 * Main is started, and plan BW1, a Bearer token and both device ids are stored.
 */
package com.soldemex.appx

import android.content.Intent
import com.soldemex.appx.model.PREMIUM_TYPE
import com.soldemex.appx.ui.main.MainActivity
import com.soldemex.appx.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LaunchTest : AppTest() {
    @Test fun launchLogsTheDeviceInAndOpensMain() {
        launch(SplashActivity::class.java, Intent(Intent.ACTION_MAIN))
        var next: Intent? = null
        // nextStarted takes the intent off the queue; only its class is checked.
        assertTrue(waitFor { next = nextStarted(); next != null })
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertEquals(PREMIUM_TYPE.BW1, pref.premiumType)
        assertTrue(pref.getAccessToken().startsWith("Bearer "))
        assertTrue(pref.getServerDeviceId().isNotEmpty())
        assertTrue(pref.getDeviceId().isNotEmpty())
    }
}
