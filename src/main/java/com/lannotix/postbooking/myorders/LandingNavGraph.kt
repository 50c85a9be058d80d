/*
 * Builds the landing screen's navigation graph by registering avalonPages on the given
 * NavGraphBuilder.
 */
package com.lannotix.postbooking.myorders

import androidx.compose.material.SnackbarHostState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.di.setup.ModuleLambdas
import com.lannotix.avalon.ui.AvalonViewModel
import com.lannotix.avalon.ui.avalonPages

class LandingNavGraph(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
    private val viewModel: AvalonViewModel,
    private val fragment: LandingPageFragmentV2,
) : (NavGraphBuilder) -> Unit {
    /**
     * The locale is read from the fragment's preferences once, when the graph is built, while the
     * header and action lambdas create a new AdsBannerContent or ModuleLambdas(5) on every call.
     */
    override fun invoke(builder: NavGraphBuilder) = builder.avalonPages(
        navController = navController,
        snackbarState = snackbarHostState,
        avalonViewModel = viewModel,
        locale = fragment.preferenceHelper.languageOrDefault,
        maxItems = 3,
        headerContent = { AdsBannerContent(fragment).invoke() },
        onAction = { ModuleLambdas(5)(it) },
    )
}
