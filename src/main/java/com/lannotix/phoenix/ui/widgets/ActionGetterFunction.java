/*
 * A no-argument function object that forwards one captured Function0 to one of twenty static
 * callback helpers, chosen by an integer kind fixed at construction. invoke() returns whatever the
 * chosen helper returns, so one class can stand in for many click, dismiss and content handlers.
 * Both fields are final, so a given instance always routes the same function to the same helper.
 */
package com.lannotix.phoenix.ui.widgets;

import kotlin.jvm.functions.Function0;

public final class ActionGetterFunction implements Function0 {
    // Selects which callback wrapper invoke() calls.
    public final int $case;
    /**
     * This is the only captured value, and every branch passes it unmodified as the sole argument
     * to its helper.
     */
    public final Function0 $textColor;

    /**
     * The function comes first and the kind second, the reverse of the field declaration order.
     */
    public ActionGetterFunction(Function0 textColor, int kind) {
        $case = kind;
        $textColor = textColor;
    }

    @Override
    public final Object invoke() {
        // Several classes expose both invokeTertiaryIconClick and invokeTertiaryAvatarClick, and
        // the pairs are not ordered alike. Kinds 2 and 8 take the icon variant before the avatar
        // one, while kind 6 takes the avatar variant before the icon one, so confirm the number
        // before reusing a kind.
        switch ($case) {
            case 0:
                return CoachmarkViewKt$CoachmarkView$3$1$5.invokeCtaClick($textColor);
            case 1:
                return CoachmarkViewKt$CoachmarkView$3$1$5.invokeDismiss($textColor);
            case 2:
                return ContentCardHorizontalViewKt$ContentCardHorizontal$1.invokeTertiaryIconClick($textColor);
            case 3:
                return ContentCardHorizontalViewKt$ContentCardHorizontal$1.invokeTertiaryAvatarClick($textColor);
            case 4:
                return ContentCardHorizontalViewKt$ContentCardHorizontalView$2.invokeTertiaryIconClick($textColor);
            case 5:
                return ContentCardHorizontalViewKt$ContentCardHorizontalView$2.invokeTertiaryAvatarClick($textColor);
            case 6:
                return ContentCardView$Model$1.invokeTertiaryAvatarClick($textColor);
            case 7:
                return ContentCardView$Model$1.invokeTertiaryIconClick($textColor);
            case 8:
                return ContentCardViewKt$ContentCardDetails$1.invokeTertiaryIconClick($textColor);
            case 9:
                return ContentCardViewKt$ContentCardDetails$1.invokeTertiaryAvatarClick($textColor);
            case 10:
                return ContentCardViewKt$ContentCardView$2.invokeTertiaryIconClick($textColor);
            case 11:
                return ContentCardViewKt$ContentCardView$2.invokeTertiaryAvatarClick($textColor);
            case 12:
                return ContentCardViewKt.invokeDetailsLinkCallback($textColor);
            case 13:
                return ContentCardViewKt.invokeDetailsTextCallback($textColor);
            case 14:
                return ContentCardViewKt.invokeImageSupportingCallback($textColor);
            case 15:
                return ContentCardViewKt.invokePrimaryCallback($textColor);
            case 16:
                return ContentCardViewKt.invokeSupportingCallback($textColor);
            case 17:
                return DialogViewKt.invokeDismissCallback($textColor);
            case 18:
                return HeaderViewKt.contentLambda($textColor);
            // Kind 19 and any out-of-range kind, negative or larger, are routed to
            // OrderCardViewKt.invokeOptionalCallback.
            default:
                return OrderCardViewKt.invokeOptionalCallback($textColor);
        }
    }
}
