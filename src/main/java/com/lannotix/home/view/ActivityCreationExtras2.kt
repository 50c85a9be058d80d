/*
 * Resolves a fragment's view model creation extras, favouring a supplied source over the host
 * activity's defaults.
 */
package com.lannotix.home.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/** Host activity creation extras. */
class ActivityCreationExtras2(
    private val fallback: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null fallback, or one that returns null, falls through to the activity's default
        // extras.
        return fallback?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
