/*
 * Shows the welcome layout through BaseActivity. The view model comes from Koin's viewModel
 * delegate and is assigned to the base's viewModel in onCreatedFinished.
 */
package com.soldemex.appx.ui.welcome

import com.soldemex.appx.R
import com.soldemex.appx.base.BaseActivity
import com.soldemex.appx.databinding.ActivityWelcomeBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class WelcomeActivity : BaseActivity<WelcomeViewModel, ActivityWelcomeBinding>() {
    val welcomeViewModel: WelcomeViewModel by viewModel()

    override fun getLayoutRes(): Int = R.layout.activity_welcome

    override fun getViewModel(): Class<WelcomeViewModel> = WelcomeViewModel::class.java

    override fun onCreatedFinished() {
        viewModel = welcomeViewModel
    }
}
