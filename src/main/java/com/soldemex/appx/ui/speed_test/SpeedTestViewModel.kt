/*
 * View model of the speed test screen; it adds nothing beyond the preferences helper.
 */
package com.soldemex.appx.ui.speed_test

import com.soldemex.appx.base.BaseViewModel
import com.soldemex.appx.util.PreferencesHelper

class SpeedTestViewModel(val pref: PreferencesHelper) : BaseViewModel()
