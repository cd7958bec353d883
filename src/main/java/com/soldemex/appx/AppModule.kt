/*
 * Declares the Koin dependency graph for the app: one application-wide PreferencesHelper and a
 * ViewModel definition for each screen, each definition filling its single constructor argument
 * through get(). Screens can obtain their ViewModels by type only after this module is loaded into
 * Koin.
 */
package com.soldemex.appx

import com.soldemex.appx.ui.about_us.AboutUsViewModel
import com.soldemex.appx.ui.boost.BoostViewModel
import com.soldemex.appx.ui.change_password.ChangePasswordViewModel
import com.soldemex.appx.ui.forgot_password.ForgotPasswordViewModel
import com.soldemex.appx.ui.linked_devices.LinkedDevicesViewModel
import com.soldemex.appx.ui.main.MainViewModel
import com.soldemex.appx.ui.my_account.MyAccountViewModel
import com.soldemex.appx.ui.page_detail.PageDetailViewModel
import com.soldemex.appx.ui.premium_1.Premium1ViewModel
import com.soldemex.appx.ui.premium_2.Premium2ViewModel
import com.soldemex.appx.ui.premium_3.Premium3ViewModel
import com.soldemex.appx.ui.premium_slider.PremiumSliderViewModel
import com.soldemex.appx.ui.privacy_come_first.PrivacyComeFirstViewModel
import com.soldemex.appx.ui.question.QuestionViewModel
import com.soldemex.appx.ui.reset_password.ResetPasswordViewModel
import com.soldemex.appx.ui.server_locations.ServerLocationsViewModel
import com.soldemex.appx.ui.settings.SettingsViewModel
import com.soldemex.appx.ui.signin.SignInViewModel
import com.soldemex.appx.ui.signup.SignupViewModel
import com.soldemex.appx.ui.speed_test.SpeedTestViewModel
import com.soldemex.appx.ui.splash.SplashViewModel
import com.soldemex.appx.ui.welcome.WelcomeViewModel
import com.soldemex.appx.util.PreferencesHelper
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * createdAtStart = false keeps the single below lazy, so PreferencesHelper is built on its first
 * request rather than when Koin starts. override = true lets these definitions replace earlier
 * ones of the same type instead of failing on a duplicate.
 */
val appModule = module(createdAtStart = false, override = true) {
    // single caches one instance for the whole Koin context. androidApplication() throws unless
    // the Application was registered with Koin.
    single { PreferencesHelper.getInstance(this.androidApplication()) }

    // Each viewModel definition gives every ViewModelStore owner its own instance, which survives
    // configuration changes. get() resolves the argument by type, and PreferencesHelper is the
    // only type this module declares.
    viewModel { MainViewModel(get()) }

    viewModel { SplashViewModel(get()) }

    viewModel { WelcomeViewModel(get()) }

    viewModel { PrivacyComeFirstViewModel(get()) }

    viewModel { ServerLocationsViewModel(get()) }

    viewModel { SignupViewModel(get()) }

    viewModel { SignInViewModel(get()) }

    viewModel { ForgotPasswordViewModel(get()) }

    viewModel { ChangePasswordViewModel(get()) }

    viewModel { SpeedTestViewModel(get()) }

    viewModel { PremiumSliderViewModel(get()) }

    viewModel { Premium1ViewModel(get()) }

    viewModel { Premium2ViewModel(get()) }

    viewModel { Premium3ViewModel(get()) }

    viewModel { BoostViewModel(get()) }

    viewModel { AboutUsViewModel(get()) }

    viewModel { LinkedDevicesViewModel(get()) }

    viewModel { MyAccountViewModel(get()) }

    viewModel { QuestionViewModel(get()) }

    viewModel { PageDetailViewModel(get()) }

    viewModel { SettingsViewModel(get()) }

    viewModel { ResetPasswordViewModel(get()) }

}
