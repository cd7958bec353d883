package com.soldemex.appx

import com.soldemex.appx.util.NewUtils
import com.sytanor.rapi.Rapi
import com.sytanor.rapi.RestCreator
import com.sytanor.rapi.callback.RequestCallBacks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

class RulesTest : AppTest() {
    /** App.onCreate starts Koin again for each test's application. */

    @Test fun requestCallBacksSuccessErrorAndFailure() {
        Rapi.init(app, "https://api.service.example/app/api/", emptyMap(), 120)
        val heard = ArrayList<String>()
        val callBacks = RequestCallBacks(null, { heard += "success $it" }, { heard += "failure" },
            { code, msg -> heard += "error $code $msg" })
        val api = "https://api.service.example/app/api/v0/"
        RestCreator.restService.post(RestCreator.url(api + "user/deviceLogin"), mapOf("deviceId" to "rules-callbacks")).enqueue(callBacks)
        assertTrue(waitFor { heard.size == 1 })
        RestCreator.restService.get(RestCreator.url(api + "servers"), emptyMap()).enqueue(callBacks)
        assertTrue(waitFor { heard.size == 2 })
        RestCreator.restService.get("http://127.0.0.1:1/", emptyMap()).enqueue(callBacks)
        assertTrue(waitFor { heard.size == 3 })
        assertTrue(heard[0], heard[0].startsWith("success {") && heard[0].contains("token"))
        assertTrue(heard[1], heard[1].startsWith("error 401 {") && heard[1].contains("E_UNAUTHORIZED"))
        assertEquals("failure", heard[2])
    }

    @Test fun dateFormatterUnits() {
        fun ahead(millis: Long) = NewUtils.dateFormatter(Date().time + millis, app)
        assertEquals("30 seconds", ahead(30_500))
        assertEquals("5 minutes", ahead(330_000))
        assertEquals("3 hours", ahead(12_600_000))
        assertEquals("2 days", ahead(176_400_000))
    }
}
