/*
 * Registers a navigation destination for each of thirteen widget previews in a caller-supplied
 * graph builder, deriving each route from the widget class's simple name. Call load while the
 * NavHost graph is being built, since it only adds destinations to the builder it is given. Every
 * destination wraps its preview in ProvidePreviewNavigation with the shared navController. That
 * wrapper hands the preview a modifier and a title, which it passes on unchanged.
 */
package com.lannotix.phoenix.ui.preview.app

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.lannotix.phoenix.ui.components.FloatingButtonView
import com.lannotix.phoenix.ui.widgets.CoachmarkView
import com.lannotix.phoenix.ui.widgets.ContentCardGroupView
import com.lannotix.phoenix.ui.widgets.ContentCardHorizontalGroupView
import com.lannotix.phoenix.ui.widgets.ContentCardHorizontalView
import com.lannotix.phoenix.ui.widgets.ContentCardView
import com.lannotix.phoenix.ui.widgets.ContentStateView
import com.lannotix.phoenix.ui.widgets.DialogView
import com.lannotix.phoenix.ui.widgets.HeaderView
import com.lannotix.phoenix.ui.widgets.OrderCardView
import com.lannotix.phoenix.ui.widgets.ProductTileGroupView
import com.lannotix.phoenix.ui.widgets.SegmentedProgressBarGroupView
import com.lannotix.phoenix.ui.widgets.SummaryCardView

/**
 * Holds no state, and each call to load adds the full set of destinations to whichever builder it
 * receives.
 */
object WidgetsPreviews {
    @Suppress("LongMethod")
    fun load(navGraphBuilder: NavGraphBuilder, navController: NavHostController) {
        // The route is the simple name, or "" if it is null, with a trailing "Model" and then a
        // trailing "Preview" removed. So "HeaderView" stays "HeaderView", "FooPreviewModel"
        // becomes "Foo", but "FooModelPreview" becomes "FooModel" because the Model check runs
        // first.
        navGraphBuilder.composable(
            route = (HeaderView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = emptyList(),
            deepLinks = previewDeepLinks("")
        ) {
            // The block receives a modifier and a title from ProvidePreviewNavigation and gives
            // both to the preview unchanged.
            ProvidePreviewNavigation(navController) { modifier, title ->
                HeaderViewPreview(modifier, title)
            }
        }
        // Each block keys its route on a different widget class, which keeps routes distinct
        // within this graph. To add a widget, add a new block with its own class reference and
        // import.
        navGraphBuilder.composable(
            route = (ContentCardView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = emptyList(),
            deepLinks = previewDeepLinks("")
        ) {
            ProvidePreviewNavigation(navController) { modifier, title ->
                ContentCardViewPreview(modifier, title)
            }
        }
        // The route comes from SegmentedProgressBarGroupView, while the content shown is
        // SegmentedProgressBarViewPreview. Renaming either one does not affect the other.
        navGraphBuilder.composable(
            route = (SegmentedProgressBarGroupView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = emptyList(),
            deepLinks = previewDeepLinks("")
        ) {
            ProvidePreviewNavigation(navController) { modifier, title ->
                SegmentedProgressBarViewPreview(modifier, title)
            }
        }
        // With an empty argument list, the destination reads nothing from its route. The preview
        // only gets what ProvidePreviewNavigation supplies.
        navGraphBuilder.composable(
            route = (OrderCardView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = emptyList(),
            deepLinks = previewDeepLinks("")
        ) {
            ProvidePreviewNavigation(navController) { modifier, title ->
                OrderCardViewPreview(modifier, title)
            }
        }
        navGraphBuilder.composable(
            route = (SummaryCardView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = emptyList(),
            deepLinks = previewDeepLinks("")
        ) {
            ProvidePreviewNavigation(navController) { modifier, title ->
                SummaryCardViewPreview(modifier, title)
            }
        }
        navGraphBuilder.composable(
            route = (ProductTileGroupView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = emptyList(),
            deepLinks = previewDeepLinks("")
        ) {
            ProvidePreviewNavigation(navController) { modifier, title ->
                ProductTileGroupViewPreview(modifier, title)
            }
        }
        navGraphBuilder.composable(
            route = (DialogView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = emptyList(),
            deepLinks = previewDeepLinks("")
        ) {
            ProvidePreviewNavigation(navController) { modifier, title ->
                DialogViewPreview(modifier, title)
            }
        }
        // These three related routes differ only by suffix but are compared as whole strings, so
        // "ContentCardHorizontalView", "ContentCardGroupView" and "ContentCardHorizontalGroupView"
        // stay separate destinations.
        navGraphBuilder.composable(
            route = (ContentCardHorizontalView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = emptyList(),
            deepLinks = previewDeepLinks("")
        ) {
            ProvidePreviewNavigation(navController) { modifier, title ->
                ContentCardHorizontalViewPreview(modifier, title)
            }
        }
        navGraphBuilder.composable(
            route = (ContentCardGroupView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = emptyList(),
            deepLinks = previewDeepLinks("")
        ) {
            ProvidePreviewNavigation(navController) { modifier, title ->
                ContentCardGroupViewPreview(modifier, title)
            }
        }
        navGraphBuilder.composable(
            route = (ContentCardHorizontalGroupView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = emptyList(),
            deepLinks = previewDeepLinks("")
        ) {
            ProvidePreviewNavigation(navController) { modifier, title ->
                ContentCardHorizontalGroupViewPreview(modifier, title)
            }
        }
        // Every block passes previewDeepLinks the same empty string, so nothing here varies the
        // deep links from one widget to the next.
        navGraphBuilder.composable(
            route = (ContentStateView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = emptyList(),
            deepLinks = previewDeepLinks("")
        ) {
            ProvidePreviewNavigation(navController) { modifier, title ->
                ContentStateViewPreview(modifier, title)
            }
        }
        navGraphBuilder.composable(
            route = (CoachmarkView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = emptyList(),
            deepLinks = previewDeepLinks("")
        ) {
            ProvidePreviewNavigation(navController) { modifier, title ->
                CoachmarkViewPreview(modifier, title)
            }
        }
        // FloatingButtonView is imported from the components package rather than widgets. Only the
        // simple name feeds the route, so two classes with the same simple name in different
        // packages would produce the same route.
        navGraphBuilder.composable(
            route = (FloatingButtonView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = emptyList(),
            deepLinks = previewDeepLinks("")
        ) {
            ProvidePreviewNavigation(navController) { modifier, title ->
                FloatingButtonViewPreview(modifier, title)
            }
        }
    }
}
