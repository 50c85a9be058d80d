/*
 * Supplies CreationExtras by using the caller's producer when both it and its result are non-null.
 * Otherwise it falls back to ComposeBundleHelpers.getActivityCreationExtras for the fragment.
 */
package com.lannotix.account.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import app.util.compose.ComposeBundleHelpers

class ActivityCreationExtrasProducer2(private val extrasProducer: Function0<CreationExtras?>?, private val fragment: Fragment) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: ComposeBundleHelpers.getActivityCreationExtras(fragment)
}
