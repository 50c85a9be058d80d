/*
 * Re-runs a summary card composable with the arguments stored at construction: invoke receives the
 * Composer and an int from its caller and passes them, together with every stored field, to one of
 * two helpers in SummaryCardViewKt.
 */
package com.lannotix.phoenix.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recompose callback shared by two summary card composables; the variant picks the target.
public final class SummaryCardComposableLambda implements Function2 {
    public final SummaryCardView.Model model;

    public final Modifier modifier;

    public final Function1 onClick;

    public final boolean enabled;

    public final Function1 onAction;

    /**
     * Handed to the helper unchanged on each invoke; this class neither masks nor updates the
     * bits.
     */
    public final int changedFlags;

    public final int defaultFlags;

    public final int variant;

    public SummaryCardComposableLambda(SummaryCardView.Model model, Modifier modifier, Function1 onClick, boolean enabled, Function1 onAction, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.model = model;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        SummaryCardView.Model model = this.model;
        // Both branches get identical argument lists, so only the variant decides which card is
        // rebuilt: variant 0 selects the plain card and any other value the animated one.
        int flags = this.changedFlags;
        int defaults = this.defaultFlags;
        switch (variant) {
            case 0:
                return SummaryCardViewKt.recomposeSummaryCard(model, this.modifier, this.onClick, this.enabled, this.onAction, flags, defaults, (Composer) p1, ((Integer) p2).intValue());
            default:
                return SummaryCardViewKt.recomposeAnimatedSummaryCard(model, this.modifier, this.onClick, this.enabled, this.onAction, flags, defaults, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
