/*
 * Drives the main screen and the screens it opens under Robolectric against the backend. It covers
 * the server list, VPN connect and disconnect through strongSwan's VpnStateService, usage limits
 * for a free user, server picking and result codes by plan, restoring purchases and the welcome
 * link. openMain goes through the splash login until main has loaded its servers. started, find
 * and tap wait for activity starts and reach views by their shown text while the clock runs.
 */
package com.soldemex.appx

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import androidx.recyclerview.widget.RecyclerView
import com.soldemex.appx.model.GetServerResponse
import com.soldemex.appx.model.PREMIUM_TYPE
import com.soldemex.appx.model.ServersResponse
import com.soldemex.appx.model.UsageModel
import com.soldemex.appx.model.ServersResponse.CategoriesItem
import com.soldemex.appx.model.ServersResponse.ServersItem
import com.soldemex.appx.ui.boost.BoostActivity
import com.soldemex.appx.ui.main.MainActivity
import com.soldemex.appx.ui.main.MainViewModel
import com.soldemex.appx.ui.main.servers.ServerAdapter
import com.soldemex.appx.ui.premium_2.Premium2Activity
import com.soldemex.appx.ui.premium_slider.PremiumSliderActivity
import com.soldemex.appx.ui.server_locations.ServerLocationsActivity
import com.soldemex.appx.ui.splash.SplashActivity
import com.soldemex.appx.ui.welcome.WelcomeActivity
import com.soldemex.appx.ui.welcome.WelcomeViewModel
import com.soldemex.appx.util.NewUtils
import com.squareup.moshi.Moshi
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTrafficStats
import org.strongswan.android.logic.VpnStateService
import org.strongswan.android.security.LocalCertificateKeyStoreProvider
import org.strongswan.android.ui.VpnProfileControlActivity
import java.security.Security
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

class MainJobsTest : AppTest() {
    /** PreferencesHelper is a singleton that outlives each test's application; the privacy policy is accepted, as on an installed app. */
    @Before fun freshPrefs() {
        pref.clear()
        pref.setPrivacyAccept(true)
    }

    /**
     * Moves the Robolectric clock on by [time], running each main-looper task that falls due.
     */
    private fun idle(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)
    private fun idle(seconds: Long) = idle(Duration.ofSeconds(seconds))

    /** Splash logs the device in, then main opens and loads its servers from the API. */
    private fun openMain(): MainActivity {
        Robolectric.setupContentProvider(PicassoProvider::class.java) // declared in the manifest, as the system would
        // A device of its own: the backend keeps what other tests did with theirs.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "main" + System.nanoTime())
        // The splash only queues main's intent and Robolectric does not start it, so main is built
        // here once that intent shows up.
        launch(SplashActivity::class.java, Intent(Intent.ACTION_MAIN))
        assertTrue(waitFor { nextStarted()?.component?.className == MainActivity::class.java.name })
        val main = launch(MainActivity::class.java)
        // Waits until both of main's server fields hold data from the API.
        assertTrue(waitFor { main.serversData != null && main.serverWithLocationResponse != null })
        // Drops the starts queued so far, so started sees only what the test causes.
        shadowOf(app).clearNextStartedActivities()
        return main
    }

    /** Lets the clock run until the app starts [cls]; the intent, or null. */
    private fun started(cls: Class<*>): Intent? {
        var next: Intent? = null
        // Each poll runs 100 ms of clock; intents of other classes are taken off the queue and
        // dropped until one for [cls] comes or 10 s of real time pass.
        waitFor { idle(Duration.ofMillis(100)); next = nextStarted(); next?.component?.className == cls.name }
        return next?.takeIf { it.component?.className == cls.name }
    }

    /**
     * Depth-first search for the first TextView whose text equals [text] exactly.
     */
    private fun find(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    /** Taps the view showing [text] (its nearest parent with a click listener). */
    private fun tap(root: View, text: String) {
        var v: View? = null
        assertTrue("no view shows $text", waitFor { v = find(root, text); v != null })
        // Climbs from the label to the nearest ancestor with a click listener, such as a row
        // around it.
        while (!v!!.hasOnClickListeners()) v = v!!.parent as View
        v!!.performClick()
    }

    private fun vpnService(): VpnStateService {
        val service = Robolectric.buildService(VpnStateService::class.java).create().get()
        // Registers the service's binder, so the app binding to VpnStateService gets this instance
        // and the test can read its state.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VpnStateService::class.java), service.onBind(null))
        return service
    }

    /**
     * E.g. usage("daily", 3_000_000_000, today, 50) stores
     * {"ds":3000000000,"date":"<today>","connection":50} under "daily".
     */
    private fun usage(key: String, ds: Long, date: String, connections: Int) =
        NewUtils.sharedPreferencesHelperJson(key, """{"ds":$ds,"date":"$date","connection":$connections}""", app)

    /**
     * Today's date in the default locale and time zone, as the usage records are dated.
     */
    private fun today(pattern: String) = SimpleDateFormat(pattern).format(Date())

    /**
     * Expects the backend's first server as the current one, this device among the account's
     * devices, the signed-out drawer and no premium badge. With the stored plan switched to BW3,
     * paintBadge shows the boosted badge.
     */
    @Test fun mainScreen() {
        val main = openMain()
        with(main.binding) {
            assertEquals("NewYork #1", txtCurrentServer.text.toString())
            assertTrue(waitFor { pref.getDevices().contains(pref.getServerDeviceId()) })
            assertEquals(View.VISIBLE, leftDrawerMenu.slDrawerLogin.visibility)
            assertEquals(View.GONE, leftDrawerMenu.clLoginSuccess.visibility)
            assertEquals(View.GONE, slPremium.visibility)
            pref.premiumType = PREMIUM_TYPE.BW3
            main.paintBadge() // as on each return to main
            assertEquals(View.VISIBLE, slBoosted.visibility)
        }
    }

    /**
     * A tap shows connecting and starts VpnProfileControlActivity. Building that activity brings
     * the service to CONNECTED, after which the timer replaces the status text and the server's
     * country and address show.
     */
    @Test fun connectDisconnect() {
        val service = vpnService()
        val main = openMain()
        main.binding.lottieConnect.performClick()
        assertEquals(app.getString(R.string.connecting), main.binding.txtVpnStatusText.text.toString())
        val control = started(VpnProfileControlActivity::class.java)!!
        Robolectric.buildActivity(VpnProfileControlActivity::class.java, control).setup()
        idle(2)
        assertEquals(VpnStateService.State.CONNECTED, service.state)
        with(main.binding) {
            assertEquals(View.VISIBLE, txtConnectedTimer.visibility)
            assertEquals(View.GONE, txtVpnStatusText.visibility)
            assertTrue(lottieConnect.isClickable)
            assertEquals("United States", txtCurrentVpnServerName.text.toString())
            assertEquals("192.0.2.11", txtCurrentVpnServerIp.text.toString())
            // 5 shl 20 is 5,242,880 bytes received, enough for the speed text to show MB/s after 2
            // s.
            ShadowTrafficStats.setTotalRxBytes(5 shl 20)
            idle(2)
            assertTrue(waitFor { txtDownloadSpeed.text.contains("MB/s") })
            // A second tap disconnects: DISABLED, and the status text reads connect again.
            lottieConnect.performClick()
            idle(1)
            assertEquals(VpnStateService.State.DISABLED, service.state)
            assertEquals(app.getString(R.string.connect), txtVpnStatusText.text.toString())
            assertEquals(View.VISIBLE, txtVpnStatusText.visibility)
        }
        val adapter = Moshi.Builder().build().adapter(UsageModel::class.java)
        // The session's traffic was added to both records, dated with today's day and month.
        val daily = adapter.fromJson(NewUtils.getSharedPreferencesHelperJson("daily", app)!!)!!
        val monthly = adapter.fromJson(NewUtils.getSharedPreferencesHelperJson("monthly", app)!!)!!
        assertTrue(daily.ds > 0 && daily.date == today("yyyy-MM-dd"))
        assertTrue(monthly.ds > 0 && monthly.date == today("yyyy-MM"))
        // Over both daily limits, a free user is sent to the premium screen instead.
        usage("daily", 3_000_000_000, today("yyyy-MM-dd"), 50)
        // 3,000,000,000 bytes and 50 connections today is a record that usageLimitOfFreeUser also
        // finds over the limit.
        main.binding.lottieConnect.performClick()
        assertTrue(started(Premium2Activity::class.java) != null)
    }

    /** A profile that can't be stored returns the screen to disconnected; a server without worker nodes shows no address. */
    @Test fun connectFailureAndBareServer() {
        val main = openMain()
        // Without this provider the profile can't be stored; finally adds a new instance back so
        // later tests still have one.
        Security.removeProvider("LocalCertificateKeyStoreProvider")
        try {
            main.binding.lottieConnect.performClick()
            assertTrue(waitFor { idle(Duration.ofMillis(100)); main.binding.txtVpnStatusText.text.toString() == app.getString(R.string.connect) })
        } finally { Security.addProvider(LocalCertificateKeyStoreProvider()) }
        // Data with only a country and no worker nodes, shown through onConnectedView.
        main.lastSelectedServerData = GetServerResponse.Data(countryIso = "US")
        main.onConnectedView()
        idle(1)
        assertEquals("", main.binding.txtCurrentVpnServerIp.text.toString())
    }

    /** Odd bodies from the user endpoints still answer: null. */
    @Test fun userRequestsAnswerOddBodies() {
        // Each body comes from a server that answers every request with it, so no backend data is
        // involved.
        val vm = MainViewModel(pref)
        answering(200, "{}") { assertNull(answer { vm.getDevices(it) }) }
        answering(200, "[]") { assertNull(answer { vm.home(it) }) }
    }

    /**
     * Main reads the pick screen's result: 1000 connects to the stored server, 1001 opens the
     * premium slider and 1002 the boost screen.
     */
    @Test fun pickServer() {
        vpnService()
        val main = openMain()
        main.binding.slCurrentServer.performClick()
        val pick = started(ServerLocationsActivity::class.java)!!
        val screen = launch(ServerLocationsActivity::class.java, pick)
        assertTrue(waitFor { screen.binding.recyclerCategories.childCount > 0 })
        assertEquals("Optimal Servers", screen.binding.recyclerCategories.getChildAt(0).findViewById<TextView>(R.id.txt_row_categories_title)!!.text)
        tap(screen.binding.root, "France")
        assertEquals("Connect to France", screen.binding.txtConnectTo.text.toString())
        screen.binding.slConnectTo.performClick()
        assertEquals(1000, shadowOf(screen).resultCode)
        // The result goes back to main as the answer to the pick intent.
        shadowOf(main).receiveResult(pick, 1000, shadowOf(screen).resultIntent)
        assertTrue(started(VpnProfileControlActivity::class.java) != null)
        assertEquals("s-fr-1", pref.currentServer)
        // 1001 and 1002 need no result intent.
        shadowOf(main).receiveResult(pick, 1001, null)
        assertTrue(started(PremiumSliderActivity::class.java) != null)
        shadowOf(main).receiveResult(pick, 1002, null)
        assertTrue(started(BoostActivity::class.java) != null)
        // Opened again with the stored choice: the list shows its rows, the "connect to" bar below it.
        val again = launch(ServerLocationsActivity::class.java, pick)
        with(again.binding) {
            assertTrue(waitFor { recyclerCategories.childCount > 0 })
            // Rows must have a height, and the bar must sit at or below the list's bottom edge.
            assertTrue(recyclerCategories.height > 0 && recyclerCategories.getChildAt(0).height > 0)
            assertTrue(slConnectTo.isShown && slConnectTo.top >= recyclerCategories.bottom)
        }
    }

    /**
     * With no purchase, restore shows its titled alert. After a monthly premium test purchase,
     * restore sets plan BW2 and shows the premium badge, and the test billing client then lists no
     * SUBS purchases.
     */
    @Test fun restoreFromDrawer() {
        val main = launch(MainActivity::class.java)
        main.binding.leftDrawerMenu.llRestore.performClick()
        idle(3)
        val alert = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.restore_purchases), alert.findViewById<TextView>(R.id.txt_alert_title)!!.text.toString())
        BillingClient.addTestPurchase(BillingClient.SkuType.SUBS, Purchase("com.fast.vpn.monthly.premium", "restore-1", System.currentTimeMillis()))
        main.binding.leftDrawerMenu.llRestore.performClick()
        idle(1)
        assertEquals(PREMIUM_TYPE.BW2, pref.premiumType)
        assertEquals(View.VISIBLE, main.binding.slPremium.visibility)
        assertTrue(BillingClient.newBuilder(app).setListener { _, _ -> }.build().queryPurchases(BillingClient.SkuType.SUBS).purchasesList!!.isEmpty())
    }

    @Test fun welcome() {
        val main = launch(MainActivity::class.java)
        // The drawer's share item starts WelcomeActivity, which is built from that intent and must
        // show its Welcome text.
        main.binding.leftDrawerMenu.llShareSoldeMex.performClick()
        val welcome = launch(WelcomeActivity::class.java, started(WelcomeActivity::class.java)!!)
        assertTrue(welcome.viewModel is WelcomeViewModel)
        assertTrue(find(welcome.binding.root, "Welcome")!!.isShown)
    }

    @Test fun usageLimitOfFreeUser() {
        val main = launch(MainActivity::class.java)
        val day = today("yyyy-MM-dd")
        val month = today("yyyy-MM")
        // No record yet reaches a limit.
        assertEquals(false, main.getControlLimits())
        // With ds held at 3,000,000,000, 49 connections today stay under the daily limit and 50
        // reach it.
        usage("daily", 3_000_000_000, day, 49)
        assertEquals(false, main.getControlLimits())
        usage("daily", 3_000_000_000, day, 50)
        assertEquals(true, main.getControlLimits())
        // The same record dated 2000-01-01 is not today's, so it no longer counts.
        usage("daily", 3_000_000_000, "2000-01-01", 50)
        assertEquals(false, main.getControlLimits())
        // For the month, 800 connections reach the limit and 799 don't, with ds held at
        // 15,000,000,000.
        usage("monthly", 15_000_000_000, month, 800)
        assertEquals(true, main.getControlLimits())
        usage("monthly", 15_000_000_000, month, 799)
        assertEquals(false, main.getControlLimits())
    }

    /** A row bound again shows its own server. */
    @Test fun serverRowRebound() {
        val servers = listOf(ServersItem(name = "Server A", id = "a", isPremium = false), ServersItem(name = "Server B", id = "b", isPremium = false))
        val data = ServersResponse(data = ServersResponse.Data(listOf(CategoriesItem(servers, null, "All", null, "all")), emptyList()))
        val screen = launch(ServerLocationsActivity::class.java, Intent(app, ServerLocationsActivity::class.java).putExtra("servers_data", data))
        assertTrue(waitFor { find(screen.binding.root, "Server B") != null })
        var list = find(screen.binding.root, "Server A")!!
        while (list !is RecyclerView) list = list.parent as View
        val adapter = list.adapter as ServerAdapter
        // The first item is replaced in the adapter's own list and all rows are rebound; the
        // second row must keep its own name.
        adapter.servers!![0] = servers[0].copy(name = "Server Z")
        adapter.notifyDataSetChanged()
        idle(1)
        assertTrue(find(screen.binding.root, "Server Z") != null && find(screen.binding.root, "Server B") != null)
    }

    /**
     * Each plan meets a free (BW1), a premium (BW2) and a boost (BW3) server, each on its own
     * screen. E.g. a BW2 user picking the BW3 server gets 1002, the code pickServer shows opening
     * the boost screen, and a BW1 user picking either of the others gets 1001.
     */
    @Test fun serverResultCodesByPlan() {
        val expected = mapOf( // by plan: the codes for a free, a premium and a boost server
            PREMIUM_TYPE.BW1 to listOf(1000, 1001, 1001),
            PREMIUM_TYPE.BW2 to listOf(1000, 1000, 1002),
            PREMIUM_TYPE.BW3 to listOf(1000, 1000, 1000))
        for ((plan, codes) in expected) for ((i, type) in listOf("BW1", "BW2", "BW3").withIndex()) {
            pref.premiumType = plan
            // Only the BW1 server is free; the id joins plan and type, so each pair has its own.
            val server = ServersItem(name = "Server $type", id = "$plan-$type", isPremium = type != "BW1", premiumType = type)
            val data = ServersResponse(data = ServersResponse.Data(listOf(CategoriesItem(listOf(server), null, "All", null, "all")), emptyList()))
            val screen = launch(ServerLocationsActivity::class.java, Intent(app, ServerLocationsActivity::class.java).putExtra("servers_data", data))
            tap(screen.binding.root, "Server $type")
            screen.binding.slConnectTo.performClick()
            // The message names the plan and server type of a failing pair.
            assertEquals("$plan $type", codes[i], shadowOf(screen).resultCode)
        }
    }
}
