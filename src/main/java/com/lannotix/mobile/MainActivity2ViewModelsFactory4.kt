/*
 * Returns the activity's default view model provider factory, read from the activity at each call
 * rather than kept.
 */
package com.lannotix.mobile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class MainActivity2ViewModelsFactory4(activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    private val activity = activity

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
