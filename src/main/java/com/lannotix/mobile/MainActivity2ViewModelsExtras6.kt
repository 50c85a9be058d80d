/*
 * Yields the creation extras for a view model: the given producer's extras when a producer is set,
 * else the activity's default extras, read at each call.
 */
package com.lannotix.mobile

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class MainActivity2ViewModelsExtras6(extrasProducer: (() -> CreationExtras)?, activity: ComponentActivity) :
    Function0<CreationExtras> {
    private val extrasProducer = extrasProducer
    private val activity = activity

    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: activity.defaultViewModelCreationExtras
}
