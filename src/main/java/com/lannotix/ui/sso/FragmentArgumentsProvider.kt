/*
 * Supplies the fragment's arguments Bundle on demand, failing loudly when there is none.
 */
package com.lannotix.ui.sso

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentArgumentsProvider(private val fragment: Fragment) :
    Lambda<Bundle>(0), Function0<Bundle> {
    override fun invoke(): Bundle {
        val arguments: Bundle? = this.fragment.arguments
        // A missing Bundle is an error, not an empty default, so callers never see null.
        if (arguments == null) {
            throw IllegalStateException("Fragment " + this.fragment + " has null arguments")
        } else {
            return arguments
        }
    }
}
