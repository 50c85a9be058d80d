/*
 * Evaluates a parametric transfer curve from a TransferParameters object through Compose's
 * ColorSpaceKt helpers. Modes 0 and 1 call rcpResponse, the reciprocal curve. Mode 2 and every
 * other value call response, the forward curve. Within each pair, the first variant passes only a,
 * b, c, d and gamma, while the second also passes the offsets e and f.
 */
package app.colorspace;

import androidx.compose.ui.graphics.colorspace.ColorSpaceKt;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

/**
 * The mode is fixed at construction, so each direction and variant needs its own instance sharing
 * the same parameters.
 */
public final class TransferParametersFunction implements DoubleFunction {
    public final int mode;
    public final TransferParameters parameters;

    public TransferParametersFunction(TransferParameters transferParameters, int i) {
        this.mode = i;
        this.parameters = transferParameters;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        // The parameters are read again on every call rather than cached. The result follows
        // whatever values the object holds at call time.
        TransferParameters transferParameters = this.parameters;
        switch (this.mode) {
            case 0: {
                Rgb.Companion companion = Rgb.r;
                // Reciprocal curve without offsets: e and f are never read on this path, even if
                // the parameters set them.
                return ColorSpaceKt.rcpResponse(d, transferParameters.getA(), transferParameters.getB(), transferParameters.getC(), transferParameters.getD(), transferParameters.getGamma());
            }
            case 1: {
                Rgb.Companion companion = Rgb.r;
                // Reciprocal curve with the e and f offsets.
                return ColorSpaceKt.rcpResponse(d, transferParameters.getA(), transferParameters.getB(), transferParameters.getC(), transferParameters.getD(), transferParameters.getE(), transferParameters.getF(), transferParameters.getGamma());
            }
            case 2: {
                Rgb.Companion companion = Rgb.r;
                // Forward curve without offsets. It is the counterpart of mode 0 for the same
                // parameters.
                return ColorSpaceKt.response(d, transferParameters.getA(), transferParameters.getB(), transferParameters.getC(), transferParameters.getD(), transferParameters.getGamma());
            }
            default: {
                Rgb.Companion companion = Rgb.r;
                // Mode 3, and any mode value above 3 or below 0, lands here: the forward curve
                // with the e and f offsets.
                return ColorSpaceKt.response(d, transferParameters.getA(), transferParameters.getB(), transferParameters.getC(), transferParameters.getD(), transferParameters.getE(), transferParameters.getF(), transferParameters.getGamma());
            }
        }
    }
}
