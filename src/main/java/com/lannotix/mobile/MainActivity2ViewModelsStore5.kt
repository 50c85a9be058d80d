/*
 * Returns the activity's view model store, looked up on the activity at each call rather than
 * kept.
 */
package com.lannotix.mobile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class MainActivity2ViewModelsStore5(activity: ComponentActivity) :
    Function0<ViewModelStore> {
    private val activity = activity

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
