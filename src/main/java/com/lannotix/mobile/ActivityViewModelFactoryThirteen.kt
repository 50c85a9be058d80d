/*
 * Wraps the activity's default ViewModelProvider.Factory in a function, so the factory is read
 * only when invoked.
 */
package com.lannotix.mobile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryThirteen(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
