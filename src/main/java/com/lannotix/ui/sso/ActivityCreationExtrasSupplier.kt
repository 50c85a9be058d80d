/*
 * Returns CreationExtras for an activity-owned view model, resolved on every invoke rather than
 * cached.
 */
package com.lannotix.ui.sso

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityCreationExtrasSupplier(private val extrasProducer: Function0<CreationExtras?>?, private val fragment: Fragment) :
    Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        var defaultExtras: CreationExtras?
        val producer: Function0<CreationExtras?>? = this.extrasProducer
        if (producer != null) {
            defaultExtras = producer.invoke()
            // A non-null producer result short-circuits here, so the activity defaults are read
            // only when the producer is absent or yields null.
            if (defaultExtras != null) {
                return defaultExtras
            }
        }

        // Throws IllegalStateException via requireActivity if the fragment has no host activity
        // yet.
        defaultExtras = this.fragment.requireActivity().defaultViewModelCreationExtras
        return defaultExtras
    }
}
