/*
 * Dispatches a no-argument callback to one of nine sticky bottom bar preview actions, chosen by
 * the case number alone.
 */
package com.lannotix.phoenix.ui.components;

import kotlin.jvm.functions.Function0;

// Stateless callbacks used by the sticky bottom bar previews.
public final class StickyBottomBarSupplier implements Function0 {
    /**
     * Case n calls the (n + 1)th preview action; for example, 0 calls the first and 7 the eighth.
     * 8 and any other value, including negatives, call the ninth.
     */
    public final int caseIndex;

    public StickyBottomBarSupplier(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return StickyBottomBarViewKt.firstStickyBarPreviewAction();
            case 1:
                return StickyBottomBarViewKt.secondStickyBarPreviewAction();
            case 2:
                return StickyBottomBarViewKt.thirdStickyBarPreviewAction();
            case 3:
                return StickyBottomBarViewKt.fourthStickyBarPreviewAction();
            case 4:
                return StickyBottomBarViewKt.fifthStickyBarPreviewAction();
            case 5:
                return StickyBottomBarViewKt.sixthStickyBarPreviewAction();
            case 6:
                return StickyBottomBarViewKt.seventhStickyBarPreviewAction();
            case 7:
                return StickyBottomBarViewKt.eighthStickyBarPreviewAction();
            default:
                return StickyBottomBarViewKt.ninthStickyBarPreviewAction();
        }
    }
}
