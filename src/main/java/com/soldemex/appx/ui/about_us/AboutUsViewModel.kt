/*
 * Holds the preferences helper for the about screen and adds no behaviour.
 */
package com.soldemex.appx.ui.about_us

import com.soldemex.appx.base.BaseViewModel
import com.soldemex.appx.util.PreferencesHelper

class AboutUsViewModel(val pref: PreferencesHelper) : BaseViewModel()
