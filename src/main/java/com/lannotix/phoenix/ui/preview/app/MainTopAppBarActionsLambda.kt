/*
 * Composes the top app bar's action icons in order: locale, grid, dark mode and settings. Each
 * icon reports its position in its parent and its pixel size through a callback. That callback
 * writes into MutableState holders owned by the caller, so anything reading those states
 * recomposes once layout has run.
 */
package com.lannotix.phoenix.ui.preview.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.IntSize
import com.lannotix.common.models.AALocale
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.components.IconButtonView
import kotlinx.coroutines.CoroutineScope

class MainTopAppBarActionsLambda(
    private val onLocaleChanged: (AALocale) -> Unit,
    private val scope: CoroutineScope,
    private val onSettingsClick: () -> Unit,
    private val gridPosition: MutableState<Offset>,
    private val gridSize: MutableState<IntSize>,
    private val darkModeIconSize: MutableState<IntSize>,
    private val darkModeIconPosition: MutableState<Offset>,
    private val settingsPosition: MutableState<Offset>,
    private val settingsSize: MutableState<IntSize>,
) {
    @Composable operator fun invoke() {
        LocaleIcon(onLocaleChanged) { position, size ->
            gridPosition.value = position
            gridSize.value = size
        }
        GridIcon()
        {
                offset, size ->
            gridPosition.value = offset
            gridSize.value = size
        }
        // Unlike the other icons, the dark mode icon also receives scope.
        DarkModeIcon(scope) { offset, size ->
            darkModeIconSize.value = size
            darkModeIconPosition.value = offset
        }

        // The settings button records its layout inline through onGloballyPositioned, which fires
        // after layout and again whenever its position changes. Clicks go unchanged to
        // onSettingsClick.
        DesignTokens.icon.filled["settings"].IconButtonView(
            text = "Settings",
            modifier = Modifier
                .onGloballyPositioned { layoutCoordinates ->
                    settingsPosition.value = layoutCoordinates.positionInParent()
                    settingsSize.value = layoutCoordinates.size
                }
                ,
            onClick = onSettingsClick
        )
    }
}
