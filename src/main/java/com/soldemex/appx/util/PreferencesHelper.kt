/*
 * Keeps a fixed set of named settings in the app's default SharedPreferences behind one lazily
 * created shared instance. Each setter writes through the same editor and calls commit(), which
 * writes synchronously on the calling thread before returning. Getters fall back to a per-key
 * default when a key is absent. Enum settings are stored as short strings and mapped back, with
 * unrecognized text turning into a default constant. clear() empties the whole default file, so
 * every key, including ones not declared here, returns to its default.
 */
package com.soldemex.appx.util

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.soldemex.appx.model.PREMIUM_TYPE
import com.soldemex.appx.ui.settings.APPICON

class PreferencesHelper private constructor(context: Context) {
    private val mPreferences: SharedPreferences
    /**
     * Created once and shared by all setters; because each put is followed at once by commit(),
     * every call writes only its own change.
     */
    private val mEditor: SharedPreferences.Editor

    companion object {
        private var instance: PreferencesHelper? = null
        const val PROP_IS_PREMIUM = "prop.is.premium"
        const val PROP_IS_BOOST = "prop.is.boost"
        const val PROP_ACCOUNT_PASSWORD = "prop.account.password"
        const val PROP_ACCOUNT_MAIL = "prop.account.mail"
        const val PROP_DEVICES = "prop.devices"
        const val PROP_EXPIRE_TIME = "prop.expire.time"
        const val PROP_RESET_PASSWORD_TIMEOUT = "prop.reset.password.timeout"
        const val PROP_SERVER_DEVICE_ID = "prop.server.device.id"
        const val PROP_PREMIUM_TYPE = "prop.premium.type"
        const val PROP_LAST_VPN_CONNECT_DATE = "prop.last.vpn.connect.date"
        const val PROP_APP_ICON = "prop.light.app.icon"
        const val PROP_PRIVACY_ACCEPT = "prop.privacy.accept"
        const val PROP_FIRST_APP_OPEN = "prop.first.app.open"
        const val PROP_LAST_SELECTED_SERVER_CATEGORY_ID = "prop.last.selected.server.category.id"
        const val PROP_LAST_SELECTED_SERVER_ID = "prop.last_selected_server_id"
        const val PROP_NOTIFICATION_TOKEN = "prop.notification.token"
        const val PROP_USER_INFO = "prop.user.login.info"
        const val PROP_ACCESS_TOKEN = "prop.access.token"
        const val PROP_DEVICE_ID = "prop.device.id"
        const val PROP_LOCAL_COUNTRY_CODE = "prop.local.country.code"
        const val PROP_CURRENT_SERVER = "prop.current.server"
        const val PROP_CURRENT_SERVER_ICO = "prop.current.server.ico"

        /**
         * The first call builds the instance with its context; later calls return that instance
         * and ignore their context argument.
         */
        fun getInstance(context:Context): PreferencesHelper {
            if (instance == null) {
                instance = PreferencesHelper(context)
            }
            return instance as PreferencesHelper
        }
    }

    init {
        // The constructor context is used only here; the instance keeps the SharedPreferences and
        // never stores the context.
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        mEditor = mPreferences.edit()
    }

    var appIcon: APPICON
        get() {
            // Stored as "dark" or "light"; an absent key or any other text reads back as LIGHT.
            val appIcon = mPreferences.getString(PROP_APP_ICON, "light")
            if (appIcon == "dark") return APPICON.DARK
            return APPICON.LIGHT
        }
        set(appIcon) {
            mEditor.putString(PROP_APP_ICON,
                if (appIcon == APPICON.DARK) "dark" else "light")
            mEditor.commit()
        }

    /**
     * Expiry is kept as text with "0" as the default, so callers parse it themselves.
     */
    fun getExpireTime(): String {
        return mPreferences.getString(PROP_EXPIRE_TIME, "0")!!
    }

    fun setExpireTime(expireTime: String) {
        mEditor.putString(PROP_EXPIRE_TIME, expireTime)
        mEditor.commit()
    }

    var premiumType: PREMIUM_TYPE
        get() {
            // An absent key or unrecognized text maps to BW1; for example, a stored "BW4" reads
            // back as BW1.
            val premiumType = mPreferences.getString(PROP_PREMIUM_TYPE, "BW1")
            when (premiumType) {
                "BW1" -> return PREMIUM_TYPE.BW1
                "BW2" -> return PREMIUM_TYPE.BW2
                "BW3" -> return PREMIUM_TYPE.BW3
            }
            return PREMIUM_TYPE.BW1
        }
        set(premiumType) {
            // Because this when is an expression, adding a PREMIUM_TYPE constant fails to compile
            // here until it gets a branch, while the getter would silently read the new value back
            // as BW1 unless its when is extended too.
            mEditor.putString(PROP_PREMIUM_TYPE, when (premiumType) {
                PREMIUM_TYPE.BW1 -> "BW1"
                PREMIUM_TYPE.BW2 -> "BW2"
                PREMIUM_TYPE.BW3 -> "BW3"
            })
            mEditor.commit()
        }

    fun getLastVpnConnectDate(): Long {
        return mPreferences.getLong(PROP_LAST_VPN_CONNECT_DATE, 0)
    }

    fun setLastVpnConnectDate(lastVpnConnectDate: Long) {
        mEditor.putLong(PROP_LAST_VPN_CONNECT_DATE, lastVpnConnectDate)
        mEditor.commit()
    }

    fun getPrivacyAccept(): Boolean {
        return mPreferences.getBoolean(PROP_PRIVACY_ACCEPT, false)
    }

    fun setPrivacyAccept(privacyAccept: Boolean) {
        mEditor.putBoolean(PROP_PRIVACY_ACCEPT, privacyAccept)
        mEditor.commit()
    }

    fun getFirstAppOpen(): Boolean {
        return mPreferences.getBoolean(PROP_FIRST_APP_OPEN, false)
    }

    fun setFirstAppOpen(isFirstAppOpen: Boolean) {
        mEditor.putBoolean(PROP_FIRST_APP_OPEN, isFirstAppOpen)
        mEditor.commit()
    }

    fun getServerDeviceId(): String {
        return mPreferences.getString(PROP_SERVER_DEVICE_ID, "")!!
    }

    fun setServerDeviceId(serverDeviceId: String) {
        mEditor.putString(PROP_SERVER_DEVICE_ID, serverDeviceId)
        mEditor.commit()
    }

    fun getResetPasswordTimeout(): Long {
        return mPreferences.getLong(PROP_RESET_PASSWORD_TIMEOUT, 0)
    }

    fun setResetPasswordTimeout(resetPasswordTimeout: Long) {
        mEditor.putLong(PROP_RESET_PASSWORD_TIMEOUT, resetPasswordTimeout)
        mEditor.commit()
    }

    /**
     * An absent key gives an empty set; setDevices replaces the stored set as a whole rather than
     * merging.
     */
    fun getDevices(): Set<String> {
        return mPreferences.getStringSet(PROP_DEVICES, setOf())!!
    }

    fun setDevices(devices: Set<String>) {
        mEditor.putStringSet(PROP_DEVICES, devices)
        mEditor.commit()
    }

    fun getPassword(): String {
        return mPreferences.getString(PROP_ACCOUNT_PASSWORD, "")!!
    }

    fun setPassword(password: String) {
        mEditor.putString(PROP_ACCOUNT_PASSWORD, password)
        mEditor.commit()
    }

    fun getMail(): String {
        return mPreferences.getString(PROP_ACCOUNT_MAIL, "")!!
    }

    fun setMail(mail: String) {
        mEditor.putString(PROP_ACCOUNT_MAIL, mail)
        mEditor.commit()
    }

    /**
     * This is read-only and written only through setBoost; isPremium and setPremium below follow
     * the same pairing.
     */
    val isBoost: Boolean
        get() = mPreferences.getBoolean(PROP_IS_BOOST, false)

    fun setBoost(boost: Boolean) {
        mEditor.putBoolean(PROP_IS_BOOST, boost)
        mEditor.commit()
    }

    fun setPremium(premium: Boolean) {
        mEditor.putBoolean(PROP_IS_PREMIUM, premium)
        mEditor.commit()
    }

    val isPremium: Boolean
        get() = mPreferences.getBoolean(PROP_IS_PREMIUM, false)

    fun getLastSelectedServerCategoryId(): String {
        return mPreferences.getString(PROP_LAST_SELECTED_SERVER_CATEGORY_ID, "")!!
    }

    fun setLastSelectedServerCategoryId(lastSelectedServerCategoryId: String) {
        mEditor.putString(PROP_LAST_SELECTED_SERVER_CATEGORY_ID,
            lastSelectedServerCategoryId)
        mEditor.commit()
    }

    fun getLastSelectedServerId(): String {
        return mPreferences.getString(PROP_LAST_SELECTED_SERVER_ID, "")!!
    }

    fun setLastSelectedServerId(lastSelectedServerId: String) {
        mEditor.putString(PROP_LAST_SELECTED_SERVER_ID, lastSelectedServerId)
        mEditor.commit()
    }

    /**
     * Unlike getDevices, the result is nullable, and an absent key yields an empty LinkedHashSet.
     */
    fun getUserInfoSet(): MutableSet<String?>? {
        return mPreferences.getStringSet(PROP_USER_INFO, LinkedHashSet())
    }

    /**
     * Passing null removes the key, so the getter returns its empty default again.
     */
    fun setUserInfoSet(userInfoSet: MutableSet<String>?) {
        mEditor.putStringSet(PROP_USER_INFO, userInfoSet)
        mEditor.commit()
    }

    /**
     * Without a stored token, this falls back to a fixed non-empty text rather than an empty
     * string or null.
     */
    val notificationToken: String?
        get() = mPreferences.getString(PROP_NOTIFICATION_TOKEN, "yok")

    fun setNotificationToken(notificationToken: String?) {
        // A null argument throws NullPointerException here, before anything is written.
        mEditor.putString(PROP_NOTIFICATION_TOKEN, notificationToken!!)
        mEditor.commit()
    }

    fun getAccessToken(): String {
        return mPreferences.getString(PROP_ACCESS_TOKEN, "")!!
    }

    fun setAccessToken(accessToken: String) {
        mEditor.putString(PROP_ACCESS_TOKEN, accessToken)
        mEditor.commit()
    }

    fun getDeviceId(): String {
        return mPreferences.getString(PROP_DEVICE_ID, "")!!
    }

    fun setDeviceId(deviceId: String) {
        mEditor.putString(PROP_DEVICE_ID, deviceId)
        mEditor.commit()
    }

    /**
     * Passing null removes the key, so getLocalCountryCode falls back to "TR" again.
     */
    fun setLocalCountryCode(localCountryCode: String?) {
        mEditor.putString(PROP_LOCAL_COUNTRY_CODE, localCountryCode)
        mEditor.commit()
    }

    fun getLocalCountryCode(): String? {
        return mPreferences.getString(PROP_LOCAL_COUNTRY_CODE, "TR")
    }

    /**
     * Reads as an empty string when unset; assigning null removes the key. currentServerIco below
     * behaves the same way.
     */
    var currentServer: String?
        get() = mPreferences.getString(PROP_CURRENT_SERVER, "")
        set(currentServer) {
            mEditor.putString(PROP_CURRENT_SERVER, currentServer)
            mEditor.commit()
        }

    var currentServerIco: String?
        get() = mPreferences.getString(PROP_CURRENT_SERVER_ICO, "")
        set(currentServerIco) {
            mEditor.putString(PROP_CURRENT_SERVER_ICO, currentServerIco)
            mEditor.commit()
        }

    /**
     * This removes every key in the default preferences file, not only the PROP_ constants, but
     * leaves NewUtils' "Utils" file untouched.
     */
    fun clear() {
        mEditor.clear()
        mEditor.commit()
    }
}
