/*
 * Supplies a MainViewModel on each call by asking Koin for the view model scoped to the stored
 * owner, passing the stored qualifier and parameters.
 */
package com.soldemex.appx.ui.main

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainViewModelResolver(
  private val owner: ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> MainViewModel {
  override operator fun invoke(): MainViewModel = owner.getViewModel(qualifier, parameters = parameters)
}
