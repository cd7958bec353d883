package com.soldemex.appx

import android.os.Looper
import com.soldemex.appx.model.LinkedResponse
import com.soldemex.appx.ui.linked_devices.LinkedDevicesViewModel
import com.soldemex.appx.ui.main.MainViewModel
import com.soldemex.appx.ui.reset_password.ResetPasswordViewModel
import com.soldemex.appx.ui.signin.SignInViewModel
import com.soldemex.appx.util.NewUtils
import com.sytanor.rapi.Rapi
import com.sytanor.rapi.RestCreator
import com.sytanor.rapi.callback.IRequest
import com.sytanor.rapi.callback.RequestCallBacks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Date

class RulesTest : AppTest() {
    /** App.onCreate starts Koin again for each test's application. */

    @Test fun requestCallBacksSuccessErrorAndFailure() {
        Rapi.init(app, "https://api.service.example/app/api/", emptyMap(), 120)
        val heard = ArrayList<String>()
        val ends = object : IRequest {
            override fun onRequestStart() {}
            override fun onRequestEnd() { heard += "end" }
        }
        val callBacks = RequestCallBacks(ends, { heard += "success $it" }, { heard += "failure" },
            { code, msg -> heard += "error $code $msg" })
        val api = "https://api.service.example/app/api/v0/"
        RestCreator.restService.post(RestCreator.url(api + "user/deviceLogin"), mapOf("deviceId" to "rules-callbacks")).enqueue(callBacks)
        assertTrue(waitFor { heard.size == 2 })
        RestCreator.restService.get(RestCreator.url(api + "servers"), emptyMap()).enqueue(callBacks)
        assertTrue(waitFor { heard.size == 4 })
        RestCreator.restService.get("http://127.0.0.1:1/", emptyMap()).enqueue(callBacks)
        assertTrue(waitFor { heard.size == 6 })
        assertTrue(heard[0], heard[0].startsWith("success {") && heard[0].contains("token"))
        assertTrue(heard[2], heard[2].startsWith("error 401 {") && heard[2].contains("E_UNAUTHORIZED"))
        assertEquals(listOf("end", "end", "failure", "end"), listOf(heard[1], heard[3], heard[4], heard[5]))
    }

    /** A field named at run time is still sent after a garbage collection. */
    @Test fun paramsKeepRunTimeKeys() {
        Rapi.init(app, "https://api.service.example/app/api/", emptyMap(), 120)
        val builder = Rapi.buider().request("https://api.service.example/app/api/v0/user/deviceLogin")
            .params(StringBuilder("device").append("Id").toString(), "rules-runtime-key")
        System.gc()
        val sent = answer { done -> builder.success { done(it) }.error { _, msg -> done(msg) }.build().post() }
        assertTrue(sent.toString(), sent.toString().contains("token"))
    }

    /** Each call has its own retries: the answers to earlier calls use none of them up. */
    @Test fun retryBudgetIsPerCall() {
        Rapi.init(app, "https://api.service.example/app/api/", emptyMap(), 120)
        val devices = LinkedDevicesViewModel(pref)
        val main = MainViewModel(pref)
        val signIn = SignInViewModel(pref)
        val reset = ResetPasswordViewModel(pref)
        val calls = listOf<((Any?) -> Unit) -> Unit>(
            { devices.getDevices(it) }, { devices.updateDevices("inactive", LinkedResponse.Data(id = "x"), it) },
            { devices.deleteDevice("x", it) }, { main.servers(it) }, { main.home(it) },
            { signIn.login("nobody@mail.example", "pass1", it) },
            { reset.changePassword("t", "nobody@mail.example", "pass1", "pass1", it) })
        for ((i, call) in calls.withIndex()) {
            repeat(6) { answer(call) }
            var answers = 0
            pointedAt("http://127.0.0.1:1") {
                call { answers++ }
                settle(1000)
            }
            assertEquals("call $i answered at its first failure", 0, answers)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            assertTrue("call $i retried", waitFor { answers == 1 })
        }
    }

    @Test fun dateFormatterUnits() {
        fun ahead(millis: Long) = NewUtils.dateFormatter(Date().time + millis, app)
        assertEquals("30 seconds", ahead(30_500))
        assertEquals("5 minutes", ahead(330_000))
        assertEquals("3 hours", ahead(12_600_000))
        assertEquals("2 days", ahead(176_400_000))
    }
}
