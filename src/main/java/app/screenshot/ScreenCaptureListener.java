/*
 * Bridges the platform's screen capture callback to the activity's screenshot detector: every
 * capture triggers a detector query against the same activity, with null and true as the remaining
 * arguments.
 */
package app.screenshot;

import android.app.Activity;

import com.lannotix.core.ui.BaseActivity;

/**
 * Screen capture callback that queries the activity's screenshot detector.
 */
public final class ScreenCaptureListener implements Activity.ScreenCaptureCallback {
    public final BaseActivity activity;

    public ScreenCaptureListener(BaseActivity activity) {
        this.activity = activity;
    }

    public void onScreenCaptured() {
        BaseActivity activity = this.activity;
        int i = BaseActivity.defaultValue;
        activity.getScreenshotDetector().queryScreenshots(activity, null, true);
    }
}
