/*
 * Runs an enable request on a camera control, and the constructor used fixes the mode: the
 * focus-metering constructor sets mode 0 and the torch constructor sets mode 1. In mode 0 it
 * records the flag and fails the completer when the control is not active. Otherwise it registers
 * a new capture callback tied to the completer. Mode 1 hands the completer and flag to the torch
 * control.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class EnableModeTask implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean enabled;
    /**
     * May be null in mode 0, in which case an inactive camera ends the request without reporting
     * any failure.
     */
    public final CallbackToFutureAdapter.Completer completer;

    public EnableModeTask(TorchControl torchControl, CallbackToFutureAdapter.Completer completer, boolean z) {
        this.mode = 1;
        this.target = torchControl;
        this.completer = completer;
        this.enabled = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        boolean z = this.enabled;
        Object obj = this.target;
        CallbackToFutureAdapter.Completer completer = this.completer;
        switch (i) {
            case 0:
                FocusMeteringControl focusMeteringControl = (FocusMeteringControl) obj;
                // Passes the callback from any earlier request to a.h before u is overwritten, and
                // stores the flag even when the camera turns out to be inactive.
                focusMeteringControl.a.h(focusMeteringControl.u);
                focusMeteringControl.t = z;
                if (!focusMeteringControl.d) {
                    if (completer != null) {
                        completer.setException(new CameraControl.OperationCanceledException("Camera is not active."));
                        return;
                    }
                    return;
                } else {
                    // The value from a.j() goes into the new callback together with the completer,
                    // and the callback is kept in u so the next request can pass it to a.h.
                    long j = focusMeteringControl.a.j();
                    FocusMeteringCaptureCallback focusMeteringCaptureCallback = new FocusMeteringCaptureCallback(focusMeteringControl, j, completer);
                    focusMeteringControl.u = focusMeteringCaptureCallback;
                    focusMeteringControl.a.a(focusMeteringCaptureCallback);
                    return;
                }
            default:
                ((TorchControl) obj).a(completer, z);
                return;
        }
    }

    public EnableModeTask(FocusMeteringControl focusMeteringControl, boolean z, CallbackToFutureAdapter.Completer completer) {
        this.mode = 0;
        this.target = focusMeteringControl;
        this.enabled = z;
        this.completer = completer;
    }
}
