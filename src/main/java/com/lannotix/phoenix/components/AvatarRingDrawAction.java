/*
 * Holds a ring state, a colour and a width so that one of two ring-drawing routines can run later
 * inside a DrawScope, and returns whatever that routine returns.
 */
package com.lannotix.phoenix.components;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

public final class AvatarRingDrawAction implements Function1 {
    // picks which ring drawing function the call is forwarded to
    public final int $changed;
    public final AvatarView.RingState $ringState;
    public final long $ringColor;
    public final long $ringWidth;

    /**
     * j becomes $ringColor, j2 becomes $ringWidth and the last int is the selector. Both longs
     * share a type, so swapping them still compiles.
     */
    public AvatarRingDrawAction(AvatarView.RingState ringState, long j, long j2, int i) {
        this.$changed = i;
        this.$ringState = ringState;
        this.$ringColor = j;
        this.$ringWidth = j2;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 draws via drawRingBehind, and any other value via drawRingBehindImage, with identical
        // arguments.
        switch (this.$changed) {
            case 0:
                DrawScope drawScope = (DrawScope) obj;
                AvatarView.RingState ringState = this.$ringState;
                long j = this.$ringColor;
                return AvatarViewKt$AvatarView$2.drawRingBehind(ringState, j, this.$ringWidth, drawScope);
            default:
                DrawScope drawScope2 = (DrawScope) obj;
                AvatarView.RingState ringState2 = this.$ringState;
                long j2 = this.$ringColor;
                return AvatarViewKt$AvatarView$2.drawRingBehindImage(ringState2, j2, this.$ringWidth, drawScope2);
        }
    }
}
