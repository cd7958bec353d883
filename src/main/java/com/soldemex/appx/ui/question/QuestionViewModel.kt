/*
 * Carries an injected PreferencesHelper for the help screen and adds no behavior.
 */
package com.soldemex.appx.ui.question

import com.soldemex.appx.base.BaseViewModel
import com.soldemex.appx.util.PreferencesHelper

class QuestionViewModel(val pref: PreferencesHelper) :
    BaseViewModel() {
}
