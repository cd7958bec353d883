/*
 * Holds the preferences helper for the server locations screen.
 */
package com.soldemex.appx.ui.server_locations

import com.soldemex.appx.base.BaseViewModel
import com.soldemex.appx.util.PreferencesHelper

class ServerLocationsViewModel(val pref: PreferencesHelper) : BaseViewModel() {

}
