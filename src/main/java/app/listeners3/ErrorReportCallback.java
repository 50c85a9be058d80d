/*
 * Keeps one report string and saves it through ErrorReportHandler only when FeatureManager reports
 * the feature as enabled, while failure callbacks are accepted and ignored.
 */
package app.listeners3;

import com.clevertap.android.sdk.task.OnFailureListener;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;

public final class ErrorReportCallback implements OnFailureListener, FeatureManager.Callback {
    public final String report;
    public ErrorReportCallback(String report) {
        this.report = report;
    }
    /**
     * The failure result is never inspected, so this path has no effect.
     */
    @Override
    public void onFailure(Object result) {
    }
    @Override
    public void onCompleted(boolean enabled) {
        if (enabled) {
            try {
                // Any exception from the save is swallowed, so a failed save never reaches the
                // caller of onCompleted.
                ErrorReportHandler.save(this.report);
            } catch (Exception unused) {
            }
        }
    }
}
