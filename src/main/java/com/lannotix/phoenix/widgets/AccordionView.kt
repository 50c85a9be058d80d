/*
 * Holds the settings for one accordion item and its load state. Callers such as the group view
 * make variants with copy. Unset fields take their defaults from DesignTokens.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import shapes.smallCornerShape
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.color

class AccordionView {

    /**
     * The secondary text is a composable lambda, so callers supply the body as UI rather than as a
     * string.
     */
    data class Model(
        val modifier: Modifier = Modifier,
        val primaryText: String,
        val secondaryText: @Composable () -> Unit,
        val collapsedIcon :Icon = DesignTokens.icon.main.navigation.keyboard_arrow_down,
        val expandedIcon: Icon = DesignTokens.icon.main.navigation.keyboard_arrow_up,
        val containerColor: Color = DesignTokens.sys.colour.container_none.color(),
        val outlineShape: Shape = smallCornerShape(DesignTokens),
        val outline: BorderStroke = BorderStroke(1.dp, DesignTokens.sys.colour.outline_low.color()),
        val expanded: Boolean = false,
        val state : State= State.SUCCESS,

    )


    /**
     * SUCCESS is the Model default.
     */
    enum class State{
        SUCCESS,
        LOADING,
    }
}
