package com.lannotix.phoenix.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lets one Function2 class stand for two loader composables. A $startOffset of 0 goes to
 * LinearLoaderViewKt in this package, and any other value goes to the one in
 * com.lannotix.phoenix.ui.components.
 */
public final class LinearLoaderComposable implements Function2 {
    public final int $capturedProgress;
    public final long $color;
    public final Modifier $modifier;
    // picks which LinearLoaderViewKt function the call is forwarded to
    public final int $startOffset;
    public final long $trackColor;
    public final float $trackHeight;
    public final int $trackWidth;
    public final int $cornerRadius;
    public final int $subProgress;

    /**
     * The selector is the last int, variant, and is not a layout value. The float comes first even
     * though its field is declared further down.
     */
    public LinearLoaderComposable(float progress, Modifier modifier, long color, long trackColor, int indicatorShape, int trackShape, int changed, int defaultMask, int variant) {
        $startOffset = variant;
        $trackHeight = progress;
        $modifier = modifier;
        $color = color;
        $trackColor = trackColor;
        $capturedProgress = indicatorShape;
        $trackWidth = trackShape;
        $cornerRadius = changed;
        $subProgress = defaultMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch ($startOffset) {
            case 0:
                Composer composer = (Composer) obj;
                // obj must be a Composer and obj2 a boxed Integer, or the casts throw
                // ClassCastException.
                ((Integer) obj2).intValue();
                // Both targets get the same arguments in the same order, so their parameter lists
                // have to stay in step with each other.
                LinearLoaderViewKt.LinearProgressIndicator($trackHeight, $modifier, $color, $trackColor, $capturedProgress, $trackWidth, composer, RecomposeScopeImplKt.updateChangedFlags($cornerRadius | 1), $subProgress);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                com.lannotix.phoenix.ui.components.LinearLoaderViewKt.LinearProgressIndicator($trackHeight, $modifier, $color, $trackColor, $capturedProgress, $trackWidth, composer2, RecomposeScopeImplKt.updateChangedFlags($cornerRadius | 1), $subProgress);
                return Unit.INSTANCE;
        }
    }
}
