package com.lannotix.phoenix.widgets

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import colors.getSecondaryColor
import shapes.smallCornerShape
import com.lannotix.phoenix.toShape
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color

/**
 * Only holds the Model. Colours and shapes default to design tokens, so a caller needs to pass
 * just a modifier and the timer value.
 */
class TimerView {

    /**
     * @property icon Refer [IconView.Model] to check[icon]
     * @property timer to show count down timer
     */
    data class Model(
            val modifier: Modifier,
            val timer: Long,
            val icon: IconView.Model? = null,
            val title: String? = null,
            val containerColor: Color = DesignTokens.getSecondaryColor(),
            val containerOutlineShape: Shape = DesignTokens.smallCornerShape(),
            val titleColor: Color = DesignTokens.sys.colour.content_reversed.color(),
            val timerBackgroundColor: Color = DesignTokens.sys.colour.secondary_low.color(),
            val timerOutlineShape: Shape = DesignTokens.sys.shape.corner.extra_small.toShape(),
            val timerTextColor: Color = DesignTokens.getSecondaryColor())
}
