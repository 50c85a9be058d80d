/*
 * Starts the screenshot feedback flow from a click. The detector's image file is fetched when the
 * click happens, not when the listener is built, and is handed together with the captured layout
 * to the activity's sendScreenshotFeedback.
 */
package app.screenshot;

import android.view.View;
import android.widget.FrameLayout;

import com.lannotix.core.ui.BaseActivity;

/**
 * Click listener that sends the detected screenshot as feedback from the
 * activity into the given layout. Every kind runs the same body.
 */
public final class ScreenshotPreviewClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity activity;
    public final FrameLayout layout;

    public ScreenshotPreviewClickListener(BaseActivity activity,
            FrameLayout layout, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        BaseActivity activity = this.activity;
        FrameLayout frameLayout = this.layout;
        switch (kind) {
            case 1:
                int i = BaseActivity.defaultValue;
                activity.sendScreenshotFeedback(
                        activity.getScreenshotDetector().getImageFile(), frameLayout);
                break;
            case 2:
                int i2 = BaseActivity.defaultValue;
                activity.sendScreenshotFeedback(
                        activity.getScreenshotDetector().getImageFile(), frameLayout);
                break;
            default:
                int i3 = BaseActivity.defaultValue;
                activity.sendScreenshotFeedback(
                        activity.getScreenshotDetector().getImageFile(), frameLayout);
                break;
        }
    }
}
