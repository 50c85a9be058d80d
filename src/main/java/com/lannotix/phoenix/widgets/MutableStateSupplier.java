/*
 * Captures a MutableState and, on invoke, gives it to one of twenty-two handlers and returns the
 * result. The handlers cover the order card, summary card previews, accordion, coachmark, content
 * card, date picker, dialog and segmented progress bar.
 */
package com.lannotix.phoenix.widgets;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class MutableStateSupplier implements Function0 {
    // Selects which target the call is forwarded to.
    public final int kind;
    /**
     * The same state instance is used for every invoke, so repeated calls, such as toggles, act on
     * one shared state.
     */
    public final MutableState state;

    public MutableStateSupplier(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 1 to 8 go to summary card preview handlers and 9 and 10 to the accordion. Kinds 13
        // to 16 are the date picker fields, dismiss and confirm, and 17 to 19 show, hide and
        // toggle a dialog.
        switch (this.kind) {
            case 0:
                return OrderCardViewKt$OrderCardView$3.onExpandToggle(this.state);
            case 1:
                return SummaryCardViewKt$AnimateRewardsFullCardPreview$summaryCardView$1.onExpand(this.state);
            case 2:
                return SummaryCardViewKt$AnimateRewardsFullCardPreview$summaryCardView$1.onCollapse(this.state);
            case 3:
                return SummaryCardViewKt$AnimateRewardsMiniCardPreview$summaryCardView$1.onExpand(this.state);
            case 4:
                return SummaryCardViewKt$AnimateRewardsMiniCardPreview$summaryCardView$1.onCollapse(this.state);
            case 5:
                return SummaryCardViewKt$CompactCardViewExpandedPreview$summaryCardView$1$3.onToggle(this.state);
            case 6:
                return SummaryCardViewKt$CompactCardViewWithIconPreview$summaryCardView$1$3.onToggle(this.state);
            case 7:
                return SummaryCardViewKt$CompactCardViewWithIconPreview$summaryCardView$1$4.onToggle(this.state);
            case 8:
                return SummaryCardViewKt$SummaryCard$4$1.onCardClick(this.state);
            case 9:
                return AccordionViewKt.onExpandToggle(this.state);
            case 10:
                return AccordionViewKt.onCollapse(this.state);
            case 11:
                return CoachmarkViewKt.onCoachmarkDismiss(this.state);
            case 12:
                return ContentCardViewKt.onExpandToggle(this.state);
            case 13:
                return DatePickerViewKt.onStartDateFieldClick(this.state);
            case 14:
                return DatePickerViewKt.onEndDateFieldClick(this.state);
            case 15:
                return DatePickerViewKt.onPickerDismiss(this.state);
            case 16:
                return DatePickerViewKt.onPickerConfirm(this.state);
            case 17:
                return DialogViewKt.onShowDialog(this.state);
            case 18:
                return DialogViewKt.onHideDialog(this.state);
            case 19:
                return DialogViewKt.onToggleDialog(this.state);
            case 20:
                return SegmentedProgressBarGroupViewKt.onPreviewStateToggle(this.state);
            // Kind 21 and any unlisted value reset the summary card state.
            default:
                return SummaryCardViewKt.onStateReset(this.state);
        }
    }
}
