/*
 * Holds an injected PreferencesHelper for the privacy screen and adds no behavior.
 */
package com.soldemex.appx.ui.privacy_come_first

import com.soldemex.appx.base.BaseViewModel
import com.soldemex.appx.util.PreferencesHelper

class PrivacyComeFirstViewModel(val pref: PreferencesHelper) : BaseViewModel()
