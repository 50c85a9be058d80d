/*
 * Shows the preview app's navigation host inside a grid overlay whose visibility and colour come
 * from the caller. It also hands the host a locale callback that updates both the shared locale
 * state and DateTimeParser's default locale.
 */
package com.lannotix.phoenix.ui.preview.app

import colours.getContentPrimaryColor
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.lannotix.common.models.AALocale
import com.lannotix.common.models.DateTimeParser
import com.lannotix.phoenix.models.Theme
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.base.GridOverlay

@Composable
@Suppress("LongParameterList")
internal fun PreviewAppGridContent(
    showGridState: State<Boolean>,
    navController: NavHostController,
    drawerState: DrawerState,
    themeState: State<Theme>,
    currentLocale: MutableState<AALocale>
) {
    // Reading the state here, rather than inside GridOverlay, makes a change to showGridState
    // recompose this whole function.
    val showGridOverlay = showGridState.value
    GridOverlay(
        showGrid = showGridOverlay,
        color = getContentPrimaryColor(ThemeRegistry)
    ) {
        // The theme is read inside the overlay's content lambda, so a theme change recomposes this
        // block with the new value.
        PreviewAppNavHost(
            theme = themeState.value,
            navController = navController,
            drawerState = drawerState,
            onToggleLocaleClick = remember<(AALocale) -> Unit> {
                {
                    // The state is set first and the parser second, so both end up holding the
                    // same chosen locale.
                    currentLocale.value = it
                    DateTimeParser.setDefaultLocale(it)
                }
            }
        )
    }
}
