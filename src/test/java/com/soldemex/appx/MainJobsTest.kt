package com.soldemex.appx

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.soldemex.appx.model.PREMIUM_TYPE
import com.soldemex.appx.model.ServersResponse
import com.soldemex.appx.model.ServersResponse.CategoriesItem
import com.soldemex.appx.model.ServersResponse.ServersItem
import com.soldemex.appx.ui.boost.BoostActivity
import com.soldemex.appx.ui.main.MainActivity
import com.soldemex.appx.ui.premium_2.Premium2Activity
import com.soldemex.appx.ui.premium_slider.PremiumSliderActivity
import com.soldemex.appx.ui.server_locations.ServerLocationsActivity
import com.soldemex.appx.ui.splash.SplashActivity
import com.soldemex.appx.ui.welcome.WelcomeActivity
import com.soldemex.appx.ui.welcome.WelcomeViewModel
import com.soldemex.appx.util.NewUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.strongswan.android.logic.VpnStateService
import org.strongswan.android.ui.VpnProfileControlActivity
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

class MainJobsTest : AppTest() {
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Splash logs the device in, then main opens and loads its servers from the API. */
    private fun openMain(): MainActivity {
        launch(SplashActivity::class.java, Intent(Intent.ACTION_MAIN))
        assertTrue(waitFor { nextStarted()?.component?.className == MainActivity::class.java.name })
        val main = launch(MainActivity::class.java)
        assertTrue(waitFor { main.serversData != null && main.serverWithLocationResponse != null })
        return main
    }

    private fun waitStarted(cls: Class<*>): Intent? {
        var next: Intent? = null
        waitFor { next = nextStarted(); next == null || next!!.component?.className == cls.name }
        while (next != null && next!!.component?.className != cls.name) next = nextStarted()
        return next
    }

    /** Taps the view showing [text] (its nearest clickable parent). */
    private fun tap(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v = find(root) ?: error("no view shows $text")
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    private fun vpnService(): VpnStateService {
        val service = Robolectric.buildService(VpnStateService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VpnStateService::class.java), service.onBind(null))
        return service
    }

    private fun usage(key: String, ds: Long, date: String, connections: Int) =
        NewUtils.sharedPreferencesHelperJson(key, """{"ds":$ds,"date":"$date","connection":$connections}""", app)

    private fun today(pattern: String) = SimpleDateFormat(pattern).format(Date())

    @Test fun mainScreen() {
        val main = openMain()
        with(main.binding) {
            assertEquals("New York #1", txtCurrentServer.text.toString())
            assertEquals("s-us-1", main.lastSelectedServerId)
            assertTrue(waitFor { pref.getDevices().contains(pref.getServerDeviceId()) })
            assertEquals(View.VISIBLE, leftDrawerMenu.slDrawerLogin.visibility)
            assertEquals(View.GONE, leftDrawerMenu.clLoginSuccess.visibility)
            assertEquals(View.GONE, slPremium.visibility)
            pref.premiumType = PREMIUM_TYPE.BW3
            main.paintBadge()
            assertEquals(View.VISIBLE, slBoosted.visibility)
        }
    }

    @Test fun connectDisconnect() {
        val service = vpnService()
        val main = openMain()
        main.binding.lottieConnect.performClick()
        assertEquals(app.getString(R.string.connecting), main.binding.txtVpnStatusText.text.toString())
        idle(2)
        val control = waitStarted(VpnProfileControlActivity::class.java)!!
        Robolectric.buildActivity(VpnProfileControlActivity::class.java, control).setup()
        idle(2)
        assertEquals(VpnStateService.State.CONNECTED, service.state)
        with(main.binding) {
            assertEquals(View.VISIBLE, txtConnectedTimer.visibility)
            assertEquals("United States", txtCurrentVpnServerName.text.toString())
            assertEquals("192.0.2.11", txtCurrentVpnServerIp.text.toString())
            assertTrue(txtDownloadSpeed.text.contains("B/s"))
            lottieConnect.performClick()
            idle(1)
            assertEquals(VpnStateService.State.DISABLED, service.state)
            assertEquals(app.getString(R.string.connect), txtVpnStatusText.text.toString())
            assertEquals(View.VISIBLE, txtVpnStatusText.visibility)
        }
        assertTrue(NewUtils.getSharedPreferencesHelperJson("daily", app)!!.contains("\"connection\":2"))
        assertTrue(NewUtils.getSharedPreferencesHelperJson("monthly", app)!!.contains(today("yyyy-MM") + "\""))
        // Over both daily limits, a free user is sent to the premium screen instead.
        usage("daily", 3_000_000_000, today("yyyy-MM-dd"), 50)
        main.binding.lottieConnect.performClick()
        assertTrue(waitStarted(Premium2Activity::class.java) != null)
    }

    @Test fun pickServer() {
        vpnService()
        val main = openMain()
        main.binding.slCurrentServer.performClick()
        val pick = waitStarted(ServerLocationsActivity::class.java)!!
        val screen = launch(ServerLocationsActivity::class.java, pick)
        tap(screen.binding.root, "France")
        assertEquals("Connect to France", screen.binding.txtConnectTo.text.toString())
        screen.binding.slConnectTo.performClick()
        assertEquals(1000, shadowOf(screen).resultCode)
        shadowOf(main).receiveResult(pick, 1000, shadowOf(screen).resultIntent)
        idle(2)
        assertTrue(waitStarted(VpnProfileControlActivity::class.java) != null)
        assertEquals("s-fr-1", pref.currentServer)
        shadowOf(main).receiveResult(pick, 1001, null)
        assertTrue(waitStarted(PremiumSliderActivity::class.java) != null)
        shadowOf(main).receiveResult(pick, 1002, null)
        assertTrue(waitStarted(BoostActivity::class.java) != null)
    }

    @Test fun restoreFromDrawer() {
        val main = launch(MainActivity::class.java)
        main.binding.leftDrawerMenu.llRestore.performClick()
        idle(3)
        val alert = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.restore_purchases), alert.findViewById<TextView>(R.id.txt_alert_title).text.toString())
        BillingClient.addTestPurchase(BillingClient.SkuType.SUBS, Purchase("com.fast.vpn.monthly.premium", "restore-1", System.currentTimeMillis()))
        main.binding.leftDrawerMenu.llRestore.performClick()
        idle(1)
        assertEquals(PREMIUM_TYPE.BW2, pref.premiumType)
        assertEquals(View.VISIBLE, main.binding.slPremium.visibility)
        assertTrue(BillingClient.newBuilder(app).setListener { _, _ -> }.build().queryPurchases(BillingClient.SkuType.SUBS).purchasesList!!.isEmpty())
    }

    @Test fun welcome() {
        val main = launch(MainActivity::class.java)
        main.binding.leftDrawerMenu.llShareSoldeMex.performClick()
        val welcome = launch(WelcomeActivity::class.java, waitStarted(WelcomeActivity::class.java)!!)
        assertTrue(welcome.viewModel is WelcomeViewModel)
        tap(welcome.binding.root, "Welcome")
    }

    @Test fun usageLimitOfFreeUser() {
        val main = launch(MainActivity::class.java)
        val day = today("yyyy-MM-dd")
        val month = today("yyyy-MM")
        assertEquals(false, main.getControlLimits())
        usage("daily", 3_000_000_000, day, 49)
        assertEquals(false, main.getControlLimits())
        usage("daily", 3_000_000_000, day, 50)
        assertEquals(true, main.getControlLimits())
        usage("daily", 3_000_000_000, "2000-01-01", 50)
        assertEquals(false, main.getControlLimits())
        usage("monthly", 15_000_000_000, month, 800)
        assertEquals(true, main.getControlLimits())
        usage("monthly", 15_000_000_000, month, 799)
        assertEquals(false, main.getControlLimits())
    }

    @Test fun serverResultCodesByPlan() {
        val servers = listOf("BW1", "BW2", "BW3").map { ServersItem(name = "Server $it", id = it, isPremium = it != "BW1", premiumType = it) }
        val data = ServersResponse(data = ServersResponse.Data(listOf(CategoriesItem(servers, null, "All", null, "all")), emptyList()))
        val expected = mapOf(
            PREMIUM_TYPE.BW1 to listOf(1000, 1001, 1001),
            PREMIUM_TYPE.BW2 to listOf(1000, 1000, 1002),
            PREMIUM_TYPE.BW3 to listOf(1000, 1000, 1000))
        for ((plan, codes) in expected) for ((i, server) in servers.withIndex()) {
            pref.premiumType = plan
            val screen = launch(ServerLocationsActivity::class.java, Intent(app, ServerLocationsActivity::class.java).putExtra("servers_data", data))
            tap(screen.binding.root, server.name!!)
            screen.binding.slConnectTo.performClick()
            assertEquals("$plan ${server.id}", codes[i], shadowOf(screen).resultCode)
        }
    }
}
