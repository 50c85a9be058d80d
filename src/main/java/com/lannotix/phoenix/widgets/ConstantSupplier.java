/*
 * A no-argument Kotlin function that captures nothing but a kind number. On invoke it calls one of
 * thirty parameterless static handlers and returns that handler's result. The handlers come from
 * the section, order card, coachmark, content card, content state, date picker, dialog, header and
 * product tile views. Because there is no other captured data, two instances with the same kind
 * always call the same handler.
 */
package com.lannotix.phoenix.widgets;

import kotlin.jvm.functions.Function0;

public final class ConstantSupplier implements Function0 {
    // Selects which target the call is forwarded to.
    public final int kind;

    /**
     * The kind is the only state; it is set here and decides the handler for every later invoke.
     */
    public ConstantSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 to 28 each map to one listed handler. Kind 29 and any other value, negatives
        // included, reach the fourth preview tile handler, so a mistyped kind never throws but
        // silently calls that handler.
        switch (this.kind) {
            case 0:
                return ComposableSingletons$SectionViewKt$1.onPreviewClick();
            case 1:
                return OrderCardViewKt$OrderCardView$3.onCardActionSectionClick();
            case 2:
                return CoachmarkViewKt.onCoachmarkClose();
            case 3:
                return ContentCardHorizontalViewKt.onPreviewDismiss();
            case 4:
                return ContentCardViewKt.onPreviewDismiss();
            // Kinds 5, 11 and 12 return default actions of a model or header action rather than
            // running a preview handler.
            case 5:
                return ContentStateView.Model.defaultAction();
            case 6:
                return ContentStateViewKt.onPreviewRetry();
            case 7:
                return ContentStateViewKt.onPreviewPrimaryAction();
            case 8:
                return ContentStateViewKt.onPreviewSecondaryAction();
            case 9:
                return DatePickerViewKt.onDefaultDismiss();
            case 10:
                return DialogViewKt.onPreviewDialogDismiss();
            case 11:
                return HeaderView.Action.defaultPrimaryAction();
            case 12:
                return HeaderView.Action.defaultSecondaryAction();
            case 13:
                return HeaderViewKt.onPreviewClose();
            case 14:
                return OrderCardViewKt.onCardItemPrimaryAction();
            case 15:
                return OrderCardViewKt.onCardItemSecondaryAction();
            case 16:
                return OrderCardViewKt.onCardItemNestedAction();
            // Kinds 17 and 18 are the horizontal grid's first and second tiles, and 19 to 25 are
            // the vertical grid's first to seventh. From 26 onward the kinds cover the preview
            // tiles in order.
            case 17:
                return ProductTileGroupViewKt.onHorizontalGridFirstTileClick();
            case 18:
                return ProductTileGroupViewKt.onHorizontalGridSecondTileClick();
            case 19:
                return ProductTileGroupViewKt.onVerticalGridFirstTileClick();
            case 20:
                return ProductTileGroupViewKt.onVerticalGridSecondTileClick();
            case 21:
                return ProductTileGroupViewKt.onVerticalGridThirdTileClick();
            case 22:
                return ProductTileGroupViewKt.onVerticalGridFourthTileClick();
            case 23:
                return ProductTileGroupViewKt.onVerticalGridFifthTileClick();
            case 24:
                return ProductTileGroupViewKt.onVerticalGridSixthTileClick();
            case 25:
                return ProductTileGroupViewKt.onVerticalGridSeventhTileClick();
            case 26:
                return ProductTileGroupViewKt.onFirstPreviewTileClick();
            case 27:
                return ProductTileGroupViewKt.onSecondPreviewTileClick();
            case 28:
                return ProductTileGroupViewKt.onThirdPreviewTileClick();
            default:
                return ProductTileGroupViewKt.onFourthPreviewTileClick();
        }
    }
}
