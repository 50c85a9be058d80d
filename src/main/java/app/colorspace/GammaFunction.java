/*
 * Power-law transfer function for a Compose color space. The mode chosen at construction picks
 * x^(1/gamma) or x^gamma, and negative input is raised to zero first.
 */
package app.colorspace;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

public final class GammaFunction implements DoubleFunction {
    public final int mode;
    public final double gamma;

    /**
     * The constructor takes gamma first and mode second.
     */
    public GammaFunction(double d, int i) {
        this.mode = i;
        this.gamma = d;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        double gamma = this.gamma;
        switch (this.mode) {
            case 0: {
                Rgb.Companion companion = Rgb.r;
                if (d < 0.0d) {
                    d = 0.0d;
                }
                // For example, with gamma 2.2 and d = 0.5, mode 0 gives 0.5^(1/2.2) ≈ 0.73. Any
                // other mode gives 0.5^2.2 ≈ 0.22.
                return Math.pow(d, 1.0d / gamma);
            }
            default: {
                Rgb.Companion companion = Rgb.r;
                if (d < 0.0d) {
                    d = 0.0d;
                }
                return Math.pow(d, gamma);
            }
        }
    }
}
