/*
 * Composes the menu icon button for the top app bar. Clicks go straight to onNavigationClick, and
 * each layout pass writes the button's position in its parent and its pixel size into the caller's
 * MutableState holders.
 */
package com.lannotix.phoenix.ui.preview.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.IntSize
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.components.IconButtonView

class MainTopAppBarMenuLambda(
    private val onNavigationClick: () -> Unit,
    private val menuPosition: MutableState<Offset>,
    private val menuSize: MutableState<IntSize>,
) {
    @Composable
    operator fun invoke() {
        DesignTokens.icon.filled["menu"].IconButtonView(
            modifier = Modifier
                .onGloballyPositioned { layoutCoordinates ->
                    menuPosition.value = layoutCoordinates.positionInParent()
                    menuSize.value = layoutCoordinates.size
                },
            onClick = onNavigationClick
        )
    }
}
