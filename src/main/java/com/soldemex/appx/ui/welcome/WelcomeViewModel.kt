/*
 * View model of the welcome screen; it holds only the preferences helper.
 */
package com.soldemex.appx.ui.welcome

import com.soldemex.appx.base.BaseViewModel
import com.soldemex.appx.util.PreferencesHelper

class WelcomeViewModel(val pref: PreferencesHelper) : BaseViewModel()
