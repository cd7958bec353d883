package com.soldemex.appx.util

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.telephony.TelephonyManager
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.soldemex.appx.ui.page_detail.PageDetailActivity
import java.util.Locale
import java.util.concurrent.TimeUnit

// Helpers the screens share. Several come in two call forms, as an extension and as a plain
// function taking the receiver first; the plain forms carry their own JVM names.

/** Throttled click (SafeClickListener); usable as `view.clickListener {}` or `view clickListener {}`. */
infix fun View.clickListener(action: (View) -> Unit) {
    setOnClickListener(SafeClickListener(onSafeClick = action))
}

@JvmName("clickListenerOn")
fun clickListener(view: View, action: (View) -> Unit) = view.clickListener(action)

/** The short press feedback every throttled click plays: a quick shrink and release. */
fun clickAnimation(view: View) {
    // The shrink takes 80 ms and the release 80 ms, 160 ms in all. If the shrink is cancelled, its
    // end action does not run and the view stays at 0.95.
    view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(80).withEndAction {
        view.animate().scaleX(1f).scaleY(1f).setDuration(80).start()
    }.start()
}

fun View.gone() {
    visibility = View.GONE
}

@JvmName("goneOn")
fun gone(view: View) = view.gone()

fun View.visible() {
    visibility = View.VISIBLE
}

@JvmName("visibleOn")
fun visible(view: View) = view.visible()

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Fades the view in from transparent. */
fun View.visibleAlpha() = fadeIn(300)

/** The slower fade-in of backdrops, in step with the 500 ms panels they sit behind. */
fun View.visibleAlpha2() = fadeIn(500)

private fun View.fadeIn(duration: Long) {
    // Cancelling drops a running fade-out's end action, so it cannot set INVISIBLE after this
    // fade-in starts.
    animate().cancel()
    // The fade starts from 0 even when the view was already fully visible.
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration).start()
}

/** Fades the view out, then leaves it INVISIBLE. */
fun View.invisibleAlpha() {
    // This stops a fade-in still in progress, so the two do not fight over alpha.
    animate().cancel()
    // The view stays VISIBLE, and can still be tapped, until the fade ends.
    animate().alpha(0f).setDuration(300).withEndAction { visibility = View.INVISIBLE }.start()
}

/**
 * toInt truncates. For example, 1.5 dp at density 2.75 is 4.125 px, which becomes 4.
 */
private fun View.dp(value: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

/** Sets the given margins, in dp; the ones not given stay as they are. */
fun View.margin(left: Float? = null, top: Float? = null, right: Float? = null, bottom: Float? = null) {
    // This throws ClassCastException when the parent's params are not MarginLayoutParams.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    left?.let { params.leftMargin = dp(it) }
    top?.let { params.topMargin = dp(it) }
    right?.let { params.rightMargin = dp(it) }
    bottom?.let { params.bottomMargin = dp(it) }
    // Reassigning the params is what triggers the new layout pass.
    layoutParams = params
}

/** Width in dp. */
fun View.setWidth(width: Int) {
    // Negative values are scaled too, so MATCH_PARENT or WRAP_CONTENT cannot be passed through
    // here.
    layoutParams = layoutParams.apply { this.width = dp(width.toFloat()) }
}

/** Height in dp. */
fun View.setHeight(height: Int) {
    layoutParams = layoutParams.apply { this.height = dp(height.toFloat()) }
}

/**
 * Makes each of [links] inside the text a clickable span drawn in the asset font [font];
 * [onClick] gets the tapped link.
 */
fun TextView.setLink(links: Array<String>, font: String, onClick: (String) -> Unit) {
    // The font is loaded on each call. A missing asset makes createFromAsset throw.
    val typeface = Typeface.createFromAsset(context.assets, font)
    val text = SpannableString(this.text)
    for (link in links) {
        // Only the first occurrence of each link gets a span.
        val start = text.indexOf(link)
        if (start < 0) continue
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick(link)

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.typeface = typeface
            }
        }, start, start + link.length, 0)
    }
    this.text = text
    // Without LinkMovementMethod the spans never receive taps.
    movementMethod = LinkMovementMethod.getInstance()
}

/** The same with the font named last in the array: `arrayOf(link…, font)`. */
fun TextView.setLink(linksAndFont: Array<String>, onClick: (String) -> Unit) =
    setLink(linksAndFont.copyOfRange(0, linksAndFont.size - 1), linksAndFont.last(), onClick)

fun Context.start(activity: Class<*>) {
    startActivity(Intent(this, activity))
}

@JvmName("startFrom")
fun start(context: Context, activity: Class<*>) = context.start(activity)

/** Opens [url] under [title] in PageDetailActivity. */
fun Context.startWebView(title: String, url: String) {
    // The extra keys "title" and "url" are what the page screen is given.
    startActivity(Intent(this, PageDetailActivity::class.java)
        .putExtra("title", title)
        .putExtra("url", url))
}

@JvmName("startWebViewFrom")
fun startWebView(context: Context, title: String, url: String) = context.startWebView(title, url)

/** The FAQ page that AboutUsActivity opens; its help sections are headed by the page keys. */
private const val FAQ_URL = "https://app-site.example/faq/"

/** Opens the FAQ page at the section headed [key], e.g. "cantconnecth1". */
fun startPage(context: Context, title: String, key: String) =
    context.startWebView(title, "$FAQ_URL#$key")

/** Milliseconds as "mm:ss", or "hh:mm:ss" from one hour on. */
fun timeString(millis: Long): String {
    // Sub-second parts are dropped. For example, 61999 gives "01:01" and 3725000 gives "01:02:05".
    val seconds = TimeUnit.MILLISECONDS.toSeconds(millis)
    val hours = seconds / 3600
    return if (hours > 0) {
        String.format(Locale.US, "%02d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60)
    } else {
        String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }
}

/**
 * A byte count as "number unit", e.g. "1.5 MB/s", or in bits ("12.0 Mb/s") when [inBits].
 */
fun parseSpeed(bytes: Double, inBits: Boolean): String {
    // Bits use ×8 and steps of 1000, while bytes use steps of 1024. For example, 1,572,864 bytes
    // gives "1.5 MB/s", and 1,500,000 bytes in bits gives "12.0 Mb/s".
    var value = if (inBits) bytes * 8 else bytes
    val step = if (inBits) 1000.0 else 1024.0
    val units = if (inBits) arrayOf("b/s", "Kb/s", "Mb/s", "Gb/s") else arrayOf("B/s", "KB/s", "MB/s", "GB/s")
    var unit = 0
    // Scaling stops at the last unit, so very large values stay in GB/s, as in "2048.0 GB/s".
    while (value >= step && unit < units.size - 1) {
        value /= step
        unit++
    }
    return String.format(Locale.US, "%.1f %s", value, units[unit])
}

/** The device's country, upper case: the network's, else the SIM's, else the locale's. */
fun getCountryCode(context: Context): String {
    // The cast is nullable, so a device without the telephony service falls through to the locale.
    val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
    val code = telephony?.networkCountryIso.takeUnless { it.isNullOrEmpty() }
        ?: telephony?.simCountryIso.takeUnless { it.isNullOrEmpty() }
        ?: Locale.getDefault().country
    // Locale.US keeps the case mapping independent of the user's locale. An empty locale country
    // stays "".
    return code.uppercase(Locale.US)
}

/** The request's fields in one string, "key=value" pairs in key order joined by "&". */
fun combine(fields: Map<String, String>): String =
    fields.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" }

fun hideKeyboard(activity: Activity) {
    // When nothing has focus, the decor view's token is used.
    val view = activity.currentFocus ?: activity.window.decorView
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun CharSequence?.isValidEmail(): Boolean =
    !isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

@JvmName("isValidEmailText")
fun isValidEmail(text: CharSequence?) = text.isValidEmail()

// The launcher shows one of two activity-aliases of SplashActivity, declared in the manifest;
// LauncherLight is the one enabled at install.
private const val ALIAS_DARK = "com.soldemex.appx.LauncherDark"
private const val ALIAS_LIGHT = "com.soldemex.appx.LauncherLight"

private fun Context.launcherAlias(enabled: String, disabled: String) {
    // Enabling before disabling keeps one alias enabled at every step. DONT_KILL_APP leaves the
    // process running.
    packageManager.setComponentEnabledSetting(ComponentName(this, enabled),
        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
    packageManager.setComponentEnabledSetting(ComponentName(this, disabled),
        PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
}

/**
 * There is no counter here, so each call switches the launcher again.
 */
fun Context.darkAppIcon() = launcherAlias(ALIAS_DARK, ALIAS_LIGHT)

@JvmName("darkAppIconFor")
fun darkAppIcon(context: Context) = context.darkAppIcon()

/**
 * How often the light icon was applied since the last reset. Only the first call after a reset
 * switches the launcher, so the start-up call does not switch it again on every screen;
 * SettingsActivity resets it before a switch the user asks for.
 */
var lightAppIconCount = 0

fun Context.lightAppIcon() {
    // The post-increment compares the old value. 0 switches the icon and leaves 1, and later calls
    // only count up.
    if (lightAppIconCount++ == 0) launcherAlias(ALIAS_LIGHT, ALIAS_DARK)
}

@JvmName("lightAppIconFor")
fun lightAppIcon(context: Context) = context.lightAppIcon()
