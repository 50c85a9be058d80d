/*
 * Resolves a ChatViewModel on demand: invoke asks the given component's Koin scope for one and
 * passes the stored qualifier and parameter producer through unchanged.
 */
package com.lannotix.chat.ui.fragment

import org.koin.android.ext.android.getKoinScope

// Resolves ChatViewModel from the Koin scope of the given component
class ChatFragmentV6SpecialInlinedInjectDefault1(
    private val callbacks: android.content.ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?
) : () -> com.lannotix.chat.viewmodel.ChatViewModel {
    override fun invoke(): com.lannotix.chat.viewmodel.ChatViewModel {
        // Each call repeats the lookup, and a null qualifier selects the unqualified definition.
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
