/*
 * Robolectric tests drive the settings, About, FAQ, page, privacy and speed-test screens by
 * clicking their bound views. They then check stored preferences, the enabled state of the
 * launcher components, the intents the screens start and the text the views show. Each test opens
 * screens with the inherited launch helper and reads started intents with nextStarted, which
 * consumes them, so the order of reads matters. The settings test depends on preferences carrying
 * over from one launch of a screen to the next. The speed test runs the main looper one task at a
 * time so that it can sample the views between reports.
 */
package com.soldemex.appx

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import com.soldemex.appx.ui.about_us.AboutUsActivity
import com.soldemex.appx.ui.main.MainActivity
import com.soldemex.appx.ui.page_detail.PageDetailActivity
import com.soldemex.appx.ui.privacy_come_first.PrivacyComeFirstActivity
import com.soldemex.appx.ui.question.QuestionActivity
import com.soldemex.appx.ui.settings.APPICON
import com.soldemex.appx.ui.settings.SettingsActivity
import com.soldemex.appx.ui.speed_test.SpeedTestActivity
import com.soldemex.appx.ui.splash.SplashActivity
import com.soldemex.appx.util.NewUtils
import fr.bmartel.speedtest.SpeedTestReport
import fr.bmartel.speedtest.model.SpeedTestMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.time.Duration

class PagesJobsTest : AppTest() {
    /** App.onCreate starts Koin again for each test's application. */

    private fun alias(name: String) =
        app.packageManager.getComponentEnabledSetting(ComponentName(app, "com.soldemex.appx.$name"))

    /**
     * The icon switch must keep the stored APPICON and the two launcher aliases in step: exactly
     * one of LauncherDark and LauncherLight is enabled after each click.
     */
    @Test fun settings() {
        val screen = launch(SettingsActivity::class.java)
        screen.binding.switchButtonDarkApp.performClick()
        screen.binding.switchButtonProtokol.performClick()
        assertEquals(APPICON.DARK, pref.appIcon)
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, alias("LauncherDark"))
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, alias("LauncherLight"))
        assertTrue(NewUtils.getSharedPreferencesHelperBoolean("protocol", app))
        // A new instance must show both switches checked, so it reads them from what the first
        // instance stored and not from defaults.
        val again = launch(SettingsActivity::class.java)
        assertTrue(again.binding.switchButtonDarkApp.isChecked && again.binding.switchButtonProtokol.isChecked)
        again.binding.switchButtonDarkApp.performClick()
        assertEquals(APPICON.LIGHT, pref.appIcon)
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, alias("LauncherLight"))
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, alias("LauncherDark"))
    }

    /**
     * Rows on About and FAQ start PageDetailActivity with "title" and "url" extras, and the FAQ
     * intent is then reused to open that page.
     */
    @Test fun aboutFaqRowsAndWebPages() {
        launch(AboutUsActivity::class.java).binding.clRow3.performClick()
        val about = nextStarted()!!
        assertEquals(PageDetailActivity::class.java.name, about.component!!.className)
        assertEquals(app.getString(R.string.privacy_policy), about.getStringExtra("title"))
        assertEquals("https://app-site.example/privacy/", about.getStringExtra("url"))
        launch(QuestionActivity::class.java).binding.clRow3.performClick()
        val faq = nextStarted()!!
        val url = "https://app-site.example/faq/#cantconnecth1"
        assertEquals(app.getString(R.string.i_can_t_connect), faq.getStringExtra("title"))
        assertEquals(url, faq.getStringExtra("url"))

        // Launching with the exact intent the FAQ row built checks that PageDetailActivity reads
        // the same extras the row wrote.
        val page = launch(PageDetailActivity::class.java, faq)
        assertEquals(app.getString(R.string.i_can_t_connect), page.binding.txtPageTitle.text.toString())
        // The shadow web view records the URL it was asked to load without loading it, so the
        // finish callback below is invoked by hand.
        val web = shadowOf(page.binding.webView)
        assertEquals(url, web.lastLoadedUrl)
        web.webViewClient.onPageFinished(page.binding.webView, url)
        assertEquals(View.VISIBLE, page.binding.clGiveFeedback.visibility)
        // The device has a mail app.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail.app"; name = "Compose" } })
        // With a mailto handler registered, the feedback button must start a SENDTO intent whose
        // text carries the stored device id.
        page.binding.slBtnGiveFeedback.performClick()
        val mail = nextStarted()!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains(pref.getDeviceId()))
    }

    /** A fresh install: the launch lands on main, which asks for the privacy policy first, and only once. */
    @Test fun privacyFirst() {
        // Cleared preferences make this a first run on which privacy has not been accepted.
        pref.clear()
        launch(SplashActivity::class.java, Intent(Intent.ACTION_MAIN))
        var next: Intent? = null
        // Each check in waitFor consumes one started intent, so intents for other screens are
        // dropped until one for MainActivity appears.
        assertTrue(waitFor { next = nextStarted(); next?.component?.className == MainActivity::class.java.name })
        val main = launch(MainActivity::class.java, next!!)
        val screen = launch(PrivacyComeFirstActivity::class.java, startedPrivacy()!!)
        screen.binding.txtPrivacyPolicy.performClick()
        assertEquals(PageDetailActivity::class.java.name, nextStarted()!!.component!!.className)
        screen.binding.slAcceptContinue.performClick()
        // Accepting stores the flag and finishes only the privacy screen, leaving main running
        // underneath.
        assertTrue(pref.getPrivacyAccept() && screen.isFinishing && !main.isFinishing)
        launch(MainActivity::class.java)
        // Once acceptance is stored, a second main launch starts no privacy screen, and
        // startedPrivacy drains the queue and gives null.
        assertEquals(null, startedPrivacy())
        // Declining is tested on a privacy screen launched directly, which must finish when the
        // quit text is clicked.
        val declined = launch(PrivacyComeFirstActivity::class.java)
        declined.binding.txtDontAcceptAndQuit.performClick()
        assertTrue(declined.isFinishing)
    }

    /**
     * generateSequence stops at the first null from nextStarted, so this reads started intents
     * until one for the privacy screen turns up or none are left; every intent it reads is
     * consumed.
     */
    private fun startedPrivacy() =
        generateSequence { nextStarted() }.firstOrNull { it.component?.className == PrivacyComeFirstActivity::class.java.name }

    @Test fun speedTest() {
        val screen = launch(SpeedTestActivity::class.java)
        screen.binding.slTestAgain.performClick()
        assertEquals(View.VISIBLE, screen.binding.loadingSpeedTest.visibility)
        // One posted report at a time, to read the dial and the big label as each report moves them.
        val looper = shadowOf(Looper.getMainLooper())
        // These hold the highest progress the dial reached and every big-label text seen, since
        // both change while the reports arrive and are lost by the end.
        var dial = 0
        val labels = HashSet<String>()
        // The loop stops once the final download speed is filled in, or after ten seconds of wall
        // time.
        val end = System.currentTimeMillis() + 10_000
        while (screen.binding.txtDownloadSpeed.text.isEmpty() && System.currentTimeMillis() < end) {
            // With nothing queued, the test sleeps briefly so that background work can post more
            // reports; otherwise it runs a single task, so the views are sampled after each posted
            // report.
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
            dial = maxOf(dial, screen.binding.progressBar.progress)
            labels += screen.binding.txtBigDownloadSpeed.text.toString()
        }
        assertTrue("dial $dial", dial > 0)
        // At least one intermediate label must be a number with two decimals, such as 12.34.
        assertTrue(labels.toString(), labels.any { it.matches(Regex("\\d+\\.\\d\\d")) })
        assertTrue(screen.binding.txtDownloadSpeed.text.matches(Regex("\\d+\\.\\d\\d")))
        assertEquals(app.getString(R.string.mbs), screen.binding.txtDownloadType.text.toString())
        assertTrue(screen.binding.txtTimeDelay.text.matches(Regex("\\d+")))
        assertTrue(screen.binding.txtTimeDelayType.text.toString() in listOf("ms", "s", "min"))
        assertEquals(View.GONE, screen.binding.loadingSpeedTest.visibility)
        // a whole-number rate shows two decimals
        screen.onCompletion(SpeedTestReport(SpeedTestMode.DOWNLOAD, 100f, 0, 0, 0, 0, BigDecimal(1310720), BigDecimal(10485760), 1))
        assertEquals("10.00", screen.binding.txtDownloadSpeed.text.toString())
        // a run that can't reach the server ends, and the button takes a new one
        pointedAt("http://127.0.0.1:1") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)) // past the tap throttle
            screen.binding.slTestAgain.performClick()
            assertEquals(View.VISIBLE, screen.binding.loadingSpeedTest.visibility)
            // The button becoming clickable again shows that the failed run ended and handed
            // control back.
            assertTrue(waitFor { screen.binding.slTestAgain.isClickable })
        }
        assertEquals(View.GONE, screen.binding.loadingSpeedTest.visibility)
    }
}
