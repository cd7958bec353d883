/*
 * Drives the account screens under Robolectric against the backend from AppTest. It covers launch
 * with no network or a failing login, sign-in, sign-up, the forgot, reset and change password
 * flows, and the rules that enable the password button. Accounts are made by posting straight to
 * the backend with OkHttp. Screens are driven by typing and tapping, and results are read from the
 * latest dialog, the queue of started activities and the stored preferences.
 */
package com.soldemex.appx

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.soldemex.appx.ui.change_password.ChangePasswordActivity
import com.soldemex.appx.ui.forgot_password.ForgotPasswordActivity
import com.soldemex.appx.ui.main.MainActivity
import com.soldemex.appx.ui.reset_password.ResetPasswordActivity
import com.soldemex.appx.ui.signin.SignInActivity
import com.soldemex.appx.ui.signin.SignInViewModel
import com.soldemex.appx.ui.signup.SignupActivity
import com.soldemex.appx.ui.splash.SplashActivity
import com.soldemex.appx.util.AppStatus
import com.sytanor.rapi.Rapi
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class AccountJobsTest : AppTest() {

    /**
     * pref comes from PreferencesHelper.getInstance, so without this a test would see the mail,
     * password or token an earlier test stored.
     */
    @Before fun signedOut() = pref.clear()

    /**
     * Form-posts the pairs to the backend's user route, e.g. post("login", "email" to mail, ...),
     * and parses the reply as JSON, on this thread and outside the app's Rapi headers.
     */
    private fun post(route: String, vararg f: Pair<String, String>): JSONObject {
        val body = FormBody.Builder().apply { f.forEach { add(it.first, it.second) } }.build()
        val call = Request.Builder().url("${backend.url}/app/api/v0/user/$route").post(body).build()
        return JSONObject(OkHttpClient().newCall(call).execute().body!!.string())
    }

    /** A registered account made straight at the backend; returns its mail and "type token". */
    private fun account(password: String): Pair<String, String> {
        // nanoTime makes each mail new, as the backend keeps every account made during this JVM's
        // run.
        val mail = "u${System.nanoTime()}@mail.example"
        // The register reply holds data.token with a type and a token, joined with a space into
        // the value rapi(token) sends as Authorization.
        val token = post("register", "email" to mail, "password" to password).getJSONObject("data").getJSONObject("token")
        return mail to "${token.getString("type")} ${token.getString("token")}"
    }

    /**
     * Sets up Rapi with one Authorization header for every request; the default empty token sends
     * an empty header. RestCreator.url swaps the host written here for the backend, since AppTest
     * set appx.api.url to it.
     */
    private fun rapi(token: String = "") =
        Rapi.init(app, "https://api.service.example/app/api/", mapOf("Authorization" to token), 120)

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    /** Taps [id] past SafeClickListener's one-second throttle. */
    private fun View.tap(id: Int) {
        // Idling moves the clock on 1.1 s and runs due tasks, so two taps in a row both count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        findViewById<View>(id)!!.performClick()
    }

    /**
     * Null when no dialog has been shown or the latest one has no alert content view.
     */
    private fun alertText(): String? = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txt_alert_content)?.text?.toString()

    private fun awaitAlert(text: String) = assertTrue(text, waitFor { alertText() == text })

    /**
     * Polls the queue of started activities; the intent taken is consumed, checked by class name
     * and returned so the test can launch it or read its extras.
     */
    private fun awaitStart(cls: Class<*>): Intent {
        var next: Intent? = null
        assertTrue(waitFor { next = nextStarted(); next != null })
        assertEquals(cls.name, next!!.component!!.className)
        return next!!
    }

    @Test fun launchOffline() {
        // Nulls AppStatus's static instance field through reflection, so an instance made in an
        // earlier test is not reused here.
        AppStatus::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetworkInfo
        val connectivity = shadowOf(manager)
        // With no active network, the splash shows its no-connection AlertDialog instead of going
        // on.
        connectivity.setActiveNetworkInfo(null)
        launch(SplashActivity::class.java, Intent(Intent.ACTION_MAIN))
        var dialog: AlertDialog? = null
        assertTrue(waitFor { dialog = ShadowAlertDialog.getLatestAlertDialog(); dialog != null })
        assertEquals("No Internet Connection", shadowOf(dialog).title)
        // The network comes back before the positive button is pressed, so the retry it starts
        // finds a connection and reaches main.
        connectivity.setActiveNetworkInfo(network)
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        awaitStart(MainActivity::class.java)
    }

    /**
     * The mailed link, opened as a VIEW intent on the splash, leads to the reset screen for that
     * mail. After the change, closing the alert restarts the splash with next=login_page, and that
     * launch signs in with the new password.
     */
    @Test fun resetPasswordByLink() {
        val mail = account("first1").first
        post("forgotPassword", "email" to mail)
        // backend.mailbox maps a mail to the link the forgotPassword post made for it.
        launch(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(backend.mailbox[mail])))
        val reset = awaitStart(ResetPasswordActivity::class.java)
        assertEquals(mail, reset.getStringExtra("mail"))
        val root = launch(ResetPasswordActivity::class.java, reset).window.decorView
        root.type(R.id.edt_new_password, "second2")
        root.type(R.id.edt_repeat_new_password, "second2")
        root.tap(R.id.sl_change_password)
        awaitAlert("Your password has been changed.")
        ShadowDialog.getLatestDialog().dismiss()
        val splash = awaitStart(SplashActivity::class.java)
        assertEquals("login_page", splash.getStringExtra("next"))
        launch(SplashActivity::class.java, splash)
        awaitStart(MainActivity::class.java)
        assertEquals("second2", pref.getPassword())
        assertEquals(mail, pref.getMail())
    }

    /** A stored account the backend refuses still leads to main; a device login that fails offers to try again. */
    @Test fun launchAfterFailedLogins() {
        val mail = account("right1").first
        pref.setMail(mail)
        pref.setPassword("wrong1")
        launch(SplashActivity::class.java, Intent(Intent.ACTION_MAIN))
        awaitStart(MainActivity::class.java)
        assertEquals(mail, pref.getMail())
        // Nothing is expected to listen on port 1 of the loopback address, so each request of this
        // launch fails; each poll lets 5 s of clock pass for the app's timers.
        pointedAt("http://127.0.0.1:1") {
            launch(SplashActivity::class.java, Intent(Intent.ACTION_MAIN))
            assertTrue(waitFor {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
                ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true
            })
        }
        // This runs after pointedAt has pointed the app back at the backend, so the retry from the
        // positive button can log in and open main.
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.sunucularla_etkilesim_kurulmadi), shadowOf(alert).message)
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitStart(MainActivity::class.java)
    }

    /** Empty bodies, as success or as error, still end the sign-in with null. */
    @Test fun signInEmptyAnswers() {
        // Each answering block serves its one reply to every request, and answer waits up to 10 s
        // for login's callback.
        answering(200, "") { assertNull(answer { SignInViewModel(pref).login("a@mail.example", "pass1", it) }) }
        answering(401, "") { assertNull(answer { SignInViewModel(pref).login("a@mail.example", "pass1", it) }) }
    }

    /**
     * A bad mail and a short password are caught on the screen, a wrong password by the backend.
     * The right one opens main with token, mail and password stored.
     */
    @Test fun signIn() {
        val mail = account("right1").first
        rapi()
        val root = launch(SignInActivity::class.java).window.decorView
        root.type(R.id.edt_mail, "not-a-mail")
        root.tap(R.id.sl_sign_in)
        // No wait: this check runs before any request, so the alert is up once the tap returns.
        assertEquals("Your e-mail address is not valid, please check it.", alertText())
        root.type(R.id.edt_mail, mail)
        root.type(R.id.edt_password, "abc")
        root.tap(R.id.sl_sign_in)
        assertEquals("Your password must have at least 4 characters.", alertText())
        root.type(R.id.edt_password, "wrong1")
        root.tap(R.id.sl_sign_in)
        awaitAlert("The password for this user is wrong.")
        root.type(R.id.edt_password, "right1")
        root.tap(R.id.sl_sign_in)
        awaitStart(MainActivity::class.java)
        assertTrue(pref.getAccessToken().startsWith("Bearer "))
        assertEquals(mail to "right1", pref.getMail() to pref.getPassword())
    }

    /**
     * As in signIn, the first two alerts come from checks on the screen. A mail already registered
     * at the backend is refused, and a new one opens main with the typed password stored.
     */
    @Test fun signUp() {
        rapi()
        val root = launch(SignupActivity::class.java).window.decorView
        root.type(R.id.edt_mail, "not-a-mail")
        root.tap(R.id.sl_sign_up)
        assertEquals("Your e-mail address is not valid, please check it.", alertText())
        root.type(R.id.edt_mail, account("taken1").first)
        root.type(R.id.edt_password, "abc")
        root.tap(R.id.sl_sign_up)
        assertEquals("Your password must have at least 4 characters.", alertText())
        root.type(R.id.edt_password, "newpass1")
        root.tap(R.id.sl_sign_up)
        awaitAlert("This user is already registered.")
        // Only the mail changes; the password field still holds newpass1.
        val mail = "n${System.nanoTime()}@mail.example"
        root.type(R.id.edt_mail, mail)
        root.tap(R.id.sl_sign_up)
        awaitStart(MainActivity::class.java)
        assertTrue(pref.getAccessToken().startsWith("Bearer "))
        assertEquals(mail to "newpass1", pref.getMail() to pref.getPassword())
    }

    /**
     * An unknown mail gets an alert from the backend. A known one gets the sent-link alert, after
     * which the send button stops taking clicks and a cooldown is stored in milliseconds.
     */
    @Test fun forgotPassword() {
        rapi()
        val activity = launch(ForgotPasswordActivity::class.java)
        val root = activity.window.decorView
        root.type(R.id.edt_mail, "nobody${System.nanoTime()}@mail.example")
        root.tap(R.id.sl_send_email)
        awaitAlert("No user with this e-mail was found.")
        val mail = account("pass1").first
        root.type(R.id.edt_mail, mail)
        root.tap(R.id.sl_send_email)
        awaitAlert("We sent a link to reset your password to $mail.")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(activity.binding.slSendEmail.isClickable)
        assertEquals(19000L, pref.getResetPasswordTimeout())
        // the cooldown ticks only while the screen lives
        Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().pause().stop().destroy()
        val left = pref.getResetPasswordTimeout()
        // Three seconds of clock must lower the stored value by exactly 3000, e.g. 19000 to 16000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(left, pref.getResetPasswordTimeout() + 3000) // the first screen's ticks alone
    }

    /**
     * The account's "type token" becomes the Authorization header and the stored mail and password
     * match it, so the change request is made as that user. After the change the screen is
     * finishing within 4 s, and a direct login with the new password gets status 200.
     */
    @Test fun changePassword() {
        val (mail, token) = account("old1")
        rapi(token)
        pref.setMail(mail)
        pref.setPassword("old1")
        val activity = launch(ChangePasswordActivity::class.java)
        val root = activity.window.decorView
        root.type(R.id.edt_old_password, "old1")
        root.type(R.id.edt_new_password, "new22")
        root.type(R.id.edt_repeat_new_password, "new22")
        root.tap(R.id.sl_change_password)
        awaitAlert("Your password has been changed.")
        assertEquals("new22", pref.getPassword())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(activity.isFinishing)
        assertEquals(200, post("login", "email" to mail, "password" to "new22").getInt("status"))
    }

    /** The button of both password screens opens only for new passwords of 4+ characters that match. */
    @Test fun passwordFieldRules() {
        pref.setPassword("old1")
        // Both screens stay open and each keeps what was typed into it, so later calls only change
        // the fields they name.
        val reset = launch(ResetPasswordActivity::class.java)
        val change = launch(ChangePasswordActivity::class.java)
        fun enabled(activity: Activity, vararg fields: Pair<Int, String>): Boolean {
            fields.forEach { activity.window.decorView.type(it.first, it.second) }
            val button = activity.findViewById<View>(R.id.sl_change_password)!!
            // Enabled means clickable and fully opaque, both at once.
            return button.isClickable && button.alpha == 1f
        }
        assertFalse(enabled(reset, R.id.edt_new_password to "abc", R.id.edt_repeat_new_password to "abc"))
        assertFalse(enabled(reset, R.id.edt_new_password to "abcd", R.id.edt_repeat_new_password to "abce"))
        // The new field still holds abcd from the line above, so abcd twice now enables the
        // button.
        assertTrue(enabled(reset, R.id.edt_repeat_new_password to "abcd"))
        // This screen's new fields are still empty, so the right old password alone is not enough.
        assertFalse(enabled(change, R.id.edt_old_password to "old1"))
        assertFalse(enabled(change, R.id.edt_new_password to "abc", R.id.edt_repeat_new_password to "abc"))
        assertFalse(enabled(change, R.id.edt_new_password to "abcd", R.id.edt_repeat_new_password to "abce"))
        assertTrue(enabled(change, R.id.edt_repeat_new_password to "abcd"))
        // With abcd twice in the new fields, an old password other than the stored old1 disables
        // the button again.
        assertFalse(enabled(change, R.id.edt_old_password to "old2"))
    }
}
