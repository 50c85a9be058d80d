package com.lannotix.phoenix.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref

/**
 * Composable lambda that renders the icon (or image) content of a badged tab.
 *
 * The icon color tint is applied conditionally based on whether this tab is currently selected.
 */
internal class TabBadgeIconContent(
    private val tabData: TabsView.Model,
    private val tabIndex: Int,
    private val selectedIndex: Ref.IntRef,
    private val selectedTabIconColorTint: ColorFilter?,
    private val unSelectedTabIconColorTint: ColorFilter?,
) : @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        // Icon wins: the image branch runs only when icon is null, and with neither nothing is
        // drawn. The SVG source is preferred over url.
        tabData.icon?.let {
            IconView(
                url = it.icon?.svg ?: it.url,
                drawableId = it.drawableId,
                colorTint = if (tabIndex == selectedIndex.element) selectedTabIconColorTint else unSelectedTabIconColorTint,
            )
        } ?: tabData.image?.let {
            // The copy's modifier replaces any the model had, fixing the image at 32dp.
            ImageView(model = it.copy(modifier = Modifier.size(32.dp)))
        }
    }
}
