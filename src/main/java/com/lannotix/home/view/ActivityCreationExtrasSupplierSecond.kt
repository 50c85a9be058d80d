/*
 * A given producer decides the extras; without one, the fragment's activity supplies its default
 * extras, and requireActivity throws when detached.
 */
package com.lannotix.home.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasSupplierSecond(
    private val extrasProducer: (() -> CreationExtras)?,
    private val requestedFragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: requestedFragment.requireActivity().defaultViewModelCreationExtras
    }
}
