package com.soldemex.appx

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.soldemex.appx.util.PreferencesHelper
import android.provider.Settings
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import stubs.backend.Backend
import java.net.ServerSocket
import java.time.Duration

/** Runs the app under Robolectric against the backend replacement, started once in this JVM. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        /**
         * Port 0 takes any free port. The property sends every app request to this backend.
         */
        val backend: Backend by lazy { Backend.start(0).also { System.setProperty("appx.api.url", it.url) } }
    }

    val app: App get() = RuntimeEnvironment.getApplication() as App
    val pref: PreferencesHelper get() = PreferencesHelper.getInstance(app)

    /**
     * Touching backend starts it, and sets the property, before any test body runs.
     */
    init { backend }

    /** A device has an ANDROID_ID; Robolectric's has none until one is set. */
    @Before fun deviceId() {
        // Any non-empty value works; LaunchTest expects a non-empty device id after login.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6")
    }

    /** Each test gets a new App, whose onCreate starts Koin again. */
    @After fun tearDown() {
        // Purchases added by one test would otherwise be seen by the next.
        BillingClient.clearTestPurchases()
        // Starting Koin while it is already started throws, so each test stops it.
        stopKoin()
    }

    /** Lets the main looper and the clock run until [done] holds or 10 s of real time pass. */
    fun waitFor(done: () -> Boolean): Boolean {
        // Network answers come from other threads, so the limit is real time, not clock time.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            // Gives OkHttp threads time to post their callbacks.
            Thread.sleep(20)
        }
        // One last check after the deadline. Callers assert the result, since this never throws.
        return done()
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T {
        // Moves the clock 2 s forward before each launch, so launches in one test are 2 s apart on
        // the clock.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Runs [block] with the app pointed at [url], then at the backend again. */
    fun <T> pointedAt(url: String, block: () -> T): T {
        System.setProperty("appx.api.url", url)
        // The backend URL is restored even if block throws.
        try { return block() } finally { System.setProperty("appx.api.url", backend.url) }
    }

    /** Runs [block] against a server that answers every request with [status] and [body]. */
    fun <T> answering(status: Int, body: String, block: () -> T): T = ServerSocket(0).use { server ->
        Thread {
            // Accepting fails once use closes the server below; the null then ends the loop.
            while (true) server.runCatching { accept() }.getOrNull()?.use { socket ->
                val input = socket.getInputStream().bufferedReader()
                // Reads header lines up to the blank line that ends them.
                val headers = generateSequence { input.readLine()?.takeIf { it.isNotEmpty() } }.toList()
                // Drains the request body before answering. Closing with unread input can reset
                // the connection before the client reads the answer.
                repeat(headers.firstNotNullOfOrNull { it.substringAfter("Content-Length: ", "").toIntOrNull() } ?: 0) { input.read() }
                // Connection: close makes the client open a new socket for each request, one per
                // accept.
                socket.getOutputStream().write("HTTP/1.1 $status -\r\nContent-Length: ${body.length}\r\nConnection: close\r\n\r\n$body".toByteArray())
            } ?: break
        }.start()
        // The server lives only while block runs.
        pointedAt("http://127.0.0.1:${server.localPort}", block)
    }

    /** What [call] hands its callback, once it does. */
    fun answer(call: ((Any?) -> Unit) -> Unit): Any? {
        // Unit marks "no answer yet", so a null answer still counts as arrived.
        var got: Any? = Unit
        call { got = it }
        assertTrue("no answer", waitFor { got != Unit })
        return got
    }

    /** Lets the main looper run for [millis] of real time while the clock stands still. */
    fun settle(millis: Long) {
        // Real time passes for other threads while the clock stands still, then due tasks run.
        Thread.sleep(millis)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The next activity the app started, or null. */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity
}
