/*
 * Captures an Android Context and, on invoke, passes it to one of nineteen click handlers. These
 * handlers belong to the summary card, coachmark, horizontal and vertical content card, header and
 * order card views. The handler's result is returned unchanged.
 */
package com.lannotix.phoenix.widgets;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ContextSupplier implements Function0 {
    // Selects which target the call is forwarded to.
    public final int kind;
    public final Context context;

    /**
     * The Context comes first and the kind second. The Context is held by reference for as long as
     * this function object is reachable.
     */
    public ContextSupplier(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 2 to 5 go to the horizontal content card, 6 to 13 to the vertical content card,
        // and 14 and 15 to the header. Kinds 16 and 17 go to the order card. Kind 18 and any
        // unlisted value reach the tertiary order card handler.
        switch (this.kind) {
            case 0:
                return SummaryCardViewKt$AnimateRewardsFullCardPreview$summaryCardView$1.onPreviewClick(this.context);
            case 1:
                return CoachmarkViewKt.onCoachmarkPreviewClick(this.context);
            case 2:
                return ContentCardHorizontalViewKt.onPreviewCardClick(this.context);
            case 3:
                return ContentCardHorizontalViewKt.onPreviewActionClick(this.context);
            case 4:
                return ContentCardHorizontalViewKt.onPreviewSecondaryActionClick(this.context);
            case 5:
                return ContentCardHorizontalViewKt.onPreviewCloseClick(this.context);
            case 6:
                return ContentCardViewKt.onPreviewCardClick(this.context);
            case 7:
                return ContentCardViewKt.onPreviewActionClick(this.context);
            case 8:
                return ContentCardViewKt.onPreviewSecondaryActionClick(this.context);
            case 9:
                return ContentCardViewKt.onPreviewCloseClick(this.context);
            case 10:
                return ContentCardViewKt.onPreviewImageClick(this.context);
            case 11:
                return ContentCardViewKt.onPreviewTitleClick(this.context);
            case 12:
                return ContentCardViewKt.onPreviewBadgeClick(this.context);
            case 13:
                return ContentCardViewKt.onPreviewLinkClick(this.context);
            case 14:
                return HeaderViewKt.onPreviewBackClick(this.context);
            case 15:
                return HeaderViewKt.onPreviewActionClick(this.context);
            case 16:
                return OrderCardViewKt.onPreviewPrimaryClick(this.context);
            case 17:
                return OrderCardViewKt.onPreviewSecondaryClick(this.context);
            default:
                return OrderCardViewKt.onPreviewTertiaryClick(this.context);
        }
    }
}
