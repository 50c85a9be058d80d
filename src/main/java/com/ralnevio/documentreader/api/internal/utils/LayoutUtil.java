/*
 * Pins a view's ConstraintLayout params to all four parent edges, centering it both ways.
 */
package com.ralnevio.documentreader.api.internal.utils;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class LayoutUtil {
    public static void centerInParent(View view) {
        // The cast requires the view to sit in a ConstraintLayout, and setting the params back
        // makes the view lay itself out again.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        centerInParent(layoutParams);
        view.setLayoutParams(layoutParams);
    }

    public static void centerInParent(ConstraintLayout.LayoutParams layoutParams) {
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
    }

}
