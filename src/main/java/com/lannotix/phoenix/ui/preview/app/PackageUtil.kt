/*
 * Holds a read-only list of fully qualified class names, spelled out as plain strings and grouped
 * by blank lines into components, pages and widgets. Because the entries are strings rather than
 * class references, the compiler does not check them. Renaming or moving a view class leaves its
 * entry stale until it is edited by hand, so any lookup by this name would then fail at run time.
 */
package com.lannotix.phoenix.ui.preview.app

/**
 * As a Kotlin object, this is a single shared instance, and the list is built once, when the
 * object is first accessed.
 */
object PackageUtil {
    /**
     * listOf keeps the order in which the entries are written and removes nothing, so a name
     * entered twice appears twice. The blank lines only group the entries visually and add no
     * elements. Most entries sit under the ui.components, ui.pages or ui.widgets package prefixes,
     * so each group can be told apart by that package segment.
     */
    val classes = listOf(
        "com.lannotix.phoenix.ui.components.IconView",
        "com.lannotix.phoenix.ui.components.RadioButtonGroupView",
        "com.lannotix.phoenix.ui.components.ChipGroupView",
        "com.lannotix.phoenix.ui.components.CheckboxGroupView",
        "com.lannotix.phoenix.ui.components.AvatarGroupView",
        "com.lannotix.phoenix.ui.components.ImageIndicatorView",
        "com.lannotix.phoenix.ui.components.SnackbarView",
        "com.lannotix.phoenix.ui.components.AvatarView",

        "com.lannotix.phoenix.ui.components.ToggleView",
        "com.lannotix.phoenix.ui.components.LinearLoaderView",

        "com.lannotix.phoenix.ui.components.ButtonView",
        "com.lannotix.phoenix.ui.components.DividerView",
        "com.lannotix.phoenix.ui.components.TextFieldView",
        "com.lannotix.phoenix.ui.components.FloatingButtonView",
        "com.lannotix.phoenix.components.TabsView",
        "com.lannotix.phoenix.ui.components.SpinnerLoaderView",
        "com.lannotix.phoenix.ui.components.SkeletonLoaderView",
        "com.lannotix.phoenix.ui.components.BottomSheetView",
        "com.lannotix.phoenix.ui.components.ListGroupView",
        "com.lannotix.phoenix.ui.components.RadioButtonView",
        "com.lannotix.phoenix.ui.components.ChipView",
        "com.lannotix.phoenix.ui.components.ProductTileView",
        "com.lannotix.phoenix.ui.components.CheckboxView",
        "com.lannotix.phoenix.ui.components.SegmentedProgressBarView",
        "com.lannotix.phoenix.ui.components.ImageView",
        "com.lannotix.phoenix.ui.components.InputStepperView",
        "com.lannotix.phoenix.ui.components.StickyBottomBarView",
        "com.lannotix.phoenix.ui.components.TextView",
        "com.lannotix.phoenix.ui.components.DateTimeFieldView",
        "com.lannotix.phoenix.ui.components.ListView",
        "com.lannotix.phoenix.ui.components.BadgeView",
        "com.lannotix.phoenix.ui.components.LabelGroupView",
        "com.lannotix.phoenix.ui.components.NotificationView",
        "com.lannotix.phoenix.ui.components.LabelView",

        "com.lannotix.phoenix.ui.pages.PageView",
        "com.lannotix.phoenix.ui.pages.StoriesPageView",
        "com.lannotix.phoenix.ui.pages.OnboardingPageView",
        "com.lannotix.phoenix.ui.pages.SearchableListPageView",

        "com.lannotix.phoenix.ui.widgets.SummaryCardView",
        "com.lannotix.phoenix.ui.widgets.HeaderView",
        "com.lannotix.phoenix.ui.widgets.ContentStateView",
        "com.lannotix.phoenix.ui.widgets.ProductTileGroupView",
        "com.lannotix.phoenix.ui.widgets.CoachmarkView",
        "com.lannotix.phoenix.ui.widgets.ContentCardView",
        "com.lannotix.phoenix.ui.widgets.SectionView",
        "com.lannotix.phoenix.ui.widgets.ContentCardGroupView",
        "com.lannotix.phoenix.ui.widgets.DatePickerView",
        "com.lannotix.phoenix.ui.widgets.ContentCardHorizontalGroupView",
        "com.lannotix.phoenix.ui.widgets.ContentCardHorizontalView",
        "com.lannotix.phoenix.ui.widgets.DialogView",
        "com.lannotix.phoenix.ui.widgets.SegmentedProgressBarGroupView",
        "com.lannotix.phoenix.ui.widgets.OrderCardView",
    )
}
