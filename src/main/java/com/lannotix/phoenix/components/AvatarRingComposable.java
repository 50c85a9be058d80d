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
    public final float $fontSize;
    public final long $color;
    public final long $backgroundColor;
    public final Font $font;
    public final Enum $ringState;
    public final long $foregroundColor;
    /**
     * Stored as a long and passed on as it is, in the same position for both targets.
     */
    public final long $ringWidth;
    public final int $changed;
    public final int $default;

    /**
     * The last int is the selector. i and i2 become $changed and $default.
     */
    public AvatarRingComposable(char c, float f, long j, long j2, Font font, Enum ringState, long j3, long j4, int i, int i2, int i3) {
        this.$variant = i3;
        this.$symbol = c;
        this.$fontSize = f;
        this.$color = j;
        this.$backgroundColor = j2;
        this.$font = font;
        this.$ringState = ringState;
        this.$foregroundColor = j3;
        this.$ringWidth = j4;
        this.$changed = i;
        this.$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int i = this.$changed;
                int i2 = this.$default;
                AvatarViewKt.CharAvatar(this.$symbol, this.$fontSize, this.$color, this.$backgroundColor, this.$font, (AvatarView.RingState) this.$ringState, this.$foregroundColor, this.$ringWidth, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int i3 = this.$changed;
                int i4 = this.$default;
                com.lannotix.phoenix.ui.components.AvatarViewKt.CharAvatar(this.$symbol, this.$fontSize, this.$color, this.$backgroundColor, this.$font, (com.lannotix.phoenix.ui.components.AvatarView.RingState) this.$ringState, this.$foregroundColor, this.$ringWidth, composer2, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), i4);
                return Unit.INSTANCE;
        }
    }
}
