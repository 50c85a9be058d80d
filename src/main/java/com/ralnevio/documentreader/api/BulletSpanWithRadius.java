/*
 * Leading-margin span that draws a filled bullet circle beside the first line of the text it
 * covers. It reserves the same margin width on every line and, while drawing, temporarily swaps
 * the paint's colour and style and then restores them. On hardware-accelerated canvases it reuses
 * one static circle path shared by all instances; otherwise it draws the circle directly.
 */
package com.ralnevio.documentreader.api;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

class BulletSpanWithRadius implements LeadingMarginSpan {
    /**
     * The only constructor sets this to true, so the span's colour is always applied.
     */
    public final boolean useColor;
    public final int color;
    public final int extraMargin;
    public final int radius;
    /**
     * Static, so every instance shares the cached path. Drawing with a different radius rebuilds
     * it, along with circlePathRadius.
     */
    public static Path circlePath;
    private static int circlePathRadius;

    public BulletSpanWithRadius(int radius, int extraMargin, int color) {
        this.extraMargin = extraMargin;
        this.radius = radius;
        this.useColor = true;
        this.color = color;
    }

    @Override
    public int getLeadingMargin(boolean isFirstLine) {
        // The same width is used for every line, for example radius 5 with extraMargin 10 gives 20
        // pixels.
        return 2 * radius + extraMargin;
    }

    @Override
    public void drawLeadingMargin(
            Canvas canvas,
            Paint paint,
            int x,
            int direction,
            int top,
            int baseline,
            int bottom,
            CharSequence text,
            int start,
            int end,
            boolean first,
            Layout layout
    ) {
        // The bullet is drawn only on the line where this span starts, so wrapped lines keep the
        // margin but get no bullet.
        if (((Spanned) text).getSpanStart(this) == start) {
            Paint.Style originalStyle = paint.getStyle();
            int originalColor = 0;
            if (this.useColor) {
                originalColor = paint.getColor();
                paint.setColor(color);
            }
            paint.setStyle(Paint.Style.FILL);
            // The static path is reused and rebuilt only when the radius changes. Its radius is 1.2 * radius, e.g.
            // radius 5 gives 6, and it is drawn by translating the canvas to the bullet centre.
            if (canvas.isHardwareAccelerated()) {
                if (circlePath == null || circlePathRadius != radius) {
                    circlePath = new Path();
                    circlePath.addCircle(0.0f, 0.0f, 1.2f * radius, Path.Direction.CW);
                    circlePathRadius = radius;
                }
                canvas.save();
                canvas.translate(x + direction *
                        (1.2f * radius + 1.0f), (top + bottom) / 2f);
                canvas.drawPath(circlePath, paint);
                canvas.restore();
            } else {
                // In software drawing the circle uses the plain radius with its centre radius + 1
                // from x. The hardware path uses 1.2 * radius, so the two bullets differ in size.
                canvas.drawCircle(x + direction * (radius + 1), (top + bottom) / 2f,
                        radius, paint);
            }
            if (this.useColor) {
                paint.setColor(originalColor);
            }
            // Restoring the style and colour matters because the same Paint goes on to draw the
            // line's text.
            paint.setStyle(originalStyle);
        }
    }
}
