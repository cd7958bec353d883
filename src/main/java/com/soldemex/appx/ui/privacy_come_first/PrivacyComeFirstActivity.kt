package com.soldemex.appx.ui.privacy_come_first

import com.soldemex.appx.R
import com.soldemex.appx.base.BaseActivity
import com.soldemex.appx.databinding.ActivityPrivacyComeFirstBinding
import com.soldemex.appx.util.clickListener
import com.soldemex.appx.util.startWebView
import org.koin.androidx.viewmodel.ext.android.viewModel

class PrivacyComeFirstActivity :
    BaseActivity<PrivacyComeFirstViewModel, ActivityPrivacyComeFirstBinding>() {
    val privacyComeFirstViewModel: PrivacyComeFirstViewModel by viewModel()

    override fun getLayoutRes(): Int {
        return R.layout.activity_privacy_come_first
    }

    override fun getViewModel(): Class<PrivacyComeFirstViewModel> {
        return PrivacyComeFirstViewModel::class.java
    }

    /**
     * Hands the Koin-injected instance to the base class field before any click listener is set
     * up.
     */
    override fun onCreatedFinished() {
        viewModel = privacyComeFirstViewModel

        //User accepts the privacy policy
        binding.slAcceptContinue.clickListener {
            // The flag is stored before finish() so the choice persists; finishing alone would
            // return to the screen below without recording acceptance.
            pref.setPrivacyAccept(true)
            finish()
        }

        //User wants to leave the app
        binding.txtDontAcceptAndQuit.clickListener {
            // Declining goes through the same back path, so it also clears the whole task.
            onBackPressed()
        }

        //Opens the privacy policy web page
        binding.txtPrivacyPolicy.clickListener {
            startWebView(this, getString(R.string.privacy_policy), "https://www.app-vendor.example/privacy/")
        }
    }

    //Back closes this activity together with the ones below it in the task
    override fun onBackPressed() {
        // finishAffinity ends every activity below this one in the task, so no screen stays
        // reachable without acceptance.
        finishAffinity()
    }

}
