/*
 * Draws one box-style tab. The selected flag is worked out once from the shared selection holder.
 * That flag then picks the container tokens, the background color, the text tokens and the text
 * color together, so all four always match the same selection state.
 */
package com.lannotix.phoenix.components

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
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.toShape
import com.lannotix.phoenix.models.DesignTokens
import kotlin.jvm.internal.Ref

/**
 * Composable lambda that renders a box-style tab with its centered label, applying the
 * token-defined shape, colors, and text style for the tab's selection state.
 */
internal class TabIndicatorContent(
    private val tabIndex: Int,
    private val selectedIndex: Ref.IntRef,
    private val selectedContainerColor: Color,
    private val unselectedContainerColor: Color,
    private val tabData: TabsView.Model,
    private val selectedTextColor: Color,
    private val unselectedTextColor: Color,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // This is read again on each composition. For example, index 2 with a holder value of 2
        // gives the selected look, and any other value gives the unselected one.
        val isSelected = tabIndex == selectedIndex.element
        val box = if (isSelected)
            DesignTokens.comp.box_tab.selected.container
        else
            DesignTokens.comp.box_tab.container
        // Only the shape comes from the container token. The background color comes from the
        // constructor arguments instead.
        val shape = box.shape.toShape()
        // The clip is applied before the background, so the fill is confined to the token shape
        // within the fixed 34 dp height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(34.dp)
                .clip(shape)
                .background(if (isSelected) selectedContainerColor else unselectedContainerColor),
            contentAlignment = Alignment.Center,
        ) {
            // From the text tokens, only the type style is used; the text color again comes from
            // the constructor.
            val text = if (isSelected)
                DesignTokens.comp.box_tab.selected.text
            else
                DesignTokens.comp.box_tab.text
            TextView(
                text = tabData.label,
                color = if (isSelected) selectedTextColor else unselectedTextColor,
                textAlign = TextAlign.Center,
                style = text.type.textStyle(),
            )
        }
    }
}
