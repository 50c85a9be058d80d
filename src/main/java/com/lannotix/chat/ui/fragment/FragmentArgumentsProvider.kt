package com.lannotix.chat.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Supplies the fragment's arguments, failing when they are missing. */
internal class FragmentArgumentsProvider(
    private val fragment: Fragment,
) : () -> Bundle {
    /**
     * Throws IllegalStateException naming the fragment when no arguments were set.
     */
    override fun invoke(): Bundle = fragment.arguments ?: error("Fragment $fragment has null arguments")
}
