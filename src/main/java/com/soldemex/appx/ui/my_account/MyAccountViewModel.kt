/*
 * Screen view model holding the `PreferencesHelper` handed in at construction.
 */
package com.soldemex.appx.ui.my_account

import com.soldemex.appx.base.BaseViewModel
import com.soldemex.appx.util.PreferencesHelper

class MyAccountViewModel (val pref: PreferencesHelper) : BaseViewModel() {
}
