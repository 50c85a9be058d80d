/*
 * Draws a filled circle at a given centre. While autoRadius is set, and the constructor always
 * sets it, the radius follows a Target's bounds as half the larger side, so a 300 by 120 target
 * gives 150.
 */
package com.lannotix.tooltipdialog;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class CircleShape {
    public final boolean autoRadius;
    public float radius = 200f;

    public void draw(Canvas canvas, Paint paint, int xCenter, int yCenter) {
        // A radius of zero or less draws nothing.
        if (radius > 0) {
            int originRadius = 0;
            canvas.drawCircle(xCenter, yCenter, originRadius + radius, paint);
        }
    }

    public CircleShape() {
        autoRadius = true;
    }

    public static int getPreferredRadius(Rect bounds) {
        return Math.max(bounds.width(), bounds.height()) / 2;
    }

    public void updateTarget(Target target) {
        if (autoRadius) {
            radius = getPreferredRadius(target.getBounds());
        }
    }

    public void setCircleRadius(float radius) {
        this.radius = radius;
    }
}
