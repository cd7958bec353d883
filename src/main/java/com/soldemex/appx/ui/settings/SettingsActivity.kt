/*
 * Settings screen where one switch picks the dark or light launcher icon, stored in pref.appIcon
 * and applied with darkAppIcon or lightAppIcon, and another stores a "protocol" flag through
 * NewUtils. onCreatedFinished hands the view model to the base class, sets each switch from its
 * stored value, then attaches the listeners that persist changes. Going back plays a slide
 * animation.
 */
package com.soldemex.appx.ui.settings

import com.soldemex.appx.R
import com.soldemex.appx.base.BaseActivity
import com.soldemex.appx.databinding.ActivitySettingsBinding
import com.soldemex.appx.util.NewUtils
import com.soldemex.appx.util.clickListener
import com.soldemex.appx.util.darkAppIcon
import com.soldemex.appx.util.lightAppIcon
import com.soldemex.appx.util.lightAppIconCount
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber

class SettingsActivity : BaseActivity<SettingsViewModel, ActivitySettingsBinding>() {

    /**
     * Resolved through Koin on first access, which is the setViewModel call in onCreatedFinished.
     */
    val settingsViewModel: SettingsViewModel by lazy {
        getViewModel(clazz = SettingsViewModel::class)
    }

    override fun getViewModel(): Class<SettingsViewModel> {
        return SettingsViewModel::class.java
    }

    override fun getLayoutRes() = R.layout.activity_settings

    override fun onCreatedFinished() {
        setViewModel(settingsViewModel)


        with(binding) {
            // The checked state mirrors the stored icon. The dark icon is applied again on every
            // screen creation, the light one only if it was not applied since lightAppIconCount
            // was last reset.
            switchButtonDarkApp.isChecked = pref.appIcon == APPICON.DARK
            if (pref.appIcon == APPICON.DARK) {
                darkAppIcon()
            } else {
                lightAppIcon()
            }

            // Attached after isChecked is set above, so the initial assignment does not run this
            // handler or reset the counter.
            switchButtonDarkApp.setOnCheckedChangeListener { _, isChecked ->
                Timber.d("isChecked: $isChecked")

                // Resets the counter so that lightAppIcon() below really switches the launcher.
                lightAppIconCount = 0
                pref.appIcon = if (isChecked) APPICON.DARK else APPICON.LIGHT
                if (isChecked) {
                    darkAppIcon()
                } else {
                    lightAppIcon()
                }
            }

            // The initial state is read before the listener below exists, so it is not written
            // back on start.
            switchButtonProtokol.isChecked =
                NewUtils.getSharedPreferencesHelperBoolean("protocol", this@SettingsActivity)
            switchButtonProtokol.setOnCheckedChangeListener { _, isChecked ->
                    NewUtils.sharedPreferencesHelperBoolean(
                        "protocol",
                        isChecked,
                        this@SettingsActivity
                    )
            }
        }

        binding.imgBack.clickListener { onBackPressed() }

        GlobalScope.launch {

        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super.onBackPressed so the closing transition uses these enter and exit
        // animations.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left)
    }
}
