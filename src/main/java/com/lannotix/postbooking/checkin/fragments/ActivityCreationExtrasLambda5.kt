/*
 * Supplies CreationExtras for a view model lookup, preferring an optional caller producer.
 */
package com.lannotix.postbooking.checkin.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import app.util.compose.ComposeBundleHelpers

class ActivityCreationExtrasLambda5(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // When no producer is given, the extras ComposeBundleHelpers derives from the fragment are
        // used instead.
        return ((if ((extrasProducer) != null) extrasProducer.invoke() else null)
            ?: ComposeBundleHelpers.getActivityCreationExtras(fragment))
    }
}
