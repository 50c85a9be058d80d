/*
 * Wraps an android.graphics.ColorSpace as a Compose DoubleFunction that runs one component value
 * through that space's transfer function, with kind choosing the direction on every call.
 */
package app.graphics.color;

import android.graphics.ColorSpace;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class RgbTransferFunction implements DoubleFunction {
    public final int kind;
    public final ColorSpace colorSpace;
    public RgbTransferFunction(ColorSpace colorSpace, final int kind) {
        this.kind = kind;
        this.colorSpace = colorSpace;
    }
    @Override
    public final double invoke(final double it) {
        // The cast needs an RGB color space, and any other ColorSpace fails only when invoke first
        // runs, not at construction.
        final android.graphics.ColorSpace.Rgb colorSpace = ((android.graphics.ColorSpace.Rgb)this.colorSpace);
        // kind 0 applies the opto-electronic transfer function, any other kind the electro-optical one
        switch (kind) {
            case 0:
                return colorSpace.getOetf().applyAsDouble(it);
            default:
                return colorSpace.getEotf().applyAsDouble(it);
        }
    }
}
