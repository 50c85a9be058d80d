/*
 * Handles a summary card click: invoke passes the stored callback and card model to one of four
 * SummaryCardViewKt handlers and returns that handler's result.
 */
package com.lannotix.phoenix.widgets;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Click callback shared by the summary card variants; the variant picks the handler.
public final class SummaryCardThunk implements Function0 {
    public final int variant;

    /**
     * Given to the handler along with the model; this class never calls it itself.
     */
    public final Function1 callback;

    public final SummaryCardView.Model model;

    public SummaryCardThunk(Function1 callback, SummaryCardView.Model model, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        // Variants 0, 1 and 2 map to their own handlers; any value from 3 upward, or below 0, goes
        // to miniAnimatedSummaryCardClick.
        switch (this.variant) {
            case 0:
                return SummaryCardViewKt.summaryCardClickHandler(this.callback, this.model);
            case 1:
                return SummaryCardViewKt.summaryCardModelClick(this.callback, this.model);
            case 2:
                return SummaryCardViewKt.onFullAnimatedCardClicked(this.callback, this.model);
            default:
                return SummaryCardViewKt.miniAnimatedSummaryCardClick(this.callback, this.model);
        }
    }
}
