/*
 * Runs the launch screen. It applies the chosen launcher icon, calls the view model's
 * oneSignalRegistration, copies Play subscription state into preferences, and asks Play for a
 * flexible update before routing the user. Billing and the update check both run asynchronously
 * and nothing orders them, so premium preferences may still be written while routing goes on.
 * Routing lives in mainCode, which is reached from the update check, from an unsuccessful update
 * flow or from the downloaded-update snackbar. It picks the reset-password page, the login_page
 * path or mainContinue from the launch intent; mainContinue logs the device in, then the stored
 * account, and opens the main screen.
 */
package com.soldemex.appx.ui.splash

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.ContextThemeWrapper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.sytanor.rapi.Rapi
import com.soldemex.appx.R
import com.soldemex.appx.base.BaseActivity
import com.soldemex.appx.databinding.ActivitySplashBinding
import com.soldemex.appx.model.PREMIUM_TYPE
import com.soldemex.appx.ui.main.MainActivity
import com.soldemex.appx.ui.reset_password.ResetPasswordActivity
import com.soldemex.appx.ui.settings.APPICON
import com.soldemex.appx.ui.signin.SignInActivity
import com.soldemex.appx.util.AppStatus
import com.soldemex.appx.util.darkAppIcon
import com.soldemex.appx.util.getCountryCode
import com.soldemex.appx.util.lightAppIcon
import com.soldemex.appx.util.start
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.WeakHashMap

class SplashActivity : BaseActivity<SplashViewModel, ActivitySplashBinding>(),
    InstallStateUpdatedListener {
    /**
     * Resolved lazily through Koin; onCreatedFinished copies it into the base class's viewModel
     * before any call, so every viewModel use below relies on that assignment having run first.
     */
    val splashViewModel: SplashViewModel by viewModel()
    /**
     * Set in onCreatedFinished; onResume and onDestroy reach it inside try blocks, which also
     * absorb the lateinit access error if it was never set.
     */
    lateinit var appUpdateManager: AppUpdateManager

    /**
     * Built and connected only in startClient; nothing else reads it after the connection
     * callback.
     */
    private lateinit var billingClient: BillingClient
    private var oneSignalAppId: String = "YOUR_ONESIGNAL_APP_ID"

    override fun getViewModelClass() = SplashViewModel::class.java
    override fun getLayoutRes() = R.layout.activity_splash

    /**
     * Order matters here: viewModel must be assigned before oneSignalRegistration, and the update
     * listener must be registered before the update flow can report DOWNLOADED to onStateUpdate.
     */
    override fun onCreatedFinished() {
        viewModel = splashViewModel
        viewModel.oneSignalRegistration(this, oneSignalAppId)

        try {
            // An icon switch that throws is only printed, so a failure here never stops the
            // launch.
            if (pref.appIcon == APPICON.DARK)
                darkAppIcon(this)
            else
                lightAppIcon(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        startClient()

        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.registerListener(this)
        // Task that resolves with the current update info.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener {
            // A null staleness fails the check and goes to mainCode; any known staleness, even 0
            // days, passes, so every available flexible update is offered at once.
            if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && it.clientVersionStalenessDays() != null && it.clientVersionStalenessDays()!! >= 0
                && it.isUpdateTypeAllowed(
                    AppUpdateType.FLEXIBLE
                )
            ) {
                // Request code 1002 is matched in onActivityResult. On RESULT_OK nothing continues
                // there; routing then waits for the DOWNLOADED state and the snackbar's delayed
                // mainCode.
                appUpdateManager.startUpdateFlowForResult(it, AppUpdateType.FLEXIBLE, this, 1002)
            } else {
                Timber.d("it.updateAvailability(): ${it.updateAvailability()}        it.clientVersionStalenessDays(): ${it.clientVersionStalenessDays()}")
                mainCode()
            }
        }.addOnFailureListener {
            // The tree check skips building the message, whose template would otherwise still run
            // printStackTrace, when no Timber tree is planted.
            if (Timber.treeCount() > 0)
                Timber.d("error: ${it.printStackTrace()}")
            // A failed update query never blocks startup; routing goes on as if no update existed.
            mainCode()
        }
    }

    @SuppressLint("DefaultLocale")
    fun startClient() {
        try {
            billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener { billingResult, purchases -> }
                .build()

            // The callback runs asynchronously, so premium preferences are written whenever Play
            // answers, independent of routing in mainCode.
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // The purchase history is only logged; premium state comes from
                        // queryPurchases below.
                        billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP) { p0, p1 ->
                            if (p1 != null) {
                                for (index in p1) {
                                    Timber.d("quertPurchase: -> ${index.originalJson}")
                                }
                            }

                        }
                        val purchaseResult =
                            billingClient.queryPurchases(BillingClient.SkuType.SUBS)
                        // No active subscriptions resets to the free tier: type BW1, not premium
                        // and expire time "0".
                        if (purchaseResult.purchasesList.isNullOrEmpty()) {
                            pref.premiumType = PREMIUM_TYPE.BW1
                            pref.setPremium(false)
                            pref.setExpireTime("0")
                        } else {
                            // These flags gather results across the whole list. boostWifi stays
                            // true once any purchased boost SKU is seen, but expireTime is
                            // overwritten by each PURCHASED entry, so the last one in list order
                            // sets it.
                            var premium = false
                            var expireTime = "0"
                            var isAppColle = false
                            var boostWifi = false
                            purchaseResult?.purchasesList?.let {
                                for (index in it) {
                                    Timber.d("queryPurchaseHistoryAsync ----> $index")
                                    // Purchases in any other state, such as pending, are skipped.
                                    // A list holding only those falls through to the BW1 reset
                                    // below.
                                    if (index.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                        isAppColle = true
                                        premium = true
                                        pref.setPremium(true)
                                        if (index.sku == "com.fast.vpn.monthly.boost") {
                                            boostWifi = true
                                            // Example: a boost purchase with purchaseTime 1000
                                            // stores expireTime "2629801000". The premium SKU adds
                                            // the same offset, and any other SKU adds 31557600000.
                                            expireTime =
                                                (index.purchaseTime + 2629800000L ).toString()
                                        } else if (index.sku == "com.fast.vpn.monthly.premium") {
                                            expireTime =
                                                (index.purchaseTime + 2629800000L).toString()
                                        } else
                                            expireTime =
                                                    (index.purchaseTime + 31557600000L).toString()
                                    }
                                }
                            }

                            // isAppColle is set together with premium, so this picks BW3 whenever
                            // any purchased boost SKU was found; other purchases give BW2.
                            if (boostWifi && isAppColle) {
                                pref.premiumType = PREMIUM_TYPE.BW3
                                pref.setExpireTime(expireTime)
                            } else if (premium) {
                                pref.premiumType = PREMIUM_TYPE.BW2
                                pref.setExpireTime(expireTime)
                            } else {
                                pref.premiumType = PREMIUM_TYPE.BW1
                                pref.setPremium(false)
                                pref.setExpireTime("0")
                            }
                        }
                    }
                }

                override fun onBillingServiceDisconnected() {
                    Timber.wtf("onBillingServiceDisconnected")
                }
            })
        } catch (e: Exception) {
        }
    }

    /**
     * Entry point for routing, safe to call again: the offline dialog, loginFailed and the
     * E_DATA_NOT_FOUND path all re-enter it. It reads the current intent, so an intent stored by
     * onNewIntent is seen on the next run.
     */
    fun mainCode() {
        if (AppStatus.getInstance(this).isOnline) {
            // The secure device id is stored uppercased on every online launch, before any login
            // call that may use it.
            pref.setDeviceId(
                Settings.Secure.getString(
                    contentResolver,
                    Settings.Secure.ANDROID_ID
                ).uppercase()
            )
            pref.setLocalCountryCode(getCountryCode(this))
            Timber.d("deviceId: ${pref.getDeviceId()} , localCountryCode: ${pref.getLocalCountryCode()}")

            if (intent != null) {
                if (Timber.treeCount() > 0)
                    Timber.d("intent.action: ${intent.action}")
                intent?.let { intent ->
                    if (Timber.treeCount() > 0)
                        Timber.d("intent.dataString: ${intent.dataString}")
                    // A non-empty data string is treated as a link. Only links containing
                    // resetPassword open the reset page; any other link goes to mainContinue.
                    if (!intent.dataString.isNullOrEmpty()) {
                        intent.dataString?.let { url ->
                            if (url.contains("resetPassword")) {
                                // The client is set up with an empty header map, so the reset page
                                // starts with no stored token attached.
                                Rapi.init(this, "https://api.service.example/app/api/", WeakHashMap(), 120)

                                val resetPasswordIntent = Intent(this, ResetPasswordActivity::class.java)
                                var token = ""
                                var mail = ""
                                try {
                                    token = url.split("=")[1].split("&")[0]
                                } catch (e: Exception) {
                                }
                                resetPasswordIntent.putExtra("token", token)
                                try {
                                    mail = url.split("=")[2]
                                } catch (e: Exception) {
                                }
                                resetPasswordIntent.putExtra("mail", mail)

                                // This activity is not finished here, so it stays below the reset
                                // page in the back stack.
                                startActivity(resetPasswordIntent)
                            } else
                                mainContinue()
                        }
                    } else {
                        // The template turns a null dataString into the text "null", so a null
                        // data string goes to mainContinue and only an empty one reaches the
                        // extras check.
                        if ("${intent.dataString}" == "null") {
                            mainContinue()
                        } else {
                            intent.extras?.let {
                                if (Timber.treeCount() > 0)
                                    Timber.d("it.extras: ${intent.extras}")
                                // Only the extra "next" equal to login_page takes the dedicated
                                // path; any other value, or none, falls to mainContinue.
                                when (it.getString("next")) {
                                    "login_page" -> {
                                        // Unlike the reset link, this path sends the stored access
                                        // token as the Authorization header on the device login.
                                        Rapi.init(
                                            this,
                                            "https://api.service.example/app/api/",
                                            WeakHashMap<String, String>().apply {
                                                put(
                                                    "Authorization",
                                                    pref.getAccessToken()
                                                )
                                            },
                                            120
                                        )

                                        viewModel.login(
                                            "asdasdasdasd",
                                            android.os.Build.VERSION.RELEASE
                                        ) { data ->
                                            data?.data?.let { responseData ->
                                                pref.setAccessToken("${responseData.type} ${responseData.token}")
                                                pref.setServerDeviceId("${responseData.deviceId}")
                                                Timber.d("android.os.Build.VERSION ---> ${android.os.Build.VERSION.RELEASE} ----- ${android.os.Build.VERSION.SDK_INT}-------${android.os.Build.VERSION.INCREMENTAL}")
                                                // Unlike mainContinue, the stored mail and password
                                                // are sent even when empty.
                                                viewModel.loginPassword(
                                                    pref.getMail(),
                                                    pref.getPassword()
                                                ) { loginResponse ->
                                                    loginResponse?.let {
                                                        loginResponse.data?.let {
                                                            pref.setAccessToken("${responseData.type} ${responseData.token}")
                                                            finish()
                                                            overridePendingTransition(
                                                                R.anim.fade_in,
                                                                R.anim.fade_out
                                                            )
                                                            // Both screens are started so that sign-in opens on
                                                            // top of the main screen, and the slide animation
                                                            // applies to the sign-in page.
                                                            start(MainActivity::class.java)
                                                            start(SignInActivity::class.java)
                                                            overridePendingTransition(
                                                                R.anim.slide_in_up,
                                                                R.anim.slide_out_up
                                                            )
                                                        } ?: run {
                                                            if (Timber.treeCount() > 0)
                                                                Timber.d("loginResponse.error: ${loginResponse.error}")

                                                            when (loginResponse.error) {
                                                                "E_DATA_NOT_FOUND" -> {
                                                                    pref.setMail("")
                                                                    pref.setPassword("")
                                                                    // The account is cleared and the whole routing is
                                                                    // rerun with the same intent.
                                                                    mainCode()
                                                                }
                                                                else -> openMainAndSignIn()
                                                            }
                                                        }
                                                    } ?: openMainAndSignIn()
                                                }
                                            } ?: loginFailed()
                                        }
                                    }
                                    else -> {
                                        mainContinue()
                                    }
                                }

                            } ?: run {
                                if (Timber.treeCount() > 0)
                                    Timber.d("intent.data ${intent.data}")
                                mainContinue()
                            }
                        }
                    }
                }
            } else {
                mainContinue()
            }
        } else {
            // Offline launches stop here until the user confirms; OK retries the whole check after
            // a 2 s delay unless the activity is finishing.
            val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogTheme))
            builder.setTitle("No Internet Connection")

            builder.setMessage("You don't have an internet connection, please try again later!")

            builder.setPositiveButton("OK") { _, _ ->
                Handler().postDelayed({
                    if (!isFinishing) mainCode()
                }, 2000)
            }
            builder.show()
        }
    }

    /**
     * Always logs the device in first and stores its token and server device id. The password
     * login runs only when both mail and password are stored.
     */
    fun mainContinue() {
        // The header map is filled from the token stored so far, before this call refreshes it.
        Rapi.init(
            this, "https://api.service.example/app/api/", WeakHashMap<String, String>().apply {
                put("Authorization", pref.getAccessToken())
            }, 120
        )

        Timber.d("android.os.Build.VERSION ---> ${android.os.Build.VERSION.RELEASE} ----- ${android.os.Build.VERSION.SDK_INT}-------${android.os.Build.VERSION.INCREMENTAL}")

        viewModel.login("asdasdasdasd", android.os.Build.VERSION.RELEASE) { data ->
            data?.data?.let { responseData ->
                pref.setAccessToken("${responseData.type} ${responseData.token}")
                pref.setServerDeviceId("${responseData.deviceId}")

                // Without a stored account the device token is enough, and the main screen opens
                // directly.
                if (pref.getMail().length > 0 && pref.getPassword().length > 0) {
                    viewModel.loginPassword(pref.getMail(), pref.getPassword()) { loginResponse ->
                        loginResponse?.let {
                            loginResponse.data?.let {
                                pref.setAccessToken("${responseData.type} ${responseData.token}")
                                finish()
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                                start(MainActivity::class.java)
                            } ?: run {
                                when (loginResponse.error) {
                                    "E_DATA_NOT_FOUND" -> {
                                        pref.setMail("")
                                        pref.setPassword("")
                                        // Example: a rejected account clears mail and password, so
                                        // this second pass takes the no-account branch and opens
                                        // the main screen, and the recursion stops after one
                                        // level.
                                        mainContinue()
                                    }
                                    // Another refusal keeps the stored account; the device goes on
                                    else -> { finish(); start(MainActivity::class.java) }
                                }
                            }
                        } ?: run { finish(); start(MainActivity::class.java) }
                    }
                } else {
                    finish()
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                    start(MainActivity::class.java)
                }
            } ?: loginFailed()
        }
    }

    // After a reset the stored password may be stale: the sign-in page asks for the new one
    private fun openMainAndSignIn() {
        // Unlike the login_page success path, no slide animation is applied before sign-in opens.
        finish()
        start(MainActivity::class.java)
        start(SignInActivity::class.java)
    }

    // The device login got no token: the app can't go on, so say so and try again on OK
    private fun loginFailed() {
        val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogTheme))
        builder.setMessage(getString(R.string.sunucularla_etkilesim_kurulmadi))
        // OK restarts from mainCode, so connectivity and the intent routing are checked again.
        builder.setPositiveButton(getString(R.string.ok)) { _, _ -> mainCode() }
        builder.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed update flow goes on with the installed version
        if (requestCode == 1002 && resultCode != RESULT_OK) mainCode()
    }

    /**
     * Only DOWNLOADED changes the flow; DOWNLOADING just logs progress, and any other status is
     * ignored.
     */
    override fun onStateUpdate(state: InstallState) {
        Log.d("InstallStatus", state.toString())
        when (state.installStatus()) {
            InstallStatus.DOWNLOADED -> {
                popupSnackbarForCompleteUpdate()
            }

            InstallStatus.DOWNLOADING -> {
                val bytesDownloaded = state.bytesDownloaded()
                val totalBytesToDownload = state.totalBytesToDownload()
                Log.d("ONSTATEUPDATE", "bytesDownloaded: $bytesDownloaded")
                Log.d("ONSTATEUPDATE", "totalBytesToDownload: $totalBytesToDownload")
            }
            else -> {
            }
        }
    }

    /**
     * The snackbar stays until RESTART is tapped, which installs the downloaded update. Routing
     * resumes 3 s later either way, so the launch is not held up waiting for that choice.
     */
    fun popupSnackbarForCompleteUpdate() {

        val snackbar =
            Snackbar.make(binding.clMain, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", {
            appUpdateManager.completeUpdate()
        })
        snackbar.setActionTextColor(Color.parseColor("#FFFFFF"));
        snackbar.show();

        Handler().postDelayed({
            // The finishing check keeps the delayed routing from starting new screens once this
            // activity is closing.
            if (!isFinishing) mainCode()
        }, 3000)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // This pairs with the registrations in onCreatedFinished and onResume, so the Play
            // update manager stops calling a destroyed activity.
            appUpdateManager.unregisterListener(this)
        } catch (e: Exception) {
            if (Timber.treeCount() > 0)
                Timber.d("error: ${e.printStackTrace()}")
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Registers again on every resume, so a return from the update flow still receives
            // install states.
            appUpdateManager.registerListener(this)
        } catch (e: Exception) {
            if (Timber.treeCount() > 0)
                Timber.d("error: ${e.printStackTrace()}")
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets a later mainCode read the new link or extras, but
        // routing is not started here.
        setIntent(intent)
        if (Timber.treeCount() > 0)
            Timber.d("intent ${intent?.action} ---- ${intent?.data} ----- ${intent?.extras}")
    }
}
