/*
 * Draws an avatar ring behind content from a DrawScope receiver. Id 0 runs drawRingBehindOuter and
 * any other id runs drawRingBehindInner, both given the same ring state, default ring color and
 * stroke width.
 */
package com.lannotix.phoenix.ui.components;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

public final class AvatarRingDrawLambda implements Function1 {
    // Selects which of the shared lambda bodies runs.
    public final int lambdaId;
    public final AvatarView.RingState $ringState;
    public final long $defaultRingColor;
    public final long $strokeWidth;

    /**
     * j is stored as $defaultRingColor and j2 as $strokeWidth; both are longs, so a swapped call
     * still compiles.
     */
    public AvatarRingDrawLambda(AvatarView.RingState ringState, long j, long j2, int i) {
        this.lambdaId = i;
        this.$ringState = ringState;
        this.$defaultRingColor = j;
        this.$strokeWidth = j2;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.lambdaId) {
            case 0: {
                DrawScope $this$drawBehind = (DrawScope) p1;
                return AvatarViewKt$AvatarView$2.drawRingBehindOuter(this.$ringState, this.$defaultRingColor, this.$strokeWidth, $this$drawBehind);
            }
            default: {
                DrawScope $this$drawBehind2 = (DrawScope) p1;
                return AvatarViewKt$AvatarView$2.drawRingBehindInner(this.$ringState, this.$defaultRingColor, this.$strokeWidth, $this$drawBehind2);
            }
        }
    }
}
