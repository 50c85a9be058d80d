/*
 * Completes a future with null once a capture result passes
 * Camera2CameraControlImpl.isSessionUpdated for the stored session update id. It returns true for
 * that result and false for any result before it.
 */
package app.camera.compat;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class TimestampCaptureListener implements Camera2CameraControlImpl.CaptureResultListener {
    /**
     * Identifier checked against each result; the future carries no value, only the fact that the
     * update was seen.
     */
    public final long sessionUpdateId;
    public final CallbackToFutureAdapter.Completer completer;

    public TimestampCaptureListener(long sessionUpdateId, CallbackToFutureAdapter.Completer completer) {
        this.sessionUpdateId = sessionUpdateId;
        this.completer = completer;
    }

    @Override // androidx.camera.camera2.internal.Camera2CameraControlImpl.CaptureResultListener
    public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        if (Camera2CameraControlImpl.isSessionUpdated(totalCaptureResult, this.sessionUpdateId)) {
            this.completer.set(null);
            return true;
        }
        return false;
    }
}
