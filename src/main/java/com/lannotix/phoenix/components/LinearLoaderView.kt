/*
 * Bundles a linear loader's settings: a fixed name string and an immutable Model whose default
 * indicator and track colours come from the design tokens.
 */
package com.lannotix.phoenix.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color

class LinearLoaderView {
    companion object {
        val name: String = "LinearLoaderView"
    }

    /**
     * Default arguments run on each construction, so the token colours are read anew for every
     * Model; statusUpdate can be absent entirely or hold a null string.
     */
    data class Model(
        val modifier: Modifier = Modifier,
        val duration: Long = 5000L,
        val indicatorColor: Color =
                DesignTokens.comp.linear_loader.indicator.container.colour.color(),
        val indicatorShape: StrokeCap = StrokeCap.Square,
        val trackShape: StrokeCap = StrokeCap.Round,
        val trackColor: Color =
                DesignTokens.comp.linear_loader.track.container.colour.color(),
        val statusUpdate: MutableState<String?>? = null,
        val progress: Float = 0f,
        val autoPlay: Boolean = true
    )
}
