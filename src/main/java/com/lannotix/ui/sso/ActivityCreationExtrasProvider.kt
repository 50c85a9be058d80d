/*
 * Supplies CreationExtras for a view model that belongs to the fragment's host activity, looked up
 * lazily at each invoke.
 */
package com.lannotix.ui.sso

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityCreationExtrasProvider(private val extrasProducer: Function0<CreationExtras?>?, private val fragment: Fragment) :
    Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        var defaultExtras: CreationExtras?
        val producer: Function0<CreationExtras?>? = this.extrasProducer
        if (producer != null) {
            defaultExtras = producer.invoke()
            // A producer that returns null falls through to the activity defaults, exactly as if
            // no producer were given.
            if (defaultExtras != null) {
                return defaultExtras
            }
        }

        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        defaultExtras = this.fragment.requireActivity().defaultViewModelCreationExtras
        return defaultExtras
    }
}
