/*
 * View model for the settings screen that adds only the injected PreferencesHelper to
 * BaseViewModel.
 */
package com.soldemex.appx.ui.settings

import com.soldemex.appx.base.BaseViewModel
import com.soldemex.appx.util.PreferencesHelper

class SettingsViewModel(
    val pref: PreferencesHelper
) : BaseViewModel()
