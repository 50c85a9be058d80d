/*
 * Wraps a single no-argument callback and, on invoke, hands it to one of twenty-one handlers. The
 * handlers come from the coachmark, horizontal and vertical content card, date picker, dialog,
 * header and order card views. The handler's result is returned unchanged.
 */
package com.lannotix.phoenix.widgets;

import kotlin.jvm.functions.Function0;

public final class FunctionSupplier implements Function0 {
    // Selects which target the call is forwarded to.
    public final int kind;
    /**
     * The same callback is passed for every kind; only the handler that receives it changes.
     */
    public final Function0 callback;

    public FunctionSupplier(Function0 function0, int i) {
        this.kind = i;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 is the coachmark and kinds 1 to 4 are the horizontal content card. Kinds 5 to 15
        // are the vertical content card, 16 and 17 are date picker done and cancel, 18 is the
        // dialog and 19 is the header.
        switch (this.kind) {
            case 0:
                return CoachmarkViewKt$CoachmarkView$3$1$5.onSecondaryClick(this.callback);
            case 1:
                return ContentCardHorizontalViewKt$ContentCardHorizontal$1.onCardClick(this.callback);
            case 2:
                return ContentCardHorizontalViewKt$ContentCardHorizontal$1.onActionClick(this.callback);
            // Kinds 1–2 and 3–4 list card and action in opposite orders, so a new kind must be
            // checked against the handler named, not against a pattern.
            case 3:
                return ContentCardHorizontalViewKt$ContentCardHorizontalView$2.onActionClick(this.callback);
            case 4:
                return ContentCardHorizontalViewKt$ContentCardHorizontalView$2.onCardClick(this.callback);
            case 5:
                return ContentCardView$Model$1.onActionClick(this.callback);
            case 6:
                return ContentCardView$Model$1.onCardClick(this.callback);
            case 7:
                return ContentCardViewKt$ContentCardDetails$1.onActionClick(this.callback);
            case 8:
                return ContentCardViewKt$ContentCardDetails$1.onCardClick(this.callback);
            case 9:
                return ContentCardViewKt$ContentCardView$2.onCardClick(this.callback);
            case 10:
                return ContentCardViewKt$ContentCardView$2.onActionClick(this.callback);
            case 11:
                return ContentCardViewKt.invokeCardClick(this.callback);
            case 12:
                return ContentCardViewKt.invokeActionClick(this.callback);
            case 13:
                return ContentCardViewKt.invokeSecondaryActionClick(this.callback);
            case 14:
                return ContentCardViewKt.invokeCloseClick(this.callback);
            case 15:
                return ContentCardViewKt.invokeDetailsClick(this.callback);
            case 16:
                return DatePickerViewKt.onDoneClick(this.callback);
            case 17:
                return DatePickerViewKt.onCancelClick(this.callback);
            case 18:
                return DialogViewKt.onDialogAction(this.callback);
            case 19:
                return HeaderViewKt.onBackClick(this.callback);
            // Kind 20 and any unlisted value reach the order card callback handler.
            default:
                return OrderCardViewKt.runOrderCardCallback(this.callback);
        }
    }
}
