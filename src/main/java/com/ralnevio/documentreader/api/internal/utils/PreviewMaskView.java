/*
 * Dims the camera preview everywhere outside a rounded rectangle. setRadius must come before
 * setRect, since the path is only built once radii are known. onDraw draws nothing until a path
 * exists.
 */
package com.ralnevio.documentreader.api.internal.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class PreviewMaskView extends View {

    public final Paint maskPaint = new Paint();
    public int maskAlpha;
    public Path maskPath;
    public float[] cornerRadii;

    public PreviewMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maskPath == null) {
            return;
        }
        canvas.drawPath(maskPath, maskPaint);
        // The inverse fill makes the path cover the area outside the rectangle, so clipping to it
        // limits the dark fill below to that outside area.
        canvas.clipPath(maskPath);
        // maskAlpha is used as the alpha byte, 0 to 255, so 0 leaves the preview undimmed.
        canvas.drawColor(Color.argb(maskAlpha, 0, 0, 0));
    }

    public void setRect(Rect rect) {
        if (rect != null && cornerRadii != null) {
            maskPath = new Path();
            maskPaint.setColor(Color.TRANSPARENT);
            maskPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
            maskPath.addRoundRect(new RectF(rect), cornerRadii, Path.Direction.CW);
        }
    }

    public void setBackgroundMaskAlpha(int backgroundMaskAlpha) {
        this.maskAlpha = backgroundMaskAlpha;
    }

    public void setRadius(float[] floats) {
        cornerRadii = floats;
    }
}
