/*
 * Wraps a callback and a Compose MutableState into a no-argument Kotlin function. Each invoke
 * passes both values to a summary card click handler, which is either the full or the mini variant
 * depending on the kind set at construction. The handler's return value is passed back unchanged.
 */
package com.lannotix.phoenix.widgets;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AnimatedCardSupplier implements Function0 {
    // Selects which target the call is forwarded to.
    public final int kind;
    public final MutableState state;
    public final Function1 callback;

    public AnimatedCardSupplier(Function1 function1, MutableState mutableState, int i) {
        this.kind = i;
        this.callback = function1;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only kind 0 reaches the full card handler. Every other value, including negative ones,
        // falls to the mini card handler.
        switch (this.kind) {
            case 0:
                return SummaryCardViewKt$FullAnimatedSummaryCard$2.onCardClick(this.callback, this.state);
            default:
                return SummaryCardViewKt$MiniAnimatedSummaryCard$2.onCardClick(this.callback, this.state);
        }
    }
}
