/*
 * Maps a single integer variant to one of 30 parameterless static calls across chip, label, list
 * and product tile helpers, and returns whatever that call returns. The supplier holds no other
 * state, so two instances with the same variant behave the same. Variants 0 to 2 go to chip
 * helpers, 3 to 23 to label helpers, 24 to 27 to list helpers, and 28 to the product tile model's
 * default click.
 */
package com.lannotix.phoenix.components;

import kotlin.jvm.functions.Function0;

public final class ComponentSupplier implements Function0 {
    public final int variant;

    public ComponentSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Any variant outside 0 to 28, including a negative one, falls through to the product tile
        // preview action instead of failing.
        switch (this.variant) {
            case 0:
                return ChipViewKt.firstChipAction();
            case 1:
                return ChipViewKt.secondChipAction();
            case 2:
                return ChipViewKt.thirdChipAction();
            case 3:
                // Label cases follow the pattern variant minus 2: variant 3 calls the first label
                // helper and variant 23 calls the twenty-first.
                return LabelViewKt.firstLabelAction();
            case 4:
                return LabelViewKt.secondLabelAction();
            case 5:
                return LabelViewKt.thirdLabelAction();
            case 6:
                return LabelViewKt.fourthLabelAction();
            case 7:
                return LabelViewKt.fifthLabelAction();
            case 8:
                return LabelViewKt.sixthLabelAction();
            case 9:
                return LabelViewKt.seventhLabelAction();
            case 10:
                return LabelViewKt.eighthLabelAction();
            case 11:
                return LabelViewKt.ninthLabelAction();
            case 12:
                return LabelViewKt.tenthLabelAction();
            case 13:
                return LabelViewKt.eleventhLabelAction();
            case 14:
                return LabelViewKt.twelfthLabelAction();
            case 15:
                return LabelViewKt.thirteenthLabelAction();
            case 16:
                return LabelViewKt.fourteenthLabelAction();
            case 17:
                return LabelViewKt.fifteenthLabelAction();
            case 18:
                return LabelViewKt.sixteenthLabelAction();
            case 19:
                return LabelViewKt.seventeenthLabelAction();
            case 20:
                return LabelViewKt.eighteenthLabelAction();
            case 21:
                return LabelViewKt.nineteenthLabelAction();
            case 22:
                return LabelViewKt.twentiethLabelAction();
            case 23:
                return LabelViewKt.twentyFirstLabelAction();
            case 24:
                // List cases follow the pattern variant minus 23, so 24 calls the first list
                // helper and 27 the fourth.
                return ListViewKt.firstListAction();
            case 25:
                return ListViewKt.secondListAction();
            case 26:
                return ListViewKt.thirdListAction();
            case 27:
                return ListViewKt.fourthListAction();
            case 28:
                // This is the only target reached through a nested model type rather than a
                // top-level helper.
                return ProductTileView.Model.defaultOnClick();
            default:
                return ProductTileViewKt.productTilePreviewAction();
        }
    }
}
