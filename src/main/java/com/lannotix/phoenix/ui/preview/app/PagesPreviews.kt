/*
 * Adds one navigation destination to a Compose navigation graph for each of three page previews,
 * and every destination is built the same way. Each route is the page name, passed through suffix
 * trimming. The destination's content comes from PreviewNavigation.previewContent, which is given
 * the navController and a lambda that forwards the modifier and route to the page's preview
 * composable. load takes a NavGraphBuilder, so it has to run while a navigation graph is being
 * built.
 */
package com.lannotix.phoenix.ui.preview.app

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import navigation.PreviewNavigation

object PagesPreviews {

    // Registers one navigation destination per page preview
    fun load(navGraphBuilder: NavGraphBuilder, navController: NavHostController) {
        // The "Model" suffix is stripped before "Preview", so "FooPreviewModel" becomes "Foo" but
        // "FooModelPreview" only becomes "FooModel". "StoriesPageView" ends in neither suffix, so
        // the route stays "StoriesPageView".
        navGraphBuilder.composable(
            "StoriesPageView".removeSuffix("Model").removeSuffix("Preview"),
            emptyList(),
            PreviewNavigation.deepLinks(""),
            content = PreviewNavigation.previewContent(
                navController,
                { modifier: Modifier, route: String ->
                    StoriesPageViewPreview(modifier, route)
                },
                135488095,
                true
            )
        )
        // Uses the same settings as the stories page: an empty argument list, the same deepLinks
        // call and the same trailing values. Only the route name and the preview composable
        // differ.
        navGraphBuilder.composable(
            "OnboardingPageView".removeSuffix("Model").removeSuffix("Preview"),
            emptyList(),
            PreviewNavigation.deepLinks(""),
            content = PreviewNavigation.previewContent(
                navController,
                { modifier: Modifier, route: String ->
                    OnboardingPageViewPreview(modifier, route)
                },
                135488095,
                true
            )
        )
        // "SearchableListPageView" ends in neither suffix, so the route stays unchanged. This
        // destination is registered last and is built the same way as the two before it.
        navGraphBuilder.composable(
            "SearchableListPageView".removeSuffix("Model").removeSuffix("Preview"),
            emptyList(),
            PreviewNavigation.deepLinks(""),
            content = PreviewNavigation.previewContent(
                navController,
                { modifier: Modifier, route: String ->
                    SearchableListPageViewPreview(modifier, route)
                },
                135488095,
                true
            )
        )
    }
}
