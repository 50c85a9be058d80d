package com.lannotix.phoenix.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.phoenix.models.Font;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A $variant of 0 calls CharAvatar in this package, and any other value calls
 * CharAvatar in ui.components. $ringState is held as Enum, so it must be that target's
 * RingState type or the cast throws.
 */
public final class AvatarRingComposable implements Function2 {
    // picks which AvatarViewKt function the call is forwarded to
    public final int $variant;
    public final char $symbol;
    public final float $size;
    public final long $contentColor;
    public final long $containerColor;
    public final Font $font;
    public final Enum $ringState;
    public final long $viewedRingStateColor;
    /**
     * Stored as a long and passed on as it is, in the same position for both targets.
     */
    public final long $notViewedRingStateColor;
    public final int $changed;
    public final int $default;

    /**
     * The last int is the selector. changed and defaultMask become $changed and $default.
     */
    public AvatarRingComposable(char character, float size, long contentColor, long containerColor, Font font, Enum ringState, long viewedRingStateColor, long notViewedRingStateColor, int changed, int defaultMask, int variant) {
        this.$variant = variant;
        this.$symbol = character;
        this.$size = size;
        this.$contentColor = contentColor;
        this.$containerColor = containerColor;
        this.$font = font;
        this.$ringState = ringState;
        this.$viewedRingStateColor = viewedRingStateColor;
        this.$notViewedRingStateColor = notViewedRingStateColor;
        this.$changed = changed;
        this.$default = defaultMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AvatarViewKt.CharAvatar(this.$symbol, this.$size, this.$contentColor, this.$containerColor, this.$font, (AvatarView.RingState) this.$ringState, this.$viewedRingStateColor, this.$notViewedRingStateColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                com.lannotix.phoenix.ui.components.AvatarViewKt.CharAvatar(this.$symbol, this.$size, this.$contentColor, this.$containerColor, this.$font, (com.lannotix.phoenix.ui.components.AvatarView.RingState) this.$ringState, this.$viewedRingStateColor, this.$notViewedRingStateColor, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
                return Unit.INSTANCE;
        }
    }
}
