package com.soldemex.appx.base

import androidx.lifecycle.ViewModel

/**
 * Common parent of the app's view models, so Koin can hand any of them to a BaseActivity.
 */
abstract class BaseViewModel : ViewModel()
