/*
 * Dispatches one Compose invocation to one of thirty targets, picked by the variant fixed at
 * construction. The stored index is passed through unchanged to whichever target is chosen,
 * together with the Composer and the change integer received by invoke. The class keeps no other
 * state, so one instance always calls the same target with the same index.
 */
package com.lannotix.phoenix.ui.widgets;

import androidx.compose.runtime.Composer;

public final class WidgetIndexComposable implements kotlin.jvm.functions.Function2 {
    /**
     * Values 0 to 28 each map to their own target. Any other value, including negatives and 29 or
     * more, reaches miniCardSpinnerPreview.
     */
    public final int variant;
    /**
     * The class never reads or alters this value itself; it only forwards it as the first
     * argument.
     */
    public final int index;

    public WidgetIndexComposable(int index, int variant) {
        this.variant = variant;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every branch casts composerArg to Composer and changedArg to Integer before the call. An
        // argument of any other type throws ClassCastException.
        switch (this.variant) {
            case 0:
                // Variants 0 to 3 call the content card functions. Each gets the same index and
                // the same flag integer.
                return ContentCardViewKt.contentCardImageBottomLambda(index, (Composer) composerArg, (Integer) changedArg);
            case 1:
                return ContentCardViewKt.contentCardImageLambda(index, (Composer) composerArg, (Integer) changedArg);
            case 2:
                return ContentCardViewKt.contentCardSupportingLambda(index, (Composer) composerArg, (Integer) changedArg);
            case 3:
                return ContentCardViewKt.contentCardDetailsLambda(index, (Composer) composerArg, (Integer) changedArg);
            case 4:
                return ContentStateViewKt.contentStateViewPreviewLambda(index, (Composer) composerArg, (Integer) changedArg);
            case 5:
                // Variants 5 and 6 call the dialog and header functions, and variants 7 to 16 call
                // the order card functions.
                return DialogViewKt.recomposePreview(index, (Composer) composerArg, (Integer) changedArg);
            case 6:
                return HeaderViewKt.previewUpdate(index, (Composer) composerArg, (Integer) changedArg);
            case 7:
                return OrderCardViewKt.recomposeUpcomingPreview(index, (Composer) composerArg, (Integer) changedArg);
            case 8:
                return OrderCardViewKt.recomposeLoadingPreview(index, (Composer) composerArg, (Integer) changedArg);
            case 9:
                return OrderCardViewKt.recomposeNexus5Preview(index, (Composer) composerArg, (Integer) changedArg);
            case 10:
                return OrderCardViewKt.recomposeAllViewPreview(index, (Composer) composerArg, (Integer) changedArg);
            case 11:
                return OrderCardViewKt.recomposeStandardPreview(index, (Composer) composerArg, (Integer) changedArg);
            case 12:
                return OrderCardViewKt.recomposeOrderCardViewPreview(index, (Composer) composerArg, (Integer) changedArg);
            case 13:
                return OrderCardViewKt.recomposeFlightLegthyTextPixelPreview(index, (Composer) composerArg, (Integer) changedArg);
            case 14:
                return OrderCardViewKt.recomposeFlightPreview(index, (Composer) composerArg, (Integer) changedArg);
            case 15:
                return OrderCardViewKt.recomposeInsurancePreview(index, (Composer) composerArg, (Integer) changedArg);
            case 16:
                return OrderCardViewKt.recomposePixel2Preview(index, (Composer) composerArg, (Integer) changedArg);
            case 17:
                return ProductTileGroupViewKt.renderGridVerticalPreview(index, (Composer) composerArg, (Integer) changedArg);
            case 18:
                return ProductTileGroupViewKt.renderViewPreview(index, (Composer) composerArg, (Integer) changedArg);
            case 19:
                return ProductTileGroupViewKt.renderVerticalPreview(index, (Composer) composerArg, (Integer) changedArg);
            case 20:
                return ProductTileGroupViewKt.renderHorizontalPreview(index, (Composer) composerArg, (Integer) changedArg);
            case 21:
                return ProductTileGroupViewKt.renderGridHorizontalPreview(index, (Composer) composerArg, (Integer) changedArg);
            case 22:
                return SectionViewKt.previewContent(index, (Composer) composerArg, (Integer) changedArg);
            case 23:
                return SegmentedProgressBarGroupViewKt.recomposeSegmentedProgressBarGroupViewPreview(index, (Composer) composerArg, (Integer) changedArg);
            case 24:
                return SummaryCardViewKt.invokeSummaryCardViewPreview(index, (Composer) composerArg, (Integer) changedArg);
            case 25:
                return SummaryCardViewKt.miniRewardsLoadingCardPreview(index, (Composer) composerArg, (Integer) changedArg);
            case 26:
                return SummaryCardViewKt.miniRewardsErrorCardPreview(index, (Composer) composerArg, (Integer) changedArg);
            case 27:
                return SummaryCardViewKt.compactCardViewWithIconPreview(index, (Composer) composerArg, (Integer) changedArg);
            case 28:
                return SummaryCardViewKt.miniRewardsCardPreview(index, (Composer) composerArg, (Integer) changedArg);
            // Unlisted variants land here, so adding a new target means adding a case before
            // default.
            default:
                return SummaryCardViewKt.miniCardSpinnerPreview(index, (Composer) composerArg, (Integer) changedArg);
        }
    }
}
