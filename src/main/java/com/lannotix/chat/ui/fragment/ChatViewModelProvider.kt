/*
 * Resolves ChatViewModel from the Koin scope of the given component, using the optional qualifier
 * and parameters.
 */
package com.lannotix.chat.ui.fragment

import android.content.ComponentCallbacks
import com.lannotix.chat.viewmodel.ChatViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Resolves the ChatViewModel from the Koin scope. */
internal class ChatViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ChatViewModel {
    /**
     * The lookup repeats on every call. The Koin declaration decides whether one instance is
     * reused.
     */
    override fun invoke(): ChatViewModel = callbacks.getKoinScope().get(ChatViewModel::class, qualifier, parameters)
}
