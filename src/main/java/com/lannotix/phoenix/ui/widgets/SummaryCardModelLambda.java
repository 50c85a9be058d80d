/*
 * A stateless one-argument function object that casts its argument and passes it to one of six
 * static SummaryCardViewKt callbacks chosen by kind.
 */
package com.lannotix.phoenix.ui.widgets;

import kotlin.jvm.functions.Function1;

public final class SummaryCardModelLambda implements Function1 {
    // Selects which summary card callback invoke() calls.
    public final int $case;

    public SummaryCardModelLambda(int kind) {
        $case = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        // Kinds 2 and 3 expect a SummaryCardView.Action, while every other kind, including unknown
        // ones that reach the default, expects a SummaryCardView.Model. Passing the wrong type
        // throws ClassCastException.
        switch ($case) {
            case 0:
                return SummaryCardViewKt.briraZoErrorPreview((SummaryCardView.Model) p1);
            case 1:
                return SummaryCardViewKt.rewardsCardModelPreview((SummaryCardView.Model) p1);
            case 2:
                return SummaryCardViewKt.onRewardsFullCardV2Preview((SummaryCardView.Action) p1);
            case 3:
                return SummaryCardViewKt.onRewardsFullCardV2Action((SummaryCardView.Action) p1);
            case 4:
                return SummaryCardViewKt.rewardsFullCardV2Preview((SummaryCardView.Model) p1);
            default:
                return SummaryCardViewKt.fullCardExtendedViewPreviewModel((SummaryCardView.Model) p1);
        }
    }
}
