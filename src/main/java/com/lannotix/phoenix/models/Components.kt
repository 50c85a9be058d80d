/*
 * Collects the style state for every UI component into one serializable value, with one property
 * per component variant such as sizes, tones or emphasis levels. Each property starts from a
 * preset declared on its state type's companion, or from a default-constructed state where the
 * type has no named preset. A caller can therefore build the full set with no arguments, or use
 * copy to replace a few variants and keep the rest. The same object can also be decoded from
 * serialized data, so a payload only has to name the variants it changes.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class Components(
    val avatar_extra_small: AvatarState = AvatarState.avatar_extra_small,
    val avatar_small: AvatarState = AvatarState.avatar_small,
    val avatar_medium: AvatarState = AvatarState.avatar_medium,
    val avatar_large: AvatarState = AvatarState.avatar_large,
    val avatar_extra_large: AvatarState = AvatarState.avatar_extra_large,
    val avatar_extra_extra_large: AvatarState = AvatarState.avatar_extra_extra_large,
    val bottom_sheet: BottomSheetState = BottomSheetState(),
    val badge_extra_small_dot: BadgeState = BadgeState.badge_extra_small_dot,
    val badge_small_dot: BadgeState = BadgeState.badge_small_dot,
    val badge_regular_dot: BadgeState = BadgeState.badge_regular_dot,
    val badge_small_icon: BadgeState = BadgeState.badge_small_icon,
    val badge_regular_icon: BadgeState = BadgeState.badge_regular_icon,
    val badge_number: BadgeState = BadgeState.badge_number,
    val badge_large_dot: BadgeState = BadgeState.badge_large_dot,
    val badge_extra_large_dot: BadgeState = BadgeState.badge_extra_large_dot,

    val button_primary: ButtonState = ButtonState.button_primary,
    val button_secondary: ButtonState = ButtonState.button_secondary,
    val small_button_primary: ButtonState = ButtonState.small_button_primary,
    val small_button_secondary: ButtonState = ButtonState.small_button_secondary,

    val checkbox: CheckboxState = CheckboxState.checkbox,
    val chip: ChipState = ChipState.chip,
    val content_card: ContentCardState = ContentCardState.content_card,
    val content_card_large: ContentCardState = ContentCardState.content_card_large,

    val floating_button: FloatingButton = FloatingButton(),
    val fullscreen_modal: FullscreenModal = FullscreenModal(),

    val header: HeaderState = HeaderState.header,
    val header_immerse: HeaderState = HeaderState.header_immerse,
    val image_indicator_dot: ImageIndicatorState = ImageIndicatorState.image_indicator_dot,
    val image_indicator_dot_reversed: ImageIndicatorState = ImageIndicatorState.image_indicator_dot_reversed,
    private val label_filled: LabelState = LabelState.label_filled_red,
    private val label_toned_low: LabelState = LabelState.label_toned_blue,
    private val label_toned_medium: LabelState = LabelState.label_toned_yellow,
    private val label_toned_high: LabelState = LabelState.label_toned_red,
    private val label_toned_success: LabelState = LabelState.label_toned_green,
    val label_filled_red: LabelState = LabelState.label_filled_red,
    val label_toned_blue: LabelState = LabelState.label_toned_blue,
    val label_toned_yellow: LabelState = LabelState.label_toned_yellow,
    val label_toned_red: LabelState = LabelState.label_toned_red,
    val label_toned_green: LabelState = LabelState.label_toned_green,
    val label_toned_cyan: LabelState = LabelState.label_toned_cyan,
    val label_toned_grey: LabelState = LabelState.label_toned_grey,
    val label_filled_yellow: LabelState = LabelState.label_filled_yellow,
    val label_filled_blue: LabelState = LabelState.label_filled_blue,
    val label_filled_green: LabelState = LabelState.label_filled_green,
    val label_filled_move: LabelState = LabelState.label_filled_move,
    val list: ListState = ListState.list,
    val list_selection: ListState = ListState.list_selection,

    val notification_info: NotificationState = NotificationState.notification_info,
    val notification_warning: NotificationState = NotificationState.notification_warning,
    val notification_error: NotificationState = NotificationState.notification_error,
    val notification_success: NotificationState = NotificationState.notification_success,
    val notification_filled: NotificationState = NotificationState.notification_filled,
    val product_tile_regular: ProductTile = ProductTile.product_tile_regular,
    val product_tile_small: ProductTile = ProductTile.product_tile_small,
    val radiobutton: RadioButtonState = RadioButtonState.radiobutton,
    val segmented_progress_bar: SegmentedProgressBarState =
        SegmentedProgressBarState.segmented_progress_bar,
    val slider: SliderState = SliderState.slider,
    val snackbar: SnackbarState = SnackbarState.snackbar,

    val tab: TabState = TabState.tab,
    val box_tab: TabState = TabState.box_tab,
    val text_field: TextFieldState = TextFieldState.text_field,
    val toggle: ToggleState = ToggleState.toggle,

    val linear_loader: LinearLoaderState = LinearLoaderState.linear_loader,
    val coachmark: CoachMarkState = CoachMarkState(),

    val spinner_loader: SpinnerLoaderState = SpinnerLoaderState.spinner_loader,
    val timeline: TimelineState = TimelineState(),
    private val order_card: OrderCardState = OrderCardState(),


    )
