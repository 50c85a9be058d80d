/*
 * Pairs a captured Android Context with a value supplied later, then passes both to one of thirty
 * handlers chosen by index. The expected value type depends on the index: 0 and 1 take a String, 2
 * through 8 an OrderCardData, 9 a ServicesGroupView.GridItemData, and 10 onward either a
 * SummaryCardView.Action or a SummaryCardView.Model. The caller must supply a value of the type
 * its index expects, because the cast is made only when invoke runs.
 */
package com.lannotix.phoenix.widgets;

import android.content.Context;

import com.lannotix.phoenix.models.OrderCardData;

import kotlin.jvm.functions.Function1;

public final class ContextBinder implements Function1 {
    // Selects which handler receives the context and the value.
    public final int index;
    /**
     * The same Context is handed to the selected handler on every call for the lifetime of the
     * instance.
     */
    public final Context context;

    public ContextBinder(Context context, int index) {
        this.index = index;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Worked example: new ContextBinder(ctx, 9) invoked with a GridItemData calls
        // ServicesGroupViewKt.showItemToast(ctx, item). Invoked with a String instead, it throws
        // ClassCastException.
        switch (this.index) {
            case 0:
                // Both string cases pass the text on as it arrives, so a null or empty string
                // reaches the toast helper unchanged.
                return AccordionGroupViewKt$AccordionGroupViewPreview$model$5.showLinkToast(this.context, (String) obj);
            case 1:
                return AccordionViewKt$AccordionViewPreview$6.showLinkToast(this.context, (String) obj);
            case 2:
                // Indexes 2 to 8 all take OrderCardData and differ only in which card-click or
                // more-button handler runs.
                return OrderCardViewKt.onLengthyPixel2CardClicked(this.context, (OrderCardData) obj);
            case 3:
                return OrderCardViewKt.onLengthyNexus5CardClicked(this.context, (OrderCardData) obj);
            case 4:
                return OrderCardViewKt.onLengthyPixelCardClicked(this.context, (OrderCardData) obj);
            case 5:
                return OrderCardViewKt.onUpcomingPreviewCardClicked(this.context, (OrderCardData) obj);
            case 6:
                return OrderCardViewKt.onInsurancePreviewMoreClicked(this.context, (OrderCardData) obj);
            case 7:
                return OrderCardViewKt.onInsurancePreviewCardClicked(this.context, (OrderCardData) obj);
            case 8:
                return OrderCardViewKt.onFlightPreviewCardClicked(this.context, (OrderCardData) obj);
            case 9:
                return ServicesGroupViewKt.showItemToast(this.context, (ServicesGroupView.GridItemData) obj);
            case 10:
                // Action-typed and Model-typed handlers are interleaved from here on, so only the
                // index decides the expected type. For example, 13 takes a Model while its
                // neighbours 12 and 14 take an Action.
                return SummaryCardViewKt.briraZoFullCardActionHandler(this.context, (SummaryCardView.Action) obj);
            case 11:
                return SummaryCardViewKt.animateBriraZoCardActionClick(this.context, (SummaryCardView.Action) obj);
            case 12:
                return SummaryCardViewKt.animateBriraZoCardActionHandler(this.context, (SummaryCardView.Action) obj);
            case 13:
                return SummaryCardViewKt.fullCardBalanceOnlyModelClick(this.context, (SummaryCardView.Model) obj);
            case 14:
                return SummaryCardViewKt.rewardsFullCardActionHandler(this.context, (SummaryCardView.Action) obj);
            case 15:
                return SummaryCardViewKt.rewardsFullCardActionClick(this.context, (SummaryCardView.Action) obj);
            case 16:
                return SummaryCardViewKt.rewardsFullCardModelClick(this.context, (SummaryCardView.Model) obj);
            case 17:
                return SummaryCardViewKt.briraZoFullCardActionClick(this.context, (SummaryCardView.Action) obj);
            case 18:
                return SummaryCardViewKt.miniRewardsCardModelClick(this.context, (SummaryCardView.Model) obj);
            case 19:
                return SummaryCardViewKt.rewardsFullCardV2ActionClick(this.context, (SummaryCardView.Action) obj);
            case 20:
                return SummaryCardViewKt.rewardsFullCardV2ActionHandler(this.context, (SummaryCardView.Action) obj);
            case 21:
                return SummaryCardViewKt.rewardsFullCardV2ModelClick(this.context, (SummaryCardView.Model) obj);
            case 22:
                return SummaryCardViewKt.briraZoFullCardModelClick(this.context, (SummaryCardView.Model) obj);
            case 23:
                return SummaryCardViewKt.rewardsCompactCardModelClick(this.context, (SummaryCardView.Model) obj);
            case 24:
                return SummaryCardViewKt.briraZoLoadingModelClick(this.context, (SummaryCardView.Model) obj);
            case 25:
                return SummaryCardViewKt.onBriraZoErrorCardClicked(this.context, (SummaryCardView.Model) obj);
            case 26:
                return SummaryCardViewKt.animateRewardsFullCardModelClick(this.context, (SummaryCardView.Model) obj);
            case 27:
                return SummaryCardViewKt.miniRewardsErrorCardPreview(this.context, (SummaryCardView.Model) obj);
            case 28:
                return SummaryCardViewKt.compactCardViewWithIconModelClick(this.context, (SummaryCardView.Model) obj);
            default:
                // Reached by index 29 and by any unlisted index, and always expects a
                // SummaryCardView.Model.
                return SummaryCardViewKt.onCardClick(this.context, (SummaryCardView.Model) obj);
        }
    }
}
