/*
 * Completes a future with the requested exposure compensation once a camera capture result reports
 * that value as applied. onCaptureResult returns true for the result that completes the future and
 * false for every result before it.
 */
package app.camera.compat;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class AeExposureCaptureListener implements Camera2CameraControlImpl.CaptureResultListener {
    /**
     * Compensation index a result must report; it is also the value the future is completed with.
     */
    public final int expectedExposure;
    public final CallbackToFutureAdapter.Completer completer;

    public AeExposureCaptureListener(int expectedExposure, CallbackToFutureAdapter.Completer completer) {
        this.expectedExposure = expectedExposure;
        this.completer = completer;
    }

    @Override // androidx.camera.camera2.internal.Camera2CameraControlImpl.CaptureResultListener
    public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        Integer aeState = totalCaptureResult.get(CaptureResult.CONTROL_AE_STATE);
        Integer exposureCompensation = totalCaptureResult.get(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION);
        // When the result carries an auto-exposure state, a matching compensation is not enough on
        // its own: the state must also be converged, locked or flash-required. Example: with an
        // expected value of 2, a SEARCHING result with compensation 2 returns false, and a later
        // CONVERGED result with 2 completes the future with 2.
        if (aeState != null && exposureCompensation != null) {
            int state = aeState;
            // Only complete once auto-exposure has settled on the requested compensation
            if ((state == CaptureResult.CONTROL_AE_STATE_CONVERGED
                    || state == CaptureResult.CONTROL_AE_STATE_LOCKED
                    || state == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED)
                    && exposureCompensation.intValue() == this.expectedExposure) {
                this.completer.set(this.expectedExposure);
                return true;
            }
        } else if (exposureCompensation != null && exposureCompensation.intValue() == this.expectedExposure) {
            this.completer.set(this.expectedExposure);
            return true;
        }
        return false;
    }
}
