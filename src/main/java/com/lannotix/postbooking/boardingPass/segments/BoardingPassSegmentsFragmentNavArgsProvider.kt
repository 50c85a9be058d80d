/*
 * Supplies the fragment's arguments Bundle on demand, failing with IllegalStateException when the
 * fragment has no arguments.
 */
package com.lannotix.postbooking.boardingPass.segments

import android.os.Bundle
import androidx.fragment.app.Fragment

class BoardingPassSegmentsFragmentNavArgsProvider(private val fragment: Fragment) :
    Function0<Bundle> {
    override operator fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
}
