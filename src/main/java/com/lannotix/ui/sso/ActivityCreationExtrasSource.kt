/*
 * Builds the CreationExtras for an activity-scoped view model each time it is invoked, preferring
 * a caller's producer.
 */
package com.lannotix.ui.sso

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityCreationExtrasSource(private val extrasProducer: Function0<CreationExtras?>?, private val fragment: Fragment) :
    Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        var defaultExtras: CreationExtras?
        val producer: Function0<CreationExtras?>? = this.extrasProducer
        if (producer != null) {
            defaultExtras = producer.invoke()
            // Only non-null extras from the producer are used, so a null result still ends at the
            // activity's own defaults.
            if (defaultExtras != null) {
                return defaultExtras
            }
        }

        // Reached with no producer or a null result; requireActivity throws IllegalStateException
        // if the fragment is detached.
        defaultExtras = this.fragment.requireActivity().defaultViewModelCreationExtras
        return defaultExtras
    }
}
