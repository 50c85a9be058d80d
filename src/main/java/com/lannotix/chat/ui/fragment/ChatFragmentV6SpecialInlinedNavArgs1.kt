package com.lannotix.chat.ui.fragment

import android.os.Bundle

// Supplies the fragment's navigation arguments, failing when none are set
class ChatFragmentV6SpecialInlinedNavArgs1(private val fragment: androidx.fragment.app.Fragment) : () -> Bundle {
    /**
     * A fragment without arguments fails here instead of getting an empty Bundle.
     */
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
}
