/*
 * Supplies the bounds and a reference point of a highlighted target.
 */
package com.lannotix.tooltipdialog;

import android.graphics.Point;
import android.graphics.Rect;

public interface Target {
    Rect getBounds();

    Point getPoint();
}
