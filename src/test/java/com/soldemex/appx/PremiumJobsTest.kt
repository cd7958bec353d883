/*
 * Robolectric tests cover the account screen, linked devices, the premium and boost purchase
 * screens, and how splash derives the plan from purchases. State is set up in three places:
 * through pref, through a local backend called over plain HTTP by api and account, and through the
 * test purchase list of BillingClient. Screens are driven with tap, which lets 1.1 s of looper
 * time pass after each click, and opened reads the next started intent. account registers the
 * devices on the backend and re-initialises Rapi with that account's bearer token, which the app's
 * device requests then carry. launchDevices then waits until the list shows the expected number of
 * rows.
 */
package com.soldemex.appx

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.soldemex.appx.model.LinkedResponse
import com.soldemex.appx.model.PREMIUM_TYPE
import com.soldemex.appx.ui.boost.BoostActivity
import com.soldemex.appx.ui.change_password.ChangePasswordActivity
import com.soldemex.appx.ui.linked_devices.LinkedDevicesActivity
import com.soldemex.appx.ui.linked_devices.LinkedDevicesViewModel
import com.soldemex.appx.ui.my_account.MyAccountActivity
import com.soldemex.appx.ui.page_detail.PageDetailActivity
import com.soldemex.appx.ui.premium_1.Premium1Activity
import com.soldemex.appx.ui.premium_2.Premium2Activity
import com.soldemex.appx.ui.premium_3.Premium3Activity
import com.soldemex.appx.ui.premium_slider.FragmentPremiumSlider
import com.soldemex.appx.ui.premium_slider.PremiumSliderActivity
import com.soldemex.appx.ui.signin.SignInActivity
import com.soldemex.appx.ui.splash.SplashActivity
import com.sytanor.rapi.Rapi
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

class PremiumJobsTest : AppTest() {
    /** App.onCreate starts Koin again for each test's application. */

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id)!!.text.toString()
    /**
     * Every click is followed by 1.1 s of looper time, the same wait the speed test uses to get
     * past the tap throttle, so consecutive taps in a test are not throttled.
     */
    private fun tap(a: Activity, id: Int) { a.findViewById<View>(id)!!.performClick(); idle(1100) }
    private fun View.at(id: Int): TextView = findViewById<View>(id) as TextView
    /**
     * Consumes the next started intent and gives its class name, or null when none was started.
     */
    private fun opened() = nextStarted()?.component?.className
    /**
     * When there is no dialog or no alert view, the ?. chain yields null and toString turns it
     * into the text "null", so a comparison fails instead of throwing.
     */
    private fun alertText() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txt_alert_content)?.text.toString()

    /** Calls the backend replacement directly, to set up an account as other screens would. */
    private fun api(method: String, path: String, form: String = "", token: String? = null): JSONObject {
        val c = URL("${backend.url}/app/api/v0/$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", it) }
        // A body is written only when a form is given, and doOutput is set just for that case; GET
        // calls pass no form.
        if (form.isNotEmpty()) c.apply { doOutput = true }.outputStream.use { it.write(form.toByteArray()) }
        // getInputStream throws for an HTTP error status, so a refused call ends the test here
        // instead of giving a JSON error body.
        return JSONObject(c.inputStream.reader().readText())
    }

    /** An account whose devices are [ids]; the app is signed in to it on the first one. */
    private fun account(mail: String, vararg ids: String): String {
        var token = ""
        // Each id is first logged in as a device, and the deviceId the backend returns is used:
        // the first one registers the account and the others log into it. Only the first reply's
        // token is kept.
        ids.forEachIndexed { i, id ->
            val device = api("POST", "user/deviceLogin", "deviceId=$id").getJSONObject("data").getString("deviceId")
            val reply = api("POST", if (i == 0) "user/register" else "user/login", "email=$mail&password=secret1&deviceId=$device")
            if (i == 0) token = "Bearer " + reply.getJSONObject("data").getJSONObject("token").getString("token")
        }
        // Rapi is re-initialised with the bearer token as its Authorization header, so the app's
        // own requests act as this account.
        Rapi.init(app, "https://api.service.example/app/api/", mapOf("Authorization" to token), 120)
        return token
    }

    private fun rows(a: LinkedDevicesActivity): List<View> {
        val list = a.binding.recyclerLinkedDevices
        // A RecyclerView's children are only the rows it has laid out, so a row that was never
        // bound would not be counted.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * first throws when no row shows that id, which fails the test on the spot.
     */
    private fun row(a: LinkedDevicesActivity, id: String) =
        rows(a).first { it.at(R.id.txt_linked_devices_title).text == id }

    private fun launchDevices(deviceId: String, count: Int): LinkedDevicesActivity {
        // The stored device id decides which row counts as the current device. The wait idles 100
        // ms between checks until exactly count rows are shown.
        pref.setDeviceId(deviceId)
        val a = launch(LinkedDevicesActivity::class.java)
        assertTrue(waitFor { idle(100); rows(a).size == count })
        return a
    }

    @Test fun myAccount() {
        pref.setMail("acct@premium.example"); pref.setPassword("secret1"); pref.premiumType = PREMIUM_TYPE.BW2
        // An expiry of ten days plus one hour from now must read as 10 days; the extra hour keeps
        // the count from dropping to 9 while time passes before the screen reads it.
        pref.setExpireTime((System.currentTimeMillis() + Duration.ofDays(10).plusHours(1).toMillis()).toString())
        pref.setDevices(setOf("d1", "d2"))
        var a: Activity = launch(MyAccountActivity::class.java)
        assertEquals("acct@premium.example", text(a, R.id.txt_email))
        assertEquals("secret1", text(a, R.id.edt_password))
        assertEquals(a.getString(R.string.premium), text(a, R.id.txt_account_type))
        assertEquals("10 " + a.getString(R.string.daysmore), text(a, R.id.txt_s_days))
        // Two stored devices against a limit of 5 fill the "s of s devices" text as "2" and "5".
        assertEquals(a.getString(R.string.s_of_s_devices, "2", "5"), text(a, R.id.txt_s_of_s_devices))
        tap(a, R.id.cl_password_change_bg); assertEquals(ChangePasswordActivity::class.java.name, opened())
        tap(a, R.id.cl_manage); assertEquals(LinkedDevicesActivity::class.java.name, opened())
        tap(a, R.id.sl_get_boost); assertEquals(BoostActivity::class.java.name, opened())

        // An empty mail, plan BW1 and expiry "0" must give a free account with 0 days, and the
        // login button then leads to sign-in.
        pref.setMail(""); pref.premiumType = PREMIUM_TYPE.BW1; pref.setExpireTime("0")
        a = launch(MyAccountActivity::class.java)
        assertEquals(a.getString(R.string.free), text(a, R.id.txt_account_type))
        assertEquals(a.getString(R.string.s_days, "0"), text(a, R.id.txt_s_days))
        tap(a, R.id.sl_get_premium); assertEquals(Premium2Activity::class.java.name, opened())
        tap(a, R.id.sl_logout_or_login); assertEquals(SignInActivity::class.java.name, opened())
    }

    @Test fun linkedDevices() {
        val token = account("devices@premium.example", "PJ-PHONE", "PJ-TABLET")
        val a = launchDevices("PJ-PHONE", 2)
        // The row of the current device hides its active report block.
        assertEquals(View.GONE, row(a, "PJ-PHONE").findViewById<View>(R.id.ll_active_report)!!.visibility)
        row(a, "PJ-TABLET").findViewById<View>(R.id.ll_linked_devices_deactive)!!.performClick()
        assertTrue(waitFor { idle(100); row(a, "PJ-TABLET").at(R.id.txt_linked_devices_result).text == a.getString(R.string.deactive) })
        row(a, "PJ-TABLET").findViewById<View>(R.id.ll_linked_devices_delete)!!.performClick()
        assertTrue(waitFor { idle(100); rows(a).size == 1 })
        // The backend list confirms that the delete reached the server, and pref is left holding
        // one device.
        val left = api("GET", "user/devices", token = token).getJSONArray("data")
        assertEquals(1, left.length())
        assertEquals("PJ-PHONE", left.getJSONObject(0).getString("deviceId"))
        assertEquals(1, pref.getDevices().size)
    }

    /** A list that can't be had shows the empty state; odd answers are null; a refused delete keeps its row. */
    @Test fun linkedDevicesFailures() {
        val vm = LinkedDevicesViewModel(pref)
        // While answering replies with status 200 and body {}, both view-model callbacks, read
        // through answer, must give null instead of data.
        answering(200, "{}") {
            assertNull(answer { vm.getDevices(it) })
            assertNull(answer { vm.updateDevices("inactive", LinkedResponse.Data(id = "x"), it) })
        }
        val token = account("refused@premium.example", "PF-PHONE", "PF-TABLET")
        val a = launchDevices("PF-PHONE", 2)
        val tablet = a.adapter!!.devices.first { it.deviceId == "PF-TABLET" }
        // The tablet is removed on the backend first, so the delete the app sends is refused, and
        // its row must stay.
        api("DELETE", "user/devices/${tablet.id}", token = token)
        row(a, "PF-TABLET").findViewById<View>(R.id.ll_linked_devices_delete)!!.performClick()
        idle(1000)
        assertEquals(2, rows(a).size)
        // Without the Authorization header the device list cannot be fetched, so a new screen must
        // show the not-found block and hide the scrolling list.
        Rapi.init(app, "https://api.service.example/app/api/", emptyMap(), 120)
        val empty = launch(LinkedDevicesActivity::class.java)
        assertTrue(waitFor { empty.binding.slNotFoundData.visibility == View.VISIBLE })
        assertEquals(View.GONE, empty.binding.scrollData.visibility)
    }

    @Test fun premiumSlider() {
        pref.premiumType = PREMIUM_TYPE.BW1
        val a = launch(PremiumSliderActivity::class.java)
        idle(100)
        assertEquals(a.getString(R.string.then_s_per_s, "$9.99", a.getString(R.string.month)), text(a, R.id.txt_content))
        idle(13000) // the five slides run through to the last, which offers the basic plan
        // Index 4 is the fifth and last slide, and it offers to proceed with the basic plan.
        assertEquals(4, a.binding.viewPager.currentItem)
        assertEquals(View.VISIBLE, a.binding.txtProceedWithBasic.visibility)
        // With no purchase to restore, the could-not-load alert must appear.
        tap(a, R.id.txt_restore_purchases); idle(2000)
        assertEquals(a.getString(R.string.gecmis_satin_alma_yuklenemedi), alertText())
        tap(a, R.id.txt_privacy)
        val page = nextStarted()!!
        assertEquals(PageDetailActivity::class.java.name, page.component!!.className)
        assertEquals(a.getString(R.string.privacy_policy), page.getStringExtra("title"))
        tap(a, R.id.txt_sign_in); assertEquals(SignInActivity::class.java.name, opened())
        // Subscribing without a purchase closes the screen but leaves the plan at BW1.
        tap(a, R.id.sl_subscribe_now)
        assertTrue(a.isFinishing)
        assertEquals(PREMIUM_TYPE.BW1, pref.premiumType)
        // a slide without an animation shows none
        val slide = FragmentPremiumSlider().apply { arguments = android.os.Bundle().apply { putString("title", "T") } }
        launch(PremiumSliderActivity::class.java).supportFragmentManager.beginTransaction().add(android.R.id.content, slide).commitNow()
        idle(1000)
        assertFalse(slide.binding.lottieSliderAnim1.isAnimating)
    }

    @Test fun premium123AndBoost() {
        // screen, price label, its text, subscribe button, the product a test buys, the plan it gives
        val screens = listOf(
            arrayOf(Premium1Activity::class.java, R.id.ActivityPremium_tvDiscount, "$24.0", R.id.ll_subscribe_now, "com.fast.vpn.yearly.premium", PREMIUM_TYPE.BW2),
            arrayOf(Premium2Activity::class.java, R.id.txt_montly_price, "$9.99 / month", R.id.cl_monthly_premium, "com.fast.vpn.monthly.premium", PREMIUM_TYPE.BW2),
            arrayOf(Premium3Activity::class.java, R.id.txt_yearly_price, "$59.99 / year", R.id.cl_yearly_now, "com.fast.vpn.yearly.premium", PREMIUM_TYPE.BW2),
            arrayOf(BoostActivity::class.java, R.id.txt_one_monthly_price, "1 month $4.99", R.id.sl_increase_sped, "com.fast.vpn.monthly.boost", PREMIUM_TYPE.BW3))
        // Each row is tried twice. The first pass starts from BW1 and expects restore to show the
        // alert and subscribe to leave BW1. The second adds a subscription for the row's product
        // and expects restore to set the row's plan and close the screen.
        for (s in screens) {
            // The rows mix classes, ids, strings and plans, so their elements come out as a common
            // supertype and are cast back by position.
            @Suppress("UNCHECKED_CAST") val screen = s[0] as Class<Activity>
            val sku = s[4] as String
            pref.premiumType = PREMIUM_TYPE.BW1
            var a = launch(screen); idle(100)
            assertEquals(s[2], text(a, s[1] as Int))
            tap(a, R.id.txt_restore); idle(2000)
            assertEquals(a.getString(R.string.gecmis_satin_alma_yuklenemedi), alertText())
            tap(a, s[3] as Int)
            assertTrue(a.isFinishing)
            assertEquals(PREMIUM_TYPE.BW1, pref.premiumType)

            BillingClient.addTestPurchase(BillingClient.SkuType.SUBS, Purchase(sku, "tok-$sku", System.currentTimeMillis()))
            a = launch(screen); idle(100)
            tap(a, R.id.txt_restore); idle(200)
            assertEquals(s[5], pref.premiumType)
            assertTrue(a.isFinishing)
        }
    }

    /** Splash reads the subscriptions billing holds: none is free, a premium one BW2, a boost one BW3. */
    @Test fun splashPremiumTypeFromPurchases() {
        val bought = System.currentTimeMillis()
        for ((sku, plan) in listOf(null to PREMIUM_TYPE.BW1, "com.fast.vpn.monthly.premium" to PREMIUM_TYPE.BW2,
                "com.fast.vpn.monthly.boost" to PREMIUM_TYPE.BW3)) {
            BillingClient.clearTestPurchases()
            sku?.let { BillingClient.addTestPurchase(BillingClient.SkuType.SUBS, Purchase(it, "tok-$it", bought)) }
            // The plan is preset to one other than the expected value, so the assertion can pass
            // only if splash writes it.
            pref.premiumType = if (plan == PREMIUM_TYPE.BW1) PREMIUM_TYPE.BW3 else PREMIUM_TYPE.BW1
            launch(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)); idle(10)
            assertEquals(plan, pref.premiumType)
            assertEquals(sku != null, pref.isPremium)
            // A purchase gives an expiry of the purchase time plus 2629800000 ms, which is 30.4375
            // days or a twelfth of 365.25 days; no purchase gives "0".
            assertEquals(if (sku == null) "0" else (bought + 2629800000L).toString(), pref.getExpireTime())
        }
    }

    /** The device in use and the last device of an account are not deleted, and an alert says why. */
    @Test fun linkedDeviceDeleteGuard() {
        val message = app.getString(R.string.su_anda_kullanidiginiz_cihazi_silemezsiniz)
        val token = account("guard@premium.example", "PG-PHONE", "PG-TABLET")
        var a = launchDevices("PG-PHONE", 2)
        // its row offers no delete; the guard refuses it all the same
        a.delete(a.adapter!!.devices.first { it.deviceId == "PG-PHONE" }, 0)
        assertEquals(message, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        idle(1000); assertEquals(2, rows(a).size)
        assertEquals(2, api("GET", "user/devices", token = token).getJSONArray("data").length())

        // Here the app runs as PG-ELSEWHERE, which is not in the list, so only the last-device
        // rule can block deleting PG-ONLY.
        account("last@premium.example", "PG-ONLY")
        a = launchDevices("PG-ELSEWHERE", 1)
        row(a, "PG-ONLY").findViewById<View>(R.id.ll_linked_devices_delete)!!.performClick()
        idle(1000)
        assertEquals(message, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertEquals(1, rows(a).size)
    }
}
