/*
 * Applies an exposure compensation value through the exposure control: it fails the request when
 * the camera is inactive, or else installs a capture listener holding the value and the completer.
 * The control keeps at most one running completer (e) and listener (f). This task sets the two
 * together and registers the listener with the camera control.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Preconditions;

import app.camera.compat.AeExposureCaptureListener;

public final class ExposureCompensationTask implements Runnable {
    public final CallbackToFutureAdapter.Completer completer;
    public final ExposureControl exposureControl;
    public final int exposureValue;

    public ExposureCompensationTask(ExposureControl exposureControl, CallbackToFutureAdapter.Completer completer, int i) {
        this.exposureControl = exposureControl;
        this.completer = completer;
        this.exposureValue = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ExposureControl exposureControl = this.exposureControl;
        boolean z = exposureControl.d;
        CallbackToFutureAdapter.Completer completer = this.completer;
        if (!z) {
            // On an inactive camera the stored value c is reset to 0 under the state's lock a
            // before the future fails.
            ExposureStateImpl exposureStateImpl = exposureControl.b;
            synchronized (exposureStateImpl.a) {
                exposureStateImpl.c = 0;
            }
            completer.setException(new CameraControl.OperationCanceledException("Camera is not active."));
            return;
        }
        exposureControl.a();
        // Both checks run after a(); if e or f is still set, checkState throws
        // IllegalStateException and no listener is created or registered.
        Preconditions.checkState(exposureControl.e == null, "mRunningCompleter should be null when starting set a new exposure compensation value");
        Preconditions.checkState(exposureControl.f == null, "mRunningCaptureResultListener should be null when starting set a new exposure compensation value");
        exposureControl.f = new AeExposureCaptureListener(this.exposureValue, completer);
        exposureControl.e = completer;
        Camera2CameraControlImpl camera2CameraControlImpl = exposureControl.a;
        camera2CameraControlImpl.a(exposureControl.f);
        camera2CameraControlImpl.j();
    }
}
