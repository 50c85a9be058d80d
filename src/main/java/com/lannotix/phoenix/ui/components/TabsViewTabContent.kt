/*
 * Draws one tab as a full-width box, 34dp tall, with its label centred in it. The tab counts as
 * selected when tabIndex matches the index stored in the shared holder. Being selected picks which
 * color, shape and text token the tab uses, each from the matching selected or unselected design
 * token or parameter.
 */
package com.lannotix.phoenix.ui.components

import com.lannotix.phoenix.components.TabsView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.toShape
import kotlin.jvm.internal.Ref

@Composable
fun TabsViewTabContent(
    tabIndex: Int,
    selectedIndex: Ref.IntRef,
    selectedContainerColor: Color,
    unselectedContainerColor: Color,
    tabData: TabsView.Model,
    selectedTextColor: Color,
    unselectedTextColor: Color,
) {
    // The holder's element is read once, when this composes, and every branch below uses that one
    // value.
    val isTabSelected = tabIndex == selectedIndex.element

    val shape = if (isTabSelected) {
        DesignTokens.comp.box_tab.selected.container.shape
    } else {
        DesignTokens.comp.box_tab.container.shape
    }

    // The shape is converted before the modifier chain so that clip and background use the same
    // outline and the background's corners get rounded.
    val tabShape = shape.toShape()

    // Box Parent
    val modifier =
        Modifier
            .fillMaxWidth()
            .height(34.dp)
            .clip(tabShape)
            .background(if (isTabSelected) selectedContainerColor else unselectedContainerColor)

    val textColor = if (isTabSelected) selectedTextColor else unselectedTextColor
    val textToken = if (isTabSelected) DesignTokens.comp.box_tab.selected.text else DesignTokens.comp.box_tab.text
    // The text style comes from the token's type, not from a parameter, so the caller can only
    // change the text color.
    val textStyle = textToken.type.textStyle()

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        TextView(
            text = tabData.label,
            color = textColor,
            textAlign = TextAlign.Center,
            style = textStyle
        )
    }
}
