/*
 * Yields the activity's ViewModelStore when invoked, so ViewModels are kept in that activity's
 * store.
 */
package com.lannotix.mobile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreTwentyThree(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
