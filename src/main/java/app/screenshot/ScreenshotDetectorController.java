/*
 * Bundles two actions on one activity. Kind 0 builds a new screenshot detector that reaches the
 * activity only through a weak reference, so the detector does not keep it alive. Other kinds tear
 * detection down. On SDK 34 and above, teardown relies on the activity's screenCaptureRegistered
 * field to know whether the callback is currently registered.
 */
package app.screenshot;

import android.os.Build;

import com.lannotix.core.CoreManager;
import com.lannotix.core.helper.ScreenshotDetector;
import com.lannotix.core.ui.BaseActivity;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 creates a ScreenshotDetector for the activity; any other kind stops
 * screenshot detection when the "enable_screen_shot" flag is on, either by
 * unregistering the screen capture callback (SDK 34+) or by stopping the
 * detector.
 */
public final class ScreenshotDetectorController implements Function0 {
    public final int kind;
    public final BaseActivity activity;

    public ScreenshotDetectorController(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        BaseActivity activity = this.activity;
        switch (kind) {
            case 0:
                int i = BaseActivity.defaultValue;
                return new ScreenshotDetector(
                        new WeakReference<BaseActivity>(activity));
            default:
                int i2 = BaseActivity.defaultValue;
                if (CoreManager.isFlagEnabled("enable_screen_shot", 1L)) {
                    if (Build.VERSION.SDK_INT >= 34) {
                        // The registered check keeps a second teardown from unregistering again.
                        // The field is cleared even when no callback object is held, so it never
                        // stays true after teardown.
                        if (activity.screenCaptureRegistered) {
                            ScreenCaptureListener callback = activity.screenCaptureCallback;
                            if (callback != null) {
                                activity.unregisterScreenCaptureCallback(callback);
                            }
                            activity.screenCaptureRegistered = false;
                        }
                    } else {
                        activity.getScreenshotDetector().stop();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
