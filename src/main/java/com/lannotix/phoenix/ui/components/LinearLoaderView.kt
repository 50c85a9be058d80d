package com.lannotix.phoenix.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.color

class LinearLoaderView {
    /**
     * Both colours default to the linear_loader token. The indicator has square caps and the track
     * round caps, so their ends differ unless overridden.
     */
    data class Model(
        val modifier: Modifier = Modifier,
        val duration: Long = 5000,
        val indicatorColor: Color = DesignTokens.comp.linear_loader.indicator.container.colour.color(),
        val indicatorShape: StrokeCap = StrokeCap.Square,
        val trackShape: StrokeCap = StrokeCap.Round,
        val trackColor: Color = DesignTokens.comp.linear_loader.track.container.colour.color(),
        val statusUpdate: MutableState<String>? = null,
        val progress: Float = 0f,
        val autoPlay: Boolean = true
    )
}
