/*
 * Shows a help screen of twelve rows grouped as payment, connection problems, website access and
 * profile. Each row's click hands startPage a localized title and a fixed key string. The view
 * model comes lazily from Koin and is given to the base class in onCreatedFinished. The back arrow
 * and the system back both go through onBackPressed, which adds a slide animation on exit.
 */
package com.soldemex.appx.ui.question

import com.soldemex.appx.R
import com.soldemex.appx.base.BaseActivity
import com.soldemex.appx.databinding.ActivityQuestionBinding
import com.soldemex.appx.util.clickListener
import com.soldemex.appx.util.startPage
import org.koin.androidx.viewmodel.ext.android.viewModel

class QuestionActivity : BaseActivity<QuestionViewModel, ActivityQuestionBinding>() {
    /**
     * Koin creates this on first access, which happens in onCreatedFinished, and injects its
     * PreferencesHelper.
     */
    val questionViewModel: QuestionViewModel by viewModel()

    override fun getLayoutRes(): Int {
        return R.layout.activity_question
    }

    override fun getViewModel(): Class<QuestionViewModel> {
        return QuestionViewModel::class.java
    }

    override fun onCreatedFinished() {
        // Sets the base class's viewModel property to the Koin instance before the click handlers
        // are wired.
        viewModel = questionViewModel

        //payment
        binding.clRow1.clickListener {
            // The key strings are plain literals, so a typo surfaces only at run time, unlike the
            // string-resource titles.
            startPage(this, getString(R.string.restore_purchase_activate_account), "faq_payment_h1")
        }
        binding.clRow2.clickListener {
            startPage(this, getString(R.string.turn_off_auto_renewal), "faq_payment_h2")
        }

        //problem
        binding.clRow3.clickListener {
            startPage(this, getString(R.string.i_can_t_connect), "cantconnecth1")

        }
        binding.clRow4.clickListener {
            startPage(this, getString(R.string.can_t_connect_to_internet_when_vpn_is_on), "cantconnecth2")
        }
        binding.clRow5.clickListener {
            startPage(this, getString(R.string.can_t_connect_from_my_country), "cantconnecth3")
        }

        //website
        binding.clRow6.clickListener {
            startPage(this, getString(R.string.can_t_access_netflix), "cantaccesswebh1")
        }
        binding.clRow7.clickListener {
            startPage(this, getString(R.string.can_t_access_new_website), "cantaccesswebh2")
        }
        binding.clRow8.clickListener {
            startPage(this, getString(R.string.can_t_access_itv_player), "cantaccesswebh3")
        }
        binding.clRow9.clickListener {
            startPage(this, getString(R.string.other_apps_access_help), "cantaccesswebh4")
        }
        binding.clRow10.clickListener {
            startPage(this, getString(R.string.access_from_browser_help), "cantaccesswebh5")
        }

        //profile
        binding.clRow11.clickListener {
            startPage(this, getString(R.string.reinstall_my_profile), "profileinstallationh1")
        }
        binding.clRow12.clickListener {
            startPage(this, getString(R.string.uninstall_soldemex), "profileinstallationh2")
        }

        // This goes through onBackPressed rather than finish() so the arrow plays the same exit
        // animation as system back.
        binding.imgBack.clickListener {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This must follow super.onBackPressed(), which finishes the activity, so that the
        // animation applies to that exit.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left)
    }
}
