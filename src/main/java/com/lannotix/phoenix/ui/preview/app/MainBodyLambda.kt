/*
 * Shows a home summary. For each of four drawer sections, it finds the first drawer item whose
 * title matches a keyword and counts that item's children. The counts appear as text lines in a
 * full-size column. Counts are read from the snapshot list during composition, so adding or
 * removing drawer items or their children recomposes the body with new numbers.
 */
package com.lannotix.phoenix.ui.preview.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.preview.DrawerItem
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.textStyle

/**
 * The drawer list belongs to the caller; this class only reads it.
 */
class MainBodyLambda(
    private val drawerItemsState: SnapshotStateList<DrawerItem>,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        paddingValues.calculateTopPadding()

        // Matching is a case-sensitive substring test that keeps the first hit. A title of "UI
        // components" matches, but "Components" does not, because of its capital C.
        val componentsItem = drawerItemsState.find { it.title.contains("component") }
        // No matching item, or a null items list, gives 0. For example, a matched item with 12
        // children shows "Components count: 12".
        val componentsCount = componentsItem?.items?.size ?: 0
        val widgetsItem = drawerItemsState.find { it.title.contains("widgets") }
        val widgetsCount = widgetsItem?.items?.size ?: 0
        val pagesItem = drawerItemsState.find { it.title.contains("pages") }
        val pagesCount = pagesItem?.items?.size ?: 0
        val animationsItem = drawerItemsState.find { it.title.contains("animations") }
        val animationsCount = animationsItem?.items?.size ?: 0

        val taupeDesignConstants = DesignTokens
        // Padding on an empty Spacer applies to every side, so each 4dp value gives an 8dp gap
        // between consecutive text lines.
        val spacingSize = 4f

        // The padding comes after background, so the colour fills the whole area while the text is
        // inset 60dp from the start and 80dp from the top.
        Column(
            modifier = Modifier
                .background(taupeDesignConstants.sys.colour.bg_primary.color())
                .fillMaxSize()
                .padding(
                    start = 60.dp,
                    top = 80.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Version
            TextView(
                text = "App Version: todo update me",
                style = taupeDesignConstants.sys.typescale.body_text_medium.textStyle()
            )

            // Components
            Spacer(
                modifier = Modifier.padding(spacingSize.dp)
            )
            TextView(
                text = "Components count: $componentsCount",
                style = taupeDesignConstants.sys.typescale.body_text_medium.textStyle()
            )

            // Widgets
            Spacer(
                modifier = Modifier.padding(spacingSize.dp)
            )
            TextView(
                text = "Widgets count: $widgetsCount",
                style = taupeDesignConstants.sys.typescale.body_text_medium.textStyle()
            )

            // Pages
            Spacer(
                modifier = Modifier.padding(spacingSize.dp)
            )
            TextView(
                text = "Pages count: $pagesCount",
                style = taupeDesignConstants.sys.typescale.body_text_medium.textStyle()
            )

            // Animations
            Spacer(
                modifier = Modifier.padding(spacingSize.dp)
            )
            TextView(
                text = "Animations count: $animationsCount",
                style = taupeDesignConstants.sys.typescale.body_text_medium.textStyle()
            )
        }
    }
}
