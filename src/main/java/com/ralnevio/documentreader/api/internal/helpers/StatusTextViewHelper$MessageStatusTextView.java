package com.ralnevio.documentreader.api.internal.helpers;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Message status text view helper.
 */
public abstract class StatusTextViewHelper$MessageStatusTextView {

    /** Update view position.
     *
     *  The position depends on the main and custom status view position.
     *
     *  @param tvMessageStatus the status view
     *  @param point1 main status view position value
     *  @param point2 custom status view position value
     *  @param orientation orientation value
     *  @param border value set as constraint when orientation is 0
     */
    public static void updateViewPosition(TextView tvMessageStatus, double point1, double point2, int orientation, int border) {

        // The layout params object is reused, so any field not assigned on a path keeps its value
        // from the previous call.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)
                tvMessageStatus.getLayoutParams();

        // position based on the custom status view
        if (point2 > 0.0) {

            params.F = (float)(50 * point2 / 100);
            params.j = ConstraintLayout.LayoutParams.UNSET;
            params.l = 0;
            params.i = ConstraintLayout.LayoutParams.PARENT_ID;

            // position based on the main status view
        }  else {
            params.F = 0;
            // On this branch i is left untouched and keeps whatever an earlier call set.
            if (point1 > 0.0) {
                params.j = ConstraintLayout.LayoutParams.UNSET;
                params.l = ConstraintLayout.LayoutParams.UNSET;
            } else {
                params.i = ConstraintLayout.LayoutParams.UNSET;
                if (orientation == 0) {
                    params.j = border;
                }
                params.l = ConstraintLayout.LayoutParams.UNSET;
            }
        }
        tvMessageStatus.setLayoutParams(params);
    }

}
