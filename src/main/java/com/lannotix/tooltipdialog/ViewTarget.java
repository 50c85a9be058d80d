/*
 * Adapts a View to Target by its position in the window. The bounds span the measured size from
 * that corner, and the point is the centre worked out from the laid-out width and height.
 */
package com.lannotix.tooltipdialog;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public class ViewTarget implements Target {
    public final View view;

    public ViewTarget(View view) {
        this.view = view;
    }

    @Override
    public Rect getBounds() {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new Rect(location[0], location[1], location[0] + view.getMeasuredWidth(), location[1] + view.getMeasuredHeight());
    }

    @Override
    public Point getPoint() {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Uses integer division, so a width of 101 at x 10 gives a centre x of 60.
        return new Point(location[0] + view.getWidth() / 2, location[1] + view.getHeight() / 2);
    }
}
