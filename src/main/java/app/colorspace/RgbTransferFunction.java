/*
 * Wraps the Rgb color space's functions k and n with clamping to the range e..f. Mode 0 applies k
 * and then clamps the result. Any other mode clamps the input and then applies n.
 */
package app.colorspace;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import kotlin.ranges.RangesKt;

public final class RgbTransferFunction implements DoubleFunction {
    public final int mode;
    public final Rgb rgb;

    public RgbTransferFunction(Rgb rgb, int i) {
        this.mode = i;
        this.rgb = rgb;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        switch (this.mode) {
            case 0:
                Rgb rgb = this.rgb;
                // Kotlin's coerceIn throws IllegalArgumentException if e is greater than f.
                return RangesKt.coerceIn(rgb.k.invoke(d), rgb.e, rgb.f);
            default:
                Rgb colorSpace = this.rgb;
                // Clamping happens before n here, so n only ever receives values inside e..f.
                return colorSpace.n.invoke(RangesKt.coerceIn(d, colorSpace.e, colorSpace.f));
        }
    }
}
