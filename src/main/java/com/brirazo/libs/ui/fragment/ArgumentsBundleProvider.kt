package com.brirazo.libs.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * A provider that fetches the [Bundle] containing the initial arguments for a [Fragment].
 *
 * @param fragment The fragment from which to get the related arguments.
 */
class ArgumentsBundleProvider(private val fragment: Fragment) : () -> Bundle {
    /**
     * Returns the bundle containing the initial arguments for the [Fragment].
     */
    override fun invoke(): Bundle = fragment.arguments
        ?: error("Fragment $fragment has null arguments")
}
