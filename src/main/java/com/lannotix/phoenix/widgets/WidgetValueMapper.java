/*
 * A stateless one-argument function whose kind chooses one of twenty handlers. The handlers
 * produce slide offsets, size transforms and calendar updates, and react to text field, grid item,
 * checkbox and avatar values. Each invoke casts or unboxes its argument for the chosen handler and
 * returns that handler's result unchanged.
 */
package com.lannotix.phoenix.widgets;

import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.IntSize;

import com.lannotix.phoenix.components.AvatarView;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class WidgetValueMapper implements Function1 {
    // Selects which target the call is forwarded to.
    public final int kind;

    public WidgetValueMapper(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0, 1, 6, 7 and 8 take an unboxed int offset, and 2 to 5 take an IntSize for
        // expanded or collapsed sizes. Kind 9 takes a List and 10 to 15 take a TextFieldValue.
        // Kind 17 takes a grid item and 18 a Boolean.
        switch (this.kind) {
            case 0:
                return OrderCardViewKt$OrderCardView$3.descriptionSlideOffset(((Integer) obj).intValue());
            case 1:
                return SummaryCardViewKt$AnimateBriraZoCardPreview$summaryCardView$3.slideOffset(((Integer) obj).intValue());
            case 2:
                return SummaryCardViewKt$CompactCardViewExpandedPreview$summaryCardView$1.expandedSize((IntSize) obj);
            case 3:
                return SummaryCardViewKt$CompactCardViewExpandedPreview$summaryCardView$1.collapsedSize((IntSize) obj);
            case 4:
                return SummaryCardViewKt$CompactCardViewWithIconPreview$summaryCardView$1.expandedSize((IntSize) obj);
            case 5:
                return SummaryCardViewKt$CompactCardViewWithIconPreview$summaryCardView$1.collapsedSize((IntSize) obj);
            case 6:
                return SummaryCardViewKt$FullAnimatedSummaryCard$2.slideOffset(((Integer) obj).intValue());
            case 7:
                return SummaryCardViewKt$MiniAnimatedSummaryCard$2.slideOffset(((Integer) obj).intValue());
            case 8:
                return SummaryCardViewKt$SummaryCard$4$1.slideOffset(((Integer) obj).intValue());
            case 9:
                return CalendarState.onCalendarUpdated((List) obj);
            case 10:
                return DatePickerViewKt.onSelectionValueChange((TextFieldValue) obj);
            case 11:
                return DatePickerViewKt.onFirstCalendarValueChange((TextFieldValue) obj);
            case 12:
                return DatePickerViewKt.onSecondCalendarValueChange((TextFieldValue) obj);
            case 13:
                return DatePickerViewKt.onThirdCalendarValueChange((TextFieldValue) obj);
            case 14:
                return DatePickerViewKt.onFourthCalendarValueChange((TextFieldValue) obj);
            case 15:
                return DatePickerViewKt.onSelectionEndValueChange((TextFieldValue) obj);
            case 16:
                // Unlike the other integer kinds, this one passes the Integer boxed, so a null
                // reaches the handler instead of throwing here.
                return SegmentedProgressBarGroupViewKt.segmentSlideOffset((Integer) obj);
            case 17:
                return ServicesGroupViewKt.onPreviewGridItemClick((ServicesGroupView.GridItemData) obj);
            case 18:
                // Unboxing the Boolean throws NullPointerException when the argument is null.
                return SummaryCardViewKt.onCheckedChange(((Boolean) obj).booleanValue());
            default:
                // Kind 19 and any unlisted value cast the argument to an AvatarView and configure
                // it.
                return VoucherHeaderView.Companion.configureAvatar((AvatarView) obj);
        }
    }
}
