package com.lannotix.phoenix.components

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * No-op [MutableInteractionSource]: emitted interactions are discarded and
 * [tryEmit] always reports success.
 */
class NoOpInteractionSource : MutableInteractionSource {
    /**
     * emit and tryEmit drop every interaction, so collectors of this flow never receive one.
     */
    override val interactions: MutableSharedFlow<Interaction> = MutableSharedFlow()
    override suspend fun emit(interaction: Interaction) {}
    override fun tryEmit(interaction: Interaction) = true
}
