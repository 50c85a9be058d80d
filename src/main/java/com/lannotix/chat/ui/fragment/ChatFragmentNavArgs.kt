package com.lannotix.chat.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Retrieves the fragment's arguments [android.os.Bundle].
 * Throws [IllegalStateException] if arguments are null.
 */
class ChatFragmentNavArgs(
    private val fragment: Fragment,
) : Function0<Bundle> {
    /**
     * Null when the fragment got no bundle, so this fails fast instead of substituting an empty
     * one.
     */
    override fun invoke(): Bundle =
        checkNotNull(
            fragment.arguments,
        ) { "Fragment $fragment has null arguments" }
}
