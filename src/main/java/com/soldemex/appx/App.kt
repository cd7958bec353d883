/*
 * Sets up the application process for a strongSwan-based VPN client. In onCreate it starts Koin
 * dependency injection, registers a local certificate key store provider, loads native libraries,
 * and configures RevenueCat purchases and AppsFlyer attribution, in that order. attachBaseContext
 * runs before onCreate and installs MultiDex first, so classes in secondary dex files can be
 * loaded during startup.
 */
package com.soldemex.appx

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.multidex.MultiDex
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.sytanor.handyutils.initializeLog
import com.soldemex.appx.util.PreferencesHelper
import com.revenuecat.purchases.Purchases
import java.security.Security
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.strongswan.android.logic.StrongSwanApplication
import org.strongswan.android.security.LocalCertificateKeyStoreProvider

class App: StrongSwanApplication() {

    /**
     * Null until onCreate assigns the application context, after Koin has started.
     */
    var mContext: Context? = null
    private val AF_DEV_KEY = "APPSFLYER_DEV_KEY_PLACEHOLDER"


    override fun onCreate() {
        super.onCreate()
        // Koin starts before anything else in onCreate, so appModule definitions are available to
        // the rest of startup.
        loadKoin()
        mContext = applicationContext

        // Security.addProvider appends at the lowest priority and returns -1 without change if a
        // provider with that name is already installed.
        Security.addProvider(LocalCertificateKeyStoreProvider())

        // Below API 18, each library is loaded explicitly in this order; from API 18 on, only
        // androidbridge is loaded here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            System.loadLibrary("strongswan")
            System.loadLibrary("tpmtss")
            System.loadLibrary("tncif")
            System.loadLibrary("tnccs")
            System.loadLibrary("imcv")
            System.loadLibrary("charon")
            System.loadLibrary("ipsec")
        }

        System.loadLibrary("androidbridge")

        initializeLog(false)

        Purchases.debugLogsEnabled = true
        Purchases.configure(this, "REVENUECAT_API_KEY_PLACEHOLDER")
        // Purchases.sharedInstance is only usable after configure, so this call must follow it.
        Purchases.sharedInstance.collectDeviceIdentifiers()

        // Logs the attribution data reported by AppsFlyer
        val conversionListener: AppsFlyerConversionListener = object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
                // Used only for logging; a null map logs nothing.
                conversionData?.map {
                    Log.i("AppsFlyer", "conversion_attribute:  ${it.key} = ${it.value}")
                }
            }

            override fun onConversionDataFail(error: String?) {
                Log.e("AppsFlyerError", "error onAttributionFailure :  $error")
            }

            override fun onAppOpenAttribution(conversionData: Map<String, String>?) {
                conversionData?.map {
                    Log.d("AppsFlyer", "onAppOpen_attribute: ${it.key} = ${it.value}")
                }
            }

            // Uses the same message text as onConversionDataFail, so the log line alone does not
            // tell the two failures apart.
            override fun onAttributionFailure(error: String?) {
                Log.e("AppsFlyerError", "error onAttributionFailure :  $error")
            }
        }

        // init registers the listener with the key, and start then begins tracking; start depends
        // on init having run first.
        AppsFlyerLib.getInstance().init(AF_DEV_KEY, conversionListener, this)
        AppsFlyerLib.getInstance().start(this)

    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    protected fun getPref(): PreferencesHelper? {
        return PreferencesHelper.getInstance(this)
    }

    /**
     * startKoin may run only once per process, and in this code it is called only from onCreate.
     */
    private fun loadKoin(){
        startKoin {
            androidContext(this@App)
            modules(appModule)
            loadKoinModules(appModule)
        }
    }
}
