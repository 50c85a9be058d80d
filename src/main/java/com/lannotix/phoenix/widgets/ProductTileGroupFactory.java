/*
 * Runs one of twenty-four parameterless actions chosen by index and returns that action's result.
 * Indexes 0 through 19 call the numbered tile actions of the product tile group in order. Index 20
 * calls the product view's default share click, 21 its default favourite click, 22 the segmented
 * progress bar's finish callback, and any remaining index the voucher view's default click. No
 * state is captured besides the index.
 */
package com.lannotix.phoenix.widgets;

import kotlin.jvm.functions.Function0;

public final class ProductTileGroupFactory implements Function0 {
    // Selects which preview action is run.
    public final int index;

    public ProductTileGroupFactory(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // An index n below 20 maps to tile action n + 1; for example, index 4 runs
        // onFifthTileAction.
        switch (this.index) {
            case 0:
                return ProductTileGroupViewKt.onFirstTileAction();
            case 1:
                return ProductTileGroupViewKt.onSecondTileAction();
            case 2:
                return ProductTileGroupViewKt.onThirdTileAction();
            case 3:
                return ProductTileGroupViewKt.onFourthTileAction();
            case 4:
                return ProductTileGroupViewKt.onFifthTileAction();
            case 5:
                return ProductTileGroupViewKt.onSixthTileAction();
            case 6:
                return ProductTileGroupViewKt.onSeventhTileAction();
            case 7:
                return ProductTileGroupViewKt.onEighthTileAction();
            case 8:
                return ProductTileGroupViewKt.onNinthTileAction();
            case 9:
                return ProductTileGroupViewKt.onTenthTileAction();
            case 10:
                return ProductTileGroupViewKt.onEleventhTileAction();
            case 11:
                return ProductTileGroupViewKt.onTwelfthTileAction();
            case 12:
                return ProductTileGroupViewKt.onThirteenthTileAction();
            case 13:
                return ProductTileGroupViewKt.onFourteenthTileAction();
            case 14:
                return ProductTileGroupViewKt.onFifteenthTileAction();
            case 15:
                return ProductTileGroupViewKt.onSixteenthTileAction();
            case 16:
                return ProductTileGroupViewKt.onSeventeenthTileAction();
            case 17:
                return ProductTileGroupViewKt.onEighteenthTileAction();
            case 18:
                return ProductTileGroupViewKt.onNineteenthTileAction();
            case 19:
                return ProductTileGroupViewKt.onTwentiethTileAction();
            case 20:
                // From this index on, the actions belong to other widgets rather than the tile
                // group.
                return ProductView.Companion.defaultShareClick();
            case 21:
                return ProductView.Companion.defaultFavClick();
            case 22:
                return SegmentedProgressBarGroupViewKt.onPreviewFinished();
            default:
                // Reached by index 23, by any larger index and by negative values.
                return VoucherView.Companion.defaultVoucherClick();
        }
    }
}
