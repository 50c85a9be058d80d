/*
 * Builds the component preview part of a navigation graph: load adds one composable destination
 * for each of the 33 imported component classes to the NavGraphBuilder it receives. Each route is
 * the class's simple name with a trailing "Model" and then a trailing "Preview" removed. No
 * destination declares navigation arguments, and each takes its deep links from
 * singleDeepLinkList. Content comes from composableLambdaOf, which gets the shared
 * NavHostController and a lambda that asks the class's view model for its composable, passing the
 * incoming modifier along. load only adds destinations, so it has to run while the graph is being
 * built.
 */
package com.lannotix.phoenix.ui.preview.app

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import callbacks.composableLambdaOf
import callbacks.singleDeepLinkList

import com.lannotix.phoenix.ui.components.AvatarGroupView
import com.lannotix.phoenix.ui.components.AvatarView
import com.lannotix.phoenix.ui.components.BadgeView
import com.lannotix.phoenix.ui.components.BottomSheetView
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.CheckboxGroupView
import com.lannotix.phoenix.ui.components.CheckboxView
import com.lannotix.phoenix.ui.components.ChipGroupView
import com.lannotix.phoenix.ui.components.ChipView
import com.lannotix.phoenix.ui.components.DateTimeFieldView
import com.lannotix.phoenix.ui.components.DividerView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.ImageIndicatorView
import com.lannotix.phoenix.ui.components.ImageView
import com.lannotix.phoenix.ui.components.InputStepperView
import com.lannotix.phoenix.ui.components.LabelGroupView
import com.lannotix.phoenix.ui.components.LabelView
import com.lannotix.phoenix.ui.components.LinearLoaderView
import com.lannotix.phoenix.ui.components.ListGroupView
import com.lannotix.phoenix.ui.components.ListView
import com.lannotix.phoenix.ui.components.NotificationView
import com.lannotix.phoenix.ui.components.ProductTileView
import com.lannotix.phoenix.ui.components.RadioButtonGroupView
import com.lannotix.phoenix.ui.components.RadioButtonView
import com.lannotix.phoenix.ui.components.SegmentedProgressBarView
import com.lannotix.phoenix.ui.components.SkeletonLoaderView
import com.lannotix.phoenix.ui.components.SnackbarView
import com.lannotix.phoenix.ui.components.SpinnerLoaderView
import com.lannotix.phoenix.ui.components.StickyBottomBarView
import com.lannotix.phoenix.components.TabsView
import com.lannotix.phoenix.ui.components.TextFieldView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.components.ToggleView

/**
 * Holds no fields, so load keeps nothing between calls and registers every route again against
 * whichever builder and controller it is given.
 */
object ComponentsPreviews {
    // Registers one preview destination per component, routed by the component's class name.
    fun load(navGraphBuilder: NavGraphBuilder, navController: NavHostController) {
        // Route trace: simpleName is "AvatarView", which ends in neither "Model" nor "Preview", so
        // the route stays "AvatarView". The fallback to "" applies only when simpleName is null,
        // which does not happen for a named class like this one. The lambda ignores its second
        // parameter and hands only the modifier to getComposable.
        navGraphBuilder.composable(
            route = (AvatarView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = listOf(),
            deepLinks = singleDeepLinkList(""),
            content = composableLambdaOf(navController, { modifier, _ -> AvatarView::class.getViewModel().getComposable(modifier) }, 135488095, true),
        )
        // The suffixes are removed in a fixed order, "Model" first. A name like
        // "ButtonPreviewModel" would lose both and become "Button", but "ButtonModelPreview" would
        // lose only "Preview". ButtonView matches neither, so its route is "ButtonView".
        navGraphBuilder.composable(
            route = (ButtonView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = listOf(),
            deepLinks = singleDeepLinkList(""),
            content = composableLambdaOf(navController, { modifier, _ -> ButtonView::class.getViewModel().getComposable(modifier) }, 135488095, true),
        )
        // arguments is empty, so the route "IconView" has no placeholders and is reached by
        // navigating to that exact string.
        navGraphBuilder.composable(
            route = (IconView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = listOf(),
            deepLinks = singleDeepLinkList(""),
            content = composableLambdaOf(navController, { modifier, _ -> IconView::class.getViewModel().getComposable(modifier) }, 135488095, true),
        )
        // The last two arguments to composableLambdaOf are the same in every entry, so
        // destinations differ only in route and in the class whose view model supplies the
        // composable, here BadgeView.
        navGraphBuilder.composable(
            route = (BadgeView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = listOf(),
            deepLinks = singleDeepLinkList(""),
            content = composableLambdaOf(navController, { modifier, _ -> BadgeView::class.getViewModel().getComposable(modifier) }, 135488095, true),
        )
        // The whole simple name is kept, so "CheckboxView" stays distinct from
        // "CheckboxGroupView", which is registered later with its own block.
        navGraphBuilder.composable(
            route = (CheckboxView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = listOf(),
            deepLinks = singleDeepLinkList(""),
            content = composableLambdaOf(navController, { modifier, _ -> CheckboxView::class.getViewModel().getComposable(modifier) }, 135488095, true),
        )
        // Route "ChipView" is separate from "ChipGroupView" further down; each entry looks up the
        // view model of its own class literal.
        navGraphBuilder.composable(
            route = (ChipView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = listOf(),
            deepLinks = singleDeepLinkList(""),
            content = composableLambdaOf(navController, { modifier, _ -> ChipView::class.getViewModel().getComposable(modifier) }, 135488095, true),
        )
        // getViewModel is not called while load runs. It runs only when the lambda passed to
        // composableLambdaOf is invoked, so LabelView's view model is not touched at registration.
        navGraphBuilder.composable(
            route = (LabelView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = listOf(),
            deepLinks = singleDeepLinkList(""),
            content = composableLambdaOf(navController, { modifier, _ -> LabelView::class.getViewModel().getComposable(modifier) }, 135488095, true),
        )
        // "ListView" and "ListGroupView" are two unrelated routes. Neither is a parameterised form
        // of the other, because no arguments are declared.
        navGraphBuilder.composable(
            route = (ListView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = listOf(),
            deepLinks = singleDeepLinkList(""),
            content = composableLambdaOf(navController, { modifier, _ -> ListView::class.getViewModel().getComposable(modifier) }, 135488095, true),
        )
        // removeSuffix strips only an exact trailing match, so a name that has "Model" or
        // "Preview" anywhere but the end keeps it. "NotificationView" is used unchanged.
        navGraphBuilder.composable(
            route = (NotificationView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = listOf(),
            deepLinks = singleDeepLinkList(""),
            content = composableLambdaOf(navController, { modifier, _ -> NotificationView::class.getViewModel().getComposable(modifier) }, 135488095, true),
        )
        // TabsView is imported from com.lannotix.phoenix.components, unlike the others, but
        // simpleName drops the package. Its route is just "TabsView", so routes here must stay
        // unique by simple name alone.
        navGraphBuilder.composable(
            route = (TabsView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = listOf(),
            deepLinks = singleDeepLinkList(""),
            content = composableLambdaOf(navController, { modifier, _ -> TabsView::class.getViewModel().getComposable(modifier) }, 135488095, true),
        )
        // Route "TextFieldView" stays separate from "TextView" below. Both end in "View", which
        // neither removeSuffix call touches.
        navGraphBuilder.composable(
            route = (TextFieldView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = listOf(),
            deepLinks = singleDeepLinkList(""),
            content = composableLambdaOf(navController, { modifier, _ -> TextFieldView::class.getViewModel().getComposable(modifier) }, 135488095, true),
        )
        // Only "Model" and "Preview" are stripped, never "View", so this route keeps the full
        // "TextView".
        navGraphBuilder.composable(
            route = (TextView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = listOf(),
            deepLinks = singleDeepLinkList(""),
            content = composableLambdaOf(navController, { modifier, _ -> TextView::class.getViewModel().getComposable(modifier) }, 135488095, true),
        )
        // The navController given to composableLambdaOf here is the same instance load received,
        // and every destination shares it.
        navGraphBuilder.composable(
            route = (ToggleView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = listOf(),
            deepLinks = singleDeepLinkList(""),
            content = composableLambdaOf(navController, { modifier, _ -> ToggleView::class.getViewModel().getComposable(modifier) }, 135488095, true),
        )
        // Route "RadioButtonView" gets its own destination, separate from "RadioButtonGroupView"
        // registered near the end.
        navGraphBuilder.composable(
            route = (RadioButtonView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = listOf(),
            deepLinks = singleDeepLinkList(""),
            content = composableLambdaOf(navController, { modifier, _ -> RadioButtonView::class.getViewModel().getComposable(modifier) }, 135488095, true),
        )
        // The deep links are built from the same singleDeepLinkList argument as in every other
        // entry, not from the route "SnackbarView".
        navGraphBuilder.composable(
            route = (SnackbarView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = listOf(),
            deepLinks = singleDeepLinkList(""),
            content = composableLambdaOf(navController, { modifier, _ -> SnackbarView::class.getViewModel().getComposable(modifier) }, 135488095, true),
        )
        // modifier is passed straight to getComposable, so whatever the caller of the content
        // lambda supplies reaches BottomSheetView's composable unchanged here.
        navGraphBuilder.composable(
            route = (BottomSheetView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = listOf(),
            deepLinks = singleDeepLinkList(""),
            content = composableLambdaOf(navController, { modifier, _ -> BottomSheetView::class.getViewModel().getComposable(modifier) }, 135488095, true),
        )
        // "ProductTileView" is 15 characters and its tail matches neither the 5-character "Model"
        // nor the 7-character "Preview", so the string is used as is.
        navGraphBuilder.composable(
            route = (ProductTileView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = listOf(),
            deepLinks = singleDeepLinkList(""),
            content = composableLambdaOf(navController, { modifier, _ -> ProductTileView::class.getViewModel().getComposable(modifier) }, 135488095, true),
        )
        // The group variant gets its own route "CheckboxGroupView" and its own view model lookup
        // through CheckboxGroupView::class, independent of the CheckboxView entry.
        navGraphBuilder.composable(
            route = (CheckboxGroupView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = listOf(),
            deepLinks = singleDeepLinkList(""),
            content = composableLambdaOf(navController, { modifier, _ -> CheckboxGroupView::class.getViewModel().getComposable(modifier) }, 135488095, true),
        )
        // Route "SegmentedProgressBarView", with no arguments. Whatever the preview shows comes
        // from the view model's composable, not from the navigation path.
        navGraphBuilder.composable(
            route = (SegmentedProgressBarView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = listOf(),
            deepLinks = singleDeepLinkList(""),
            content = composableLambdaOf(navController, { modifier, _ -> SegmentedProgressBarView::class.getViewModel().getComposable(modifier) }, 135488095, true),
        )
        // "ImageView" and the later "ImageIndicatorView" share a prefix but are matched as full
        // strings, so they do not overlap.
        navGraphBuilder.composable(
            route = (ImageView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = listOf(),
            deepLinks = singleDeepLinkList(""),
            content = composableLambdaOf(navController, { modifier, _ -> ImageView::class.getViewModel().getComposable(modifier) }, 135488095, true),
        )
        // SpinnerLoaderView is one of three loader entries, with SkeletonLoaderView and
        // LinearLoaderView, and each registers its own route.
        navGraphBuilder.composable(
            route = (SpinnerLoaderView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = listOf(),
            deepLinks = singleDeepLinkList(""),
            content = composableLambdaOf(navController, { modifier, _ -> SpinnerLoaderView::class.getViewModel().getComposable(modifier) }, 135488095, true),
        )
        // Route "SkeletonLoaderView"; the content lambda is built the same way as the others,
        // differing only in the class literal.
        navGraphBuilder.composable(
            route = (SkeletonLoaderView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = listOf(),
            deepLinks = singleDeepLinkList(""),
            content = composableLambdaOf(navController, { modifier, _ -> SkeletonLoaderView::class.getViewModel().getComposable(modifier) }, 135488095, true),
        )
        // Registered well after AvatarView. The order in load is not alphabetical, and routes are
        // matched by full string, so placement does not affect which preview opens.
        navGraphBuilder.composable(
            route = (AvatarGroupView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = listOf(),
            deepLinks = singleDeepLinkList(""),
            content = composableLambdaOf(navController, { modifier, _ -> AvatarGroupView::class.getViewModel().getComposable(modifier) }, 135488095, true),
        )
        // Route "InputStepperView". Any stepper value shown comes from its view model, since no
        // navigation argument can carry one.
        navGraphBuilder.composable(
            route = (InputStepperView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = listOf(),
            deepLinks = singleDeepLinkList(""),
            content = composableLambdaOf(navController, { modifier, _ -> InputStepperView::class.getViewModel().getComposable(modifier) }, 135488095, true),
        )
        // Route "StickyBottomBarView"; this destination gets the same modifier handling as the
        // rest, passed untouched to getComposable.
        navGraphBuilder.composable(
            route = (StickyBottomBarView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = listOf(),
            deepLinks = singleDeepLinkList(""),
            content = composableLambdaOf(navController, { modifier, _ -> StickyBottomBarView::class.getViewModel().getComposable(modifier) }, 135488095, true),
        )
        // "ListGroupView" keeps "Group" in its route because only the two named suffixes are ever
        // stripped.
        navGraphBuilder.composable(
            route = (ListGroupView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = listOf(),
            deepLinks = singleDeepLinkList(""),
            content = composableLambdaOf(navController, { modifier, _ -> ListGroupView::class.getViewModel().getComposable(modifier) }, 135488095, true),
        )
        // Like every entry, this one declares no arguments, so the route "DateTimeFieldView"
        // carries no values in its path.
        navGraphBuilder.composable(
            route = (DateTimeFieldView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = listOf(),
            deepLinks = singleDeepLinkList(""),
            content = composableLambdaOf(navController, { modifier, _ -> DateTimeFieldView::class.getViewModel().getComposable(modifier) }, 135488095, true),
        )
        // Route "LabelGroupView", distinct from "LabelView". Both look up view models of different
        // classes through ::class.
        navGraphBuilder.composable(
            route = (LabelGroupView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = listOf(),
            deepLinks = singleDeepLinkList(""),
            content = composableLambdaOf(navController, { modifier, _ -> LabelGroupView::class.getViewModel().getComposable(modifier) }, 135488095, true),
        )
        // Route "LinearLoaderView", the third loader entry, registered far from the other two
        // without any effect on matching.
        navGraphBuilder.composable(
            route = (LinearLoaderView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = listOf(),
            deepLinks = singleDeepLinkList(""),
            content = composableLambdaOf(navController, { modifier, _ -> LinearLoaderView::class.getViewModel().getComposable(modifier) }, 135488095, true),
        )
        // Route "ChipGroupView". The group view model is reached through ChipGroupView::class, not
        // through the single ChipView.
        navGraphBuilder.composable(
            route = (ChipGroupView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = listOf(),
            deepLinks = singleDeepLinkList(""),
            content = composableLambdaOf(navController, { modifier, _ -> ChipGroupView::class.getViewModel().getComposable(modifier) }, 135488095, true),
        )
        // Route "RadioButtonGroupView" is the longest radio route here and passes both
        // removeSuffix calls unchanged.
        navGraphBuilder.composable(
            route = (RadioButtonGroupView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = listOf(),
            deepLinks = singleDeepLinkList(""),
            content = composableLambdaOf(navController, { modifier, _ -> RadioButtonGroupView::class.getViewModel().getComposable(modifier) }, 135488095, true),
        )
        // Route "ImageIndicatorView"; it matches exactly and is separate from "ImageView"
        // registered earlier.
        navGraphBuilder.composable(
            route = (ImageIndicatorView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = listOf(),
            deepLinks = singleDeepLinkList(""),
            content = composableLambdaOf(navController, { modifier, _ -> ImageIndicatorView::class.getViewModel().getComposable(modifier) }, 135488095, true),
        )
        // Last of the 33 registrations. A new component needs its own block like this one plus its
        // import, with a simple name that stays unique after both suffixes are stripped.
        navGraphBuilder.composable(
            route = (DividerView::class.simpleName ?: "").removeSuffix("Model").removeSuffix("Preview"),
            arguments = listOf(),
            deepLinks = singleDeepLinkList(""),
            content = composableLambdaOf(navController, { modifier, _ -> DividerView::class.getViewModel().getComposable(modifier) }, 135488095, true),
        )
    }
}
