/*
 * Shows a web page whose address and heading arrive as the "url" and "title" extras of the
 * launching intent, with a back button that closes the screen. The nested client keeps http and
 * https links inside the WebView and hands any other scheme to an outside app. After a page
 * finishes loading, the client shows a feedback panel. That panel's button opens a mail composer
 * whose body carries the device id from the activity's preferences.
 */
package com.soldemex.appx.ui.page_detail

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.soldemex.appx.R
import com.soldemex.appx.base.BaseActivity
import com.soldemex.appx.databinding.ActivityPageDetailBinding
import com.soldemex.appx.util.clickListener
import com.soldemex.appx.util.invisibleAlpha
import com.soldemex.appx.util.visibleAlpha
import org.koin.androidx.viewmodel.ext.android.viewModel

class PageDetailActivity : BaseActivity<PageDetailViewModel, ActivityPageDetailBinding>() {
    override fun getLayoutRes() = R.layout.activity_page_detail

    val pageDetailViewModel by viewModel<PageDetailViewModel>()

    override fun getViewModel() = PageDetailViewModel::class.java

    override fun onCreatedFinished() {
        setViewModel(pageDetailViewModel)

        val bundle = intent.extras
        // With no extras at all, the heading and WebView stay empty and only the back button is
        // wired.
        if (bundle != null) {
            val url = bundle.getString("url")
            val title = bundle.getString("title")

            binding.txtPageTitle.text = title

            // A missing url still sets the heading but leaves the WebView unloaded.
            if (url != null) {
                //webview
                binding.webView.webViewClient = InAppWebViewClient(this)
                binding.webView.settings.loadsImagesAutomatically = true
                binding.webView.settings.javaScriptEnabled = true
                binding.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
                // Passing true also drops disk-cached files, so the page loaded below is not
                // served from an earlier cache.
                binding.webView.clearCache(true)

                binding.webView.loadUrl("about:blank")
                binding.webView.reload()
                binding.webView.loadUrl(url)
            }
        }

        binding.imgBack.clickListener {
            finish()
        }
    }

    /**
     * Keeps web links inside this WebView (other links go to the app that handles them) and shows the feedback panel once a page has loaded.
     */
    private class InAppWebViewClient constructor(var activity: PageDetailActivity) : WebViewClient() {
        /**
         * Returning true after loading the url ourselves stops web links from leaving the app for
         * an external browser; a mail, phone or other link goes to the app that handles it.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            // The prefix test also matches "https"; a link such as "mailto:" or "tel:" goes to
            // ACTION_VIEW instead.
            if (url != null && !url.startsWith("http")) {
                // An error from startActivity, such as no app for the scheme, is swallowed, and
                // the link is still consumed.
                try { view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) } catch (e: Exception) { }
                return true
            }
            view.loadUrl(url.toString())
            return true
        }

        /**
         * Runs after each finished load, so the panel is shown again and both listeners are
         * reassigned every time.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            activity.binding.clGiveFeedback.visibleAlpha()
            activity.binding.llLikeUnlike.setOnClickListener {
                activity.binding.clGiveFeedback.invisibleAlpha()
            }

            activity.binding.slBtnGiveFeedback.clickListener {
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf("helpdesk@support-desk.example"))
                    putExtra(Intent.EXTRA_SUBJECT, "SoldeMex Support")
                    putExtra(Intent.EXTRA_TEXT, "USERID: ${activity.pref.getDeviceId()}\n")
                }
                // With no app that resolves the intent, the button click does nothing.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                }
            }
        }
    }
}
