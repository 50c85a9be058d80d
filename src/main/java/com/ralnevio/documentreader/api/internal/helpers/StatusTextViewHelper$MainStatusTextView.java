package com.ralnevio.documentreader.api.internal.helpers;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Main status text view helper.
 */
public abstract class StatusTextViewHelper$MainStatusTextView {

    /** Update view position.
     *
     *  @param tvMainStatus the status view
     *  @param point view position value
     *  @param orientation orientation value
     */
    public static void updateViewPosition(TextView tvMainStatus, double point, int orientation) {

        // The view must sit in a ConstraintLayout, otherwise this cast throws ClassCastException.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)
                tvMainStatus.getLayoutParams();

        // A positive point sets the scaled value. Zero or a negative point resets it to 0, and
        // orientation then chooses between i and l.
        if (point > 0.0) {
            params.F = (float)(50 * point / 100);
            params.l = 0;
            params.i = ConstraintLayout.LayoutParams.PARENT_ID;
        } else {
            params.F = 0;
            if (orientation == 1 || orientation == 2) {
                params.i = ConstraintLayout.LayoutParams.UNSET;
                params.l = 0;
            } else {
                params.i = 0;
                params.l = ConstraintLayout.LayoutParams.UNSET;
            }
        }
        tvMainStatus.setLayoutParams(params);
    }
}
