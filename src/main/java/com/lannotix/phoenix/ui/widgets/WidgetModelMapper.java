/*
 * One-argument callback holder covering thirty mappings for order card, summary card and segmented
 * progress bar code. classId picks the mapping, and invoke casts the argument to the type that
 * mapping expects: Integer, IntSize, OrderCardView.Model, SummaryCardView.Action or
 * SummaryCardView.Model. The cast is done per case, so a caller must pair each id with an argument
 * of the matching type or invoke throws ClassCastException.
 */
package com.lannotix.phoenix.ui.widgets;

import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

public final class WidgetModelMapper implements Function1 {
    // Selects which mapping this instance runs.
    public final int classId;

    public WidgetModelMapper(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // Ids 0 and 12 take an Integer; 0 goes to the OrderCardView handler and 12 to
                // SegmentedProgressBarGroupViewKt.
                return OrderCardViewKt$OrderCardView$5.handleIndex((Integer) obj);
            case 1:
                // Ids 1 to 4 take an IntSize and come in pairs from two compact card previews: odd
                // ids call initialOffset and even ids call targetOffset.
                return SummaryCardViewKt$CompactCardViewExpandedPreview$summaryCardView$1.initialOffset((IntSize) obj);
            case 2:
                return SummaryCardViewKt$CompactCardViewExpandedPreview$summaryCardView$1.targetOffset((IntSize) obj);
            case 3:
                return SummaryCardViewKt$CompactCardViewWithIconPreview$summaryCardView$1.initialOffset((IntSize) obj);
            case 4:
                return SummaryCardViewKt$CompactCardViewWithIconPreview$summaryCardView$1.targetOffset((IntSize) obj);
            case 5:
                // Ids 5 to 11 each pass an OrderCardView.Model to a different OrderCardViewKt
                // function.
                return OrderCardViewKt.selectModel((OrderCardView.Model) obj);
            case 6:
                return OrderCardViewKt.mapModel((OrderCardView.Model) obj);
            case 7:
                return OrderCardViewKt.resolveModel((OrderCardView.Model) obj);
            case 8:
                return OrderCardViewKt.transformModel((OrderCardView.Model) obj);
            case 9:
                return OrderCardViewKt.convertModel((OrderCardView.Model) obj);
            case 10:
                return OrderCardViewKt.modelKey((OrderCardView.Model) obj);
            case 11:
                return OrderCardViewKt.modelContent((OrderCardView.Model) obj);
            case 12:
                return SegmentedProgressBarGroupViewKt.ignoreSegmentIndex((Integer) obj);
            case 13:
                // From id 13 on, arguments are SummaryCardView types, but Action and Model ids are
                // interleaved: 13, 17, 22, 24 and 26 take an Action and the rest take a Model, so
                // check the case before choosing an id.
                return SummaryCardViewKt.onRewardsFullCardPreviewFirstAction((SummaryCardView.Action) obj);
            case 14:
                return SummaryCardViewKt.miniRewardsLoadingCardPreviewModel((SummaryCardView.Model) obj);
            case 15:
                return SummaryCardViewKt.miniRewardsErrorCardAction((SummaryCardView.Model) obj);
            case 16:
                return SummaryCardViewKt.compactCardViewWithIconPreviewModel((SummaryCardView.Model) obj);
            case 17:
                return SummaryCardViewKt.onRewardsFullCardPreviewSecondAction((SummaryCardView.Action) obj);
            case 18:
                return SummaryCardViewKt.miniRewardsCardPreviewModel((SummaryCardView.Model) obj);
            case 19:
                return SummaryCardViewKt.miniCardSpinnerPreviewModel((SummaryCardView.Model) obj);
            case 20:
                return SummaryCardViewKt.onBriraZoLoadingModel((SummaryCardView.Model) obj);
            case 21:
                return SummaryCardViewKt.invokeCompactCardExpandedPreviewModel((SummaryCardView.Model) obj);
            case 22:
                return SummaryCardViewKt.handleActionClick((SummaryCardView.Action) obj);
            case 23:
                return SummaryCardViewKt.rewardsFullCardPreviewAction((SummaryCardView.Model) obj);
            case 24:
                return SummaryCardViewKt.briraZoFullCardPreviewAction((SummaryCardView.Action) obj);
            case 25:
                return SummaryCardViewKt.briraZoFullCardPreviewModel((SummaryCardView.Model) obj);
            case 26:
                return SummaryCardViewKt.invokeVoucherCardPreviewAction((SummaryCardView.Action) obj);
            case 27:
                return SummaryCardViewKt.onVoucherCardModel((SummaryCardView.Model) obj);
            case 28:
                return SummaryCardViewKt.onRewardsCompactCardModel((SummaryCardView.Model) obj);
            // Ids above 28 or below 0 expect a SummaryCardView.Model.
            default:
                return SummaryCardViewKt.fullCardBalanceOnlyPreviewModel((SummaryCardView.Model) obj);
        }
    }
}
