/*
 * A do-nothing interaction source: emit and tryEmit throw every interaction away, so the
 * interactions flow never gets anything, and tryEmit always reports success.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.MutableSharedFlow

class TabsViewInteractionSource : MutableInteractionSource {
    override val interactions: MutableSharedFlow<Interaction> = MutableSharedFlow()

    override suspend fun emit(interaction: Interaction) = Unit

    override fun tryEmit(interaction: Interaction): Boolean = true
}
