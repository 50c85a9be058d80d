/*
 * Fetches ChatViewModel with a plain Koin scope lookup on the given component rather than through
 * a ViewModelProvider, repeating the lookup on every invocation.
 */
package com.lannotix.chat.ui.fragment

import android.content.ComponentCallbacks
import com.lannotix.chat.viewmodel.ChatViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [ChatViewModel] from the component's Koin scope.
 */
internal class ChatViewModelInjection(
    private val injector: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ChatViewModel> {
    /**
     * Throws if the scope has no matching definition.
     */
    override fun invoke(): ChatViewModel = injector.getKoinScope().get(
        ChatViewModel::class,
        qualifier,
        parameters,
    )
}
