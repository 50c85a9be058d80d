/*
 * Re-runs one of thirty preview composables on request. invoke takes the Composer and an int from
 * its caller, adds the changed mask stored at construction, and calls the preview that the variant
 * names. The only stored state is that mask and the variant, so each instance always targets a
 * single preview and holds no model data.
 */
package com.lannotix.phoenix.widgets;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Recompose callback shared by several preview composables; the variant picks the target.
public final class WidgetComposableLambda implements Function2 {
    public final int variant;

    /**
     * Stored as given and forwarded unchanged as the first argument of the chosen preview; this
     * class never combines it with the per-call int.
     */
    public final int changedFlags;

    /**
     * The mask comes first and the variant second; both are ints, so swapping them at a call site
     * would silently pick a different preview.
     */
    public WidgetComposableLambda(int changedFlags, int variant) {
        this.variant = variant;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        // Both casts run before the switch, so a wrong argument type or a null second argument
        // fails for every variant before any preview is chosen.
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        int flags = this.changedFlags;
        switch (variant) {
            case 0:
                return HeaderViewKt.headerViewPreviewRestart(flags, composer, intValue);
            // Variants 1 to 9 all call into OrderCardViewKt, each selecting a different order card
            // preview.
            case 1:
                return OrderCardViewKt.replayLengthyPixel2Preview(flags, composer, intValue);
            case 2:
                return OrderCardViewKt.replayLengthyPixelPreview(flags, composer, intValue);
            case 3:
                return OrderCardViewKt.replayUpcomingPreview(flags, composer, intValue);
            case 4:
                return OrderCardViewKt.replayStandardViewPreview(flags, composer, intValue);
            case 5:
                return OrderCardViewKt.replayLengthyTextNexus5Preview(flags, composer, intValue);
            case 6:
                return OrderCardViewKt.replayInsurancePreview(flags, composer, intValue);
            case 7:
                return OrderCardViewKt.replayOrderCardViewPreview(flags, composer, intValue);
            case 8:
                return OrderCardViewKt.replayAllViewPreview(flags, composer, intValue);
            case 9:
                return OrderCardViewKt.replayFlightViewPreview(flags, composer, intValue);
            // Variants 10 to 14 select product tile group previews; 15 to 17 select the section,
            // progress bar group and services group previews.
            case 10:
                return ProductTileGroupViewKt.gridHorizontalPreviewContent71(flags, composer, intValue);
            case 11:
                return ProductTileGroupViewKt.gridVerticalPreviewContent86(flags, composer, intValue);
            case 12:
                return ProductTileGroupViewKt.verticalPreviewContent41(flags, composer, intValue);
            case 13:
                return ProductTileGroupViewKt.productTileGroupViewPreviewContent26(flags, composer, intValue);
            case 14:
                return ProductTileGroupViewKt.horizontalPreviewContent56(flags, composer, intValue);
            case 15:
                return SectionViewKt.sectionViewPreview(flags, composer, intValue);
            case 16:
                return SegmentedProgressBarGroupViewKt.previewSegmentedProgressBarGroupView(flags, composer, intValue);
            case 17:
                return ServicesGroupViewKt.updatePreview(flags, composer, intValue);
            // Variants 18 to 28, and the default branch, all call SummaryCardViewKt previews.
            case 18:
                return SummaryCardViewKt.voucherCardPreview(flags, composer, intValue);
            case 19:
                return SummaryCardViewKt.AnimateBriraZoCardPreview2(flags, composer, intValue);
            case 20:
                return SummaryCardViewKt.fullCardBalanceOnlyPreview(flags, composer, intValue);
            case 21:
                return SummaryCardViewKt.rewardsFullCardPreview(flags, composer, intValue);
            case 22:
                return SummaryCardViewKt.miniRewardsCardPreview(flags, composer, intValue);
            case 23:
                return SummaryCardViewKt.previewRewardsFullCardV2(flags, composer, intValue);
            case 24:
                return SummaryCardViewKt.rewardsCompactCardPreview(flags, composer, intValue);
            case 25:
                return SummaryCardViewKt.briraZoLoadingPreview(flags, composer, intValue);
            case 26:
                return SummaryCardViewKt.briraZoErrorPreview(flags, composer, intValue);
            case 27:
                return SummaryCardViewKt.briraZoFullCardPreview(flags, composer, intValue);
            case 28:
                return SummaryCardViewKt.animateRewardsFullCardPreview(flags, composer, intValue);
            // Every value not matched above, including 29 and any negative number, runs this
            // preview.
            default:
                return SummaryCardViewKt.miniRewardsErrorCardPreview(flags, composer, intValue);
        }
    }
}
