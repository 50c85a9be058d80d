/*
 * Stand-in for Android-SpinKit's SpinKitView (served on no registry here; see README, Stand-ins): the
 * passenger-identity SDK's progress spinner, shown as the platform's indeterminate progress bar.
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
