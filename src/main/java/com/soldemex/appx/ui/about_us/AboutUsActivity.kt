/*
 * Shows the about screen. After the base class finishes creating the activity, the Koin view model
 * is bound, and each of the four rows passes a localized title and a fixed URL to startWebView.
 * The back image and the system back button share one exit path with the same slide animation.
 */
package com.soldemex.appx.ui.about_us

import com.soldemex.appx.R
import com.soldemex.appx.base.BaseActivity
import com.soldemex.appx.databinding.ActivtyAboutUsBinding
import com.soldemex.appx.util.clickListener
import com.soldemex.appx.util.startWebView
import org.koin.androidx.viewmodel.ext.android.viewModel

class AboutUsActivity: BaseActivity<AboutUsViewModel, ActivtyAboutUsBinding>() {

    override fun getLayoutRes(): Int = R.layout.activty_about_us

    override fun getViewModel(): Class<AboutUsViewModel> = AboutUsViewModel::class.java

    /**
     * Koin's viewModel() delegate is lazy, so the instance is resolved on first access in
     * onCreatedFinished.
     */
    val aboutUsViewModel: AboutUsViewModel by viewModel()

    override fun onCreatedFinished() {
        binding.run {
            // The Koin view model is handed to the base class before the row click handlers are
            // attached.
            setViewModel(aboutUsViewModel)

            binding.clRow1.clickListener{
                startWebView(getString(R.string.faq), "https://app-site.example/faq/")
            }

            binding.clRow2.clickListener{
                startWebView(getString(R.string.terms_of_usage), "https://app-site.example/terms/")
            }

            binding.clRow3.clickListener{
                startWebView(getString(R.string.privacy_policy), "https://app-site.example/privacy/")
            }

            binding.clRow4.clickListener{
                startWebView(getString(R.string.subscription_info), "https://www.app-site.example/subscription/")
            }

            // Going through onBackPressed keeps the custom exit animation on this button too.
            binding.imgBack.clickListener{
                onBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so this animation pair replaces the default transition when the
        // activity closes.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
