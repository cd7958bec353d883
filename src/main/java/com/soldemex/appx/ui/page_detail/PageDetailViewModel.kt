package com.soldemex.appx.ui.page_detail

import com.soldemex.appx.base.BaseViewModel
import com.soldemex.appx.util.PreferencesHelper

/**
 * Adds only the injected preferences helper to the base view model.
 */
class PageDetailViewModel constructor(val pref: PreferencesHelper) : BaseViewModel()
