package com.ralnevio.documentreader.api.internal.helpers;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Custom status text view helper.
 */
public abstract class StatusTextViewHelper$CustomStatusTextView {

    /** Update view position.
     *
     *  @param tvCustomStatus the status view
     *  @param point view position value
     */
    public static void updateViewPosition(TextView tvCustomStatus, double point) {

        // The view must sit in a ConstraintLayout, otherwise this cast throws ClassCastException.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)
                tvCustomStatus.getLayoutParams();
        // The point is halved and then treated as a percentage: 40 gives 0.2f.
        params.F = (float)(50 * point / 100);
        tvCustomStatus.setLayoutParams(params);
    }

}
