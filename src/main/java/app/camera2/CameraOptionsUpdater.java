/*
 * Hands a new completer to a Camera2CameraControl on its executor. Both branches do the same
 * steps: set b, fail any completer already held in g with OperationCanceledException, and store
 * this completer in g. Then, only when a is true, they start updateSessionConfigAsync on c, with a
 * ViewActionRunnable listener on executor d, and clear b.
 */
package app.camera2;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.ui.postactions.ViewActionRunnable;

public final class CameraOptionsUpdater implements Runnable {
    public final int kind;
    public final Camera2CameraControl control;
    public final CallbackToFutureAdapter.Completer completer;

    public CameraOptionsUpdater(Camera2CameraControl control, CallbackToFutureAdapter.Completer completer, int i) {
        this.kind = i;
        this.control = control;
        this.completer = completer;
    }

    @Override
    public final void run() {
        Camera2CameraControl control;
        switch (kind) {
            case 1:
                control = this.control;
                control.b = true;
                CameraControl.OperationCanceledException operationCanceledException = new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
                CallbackToFutureAdapter.Completer completer = control.g;
                // The earlier completer is failed before it is replaced, so its future ends with
                // an exception instead of staying pending once g is overwritten.
                if (completer != null) {
                    completer.setException(operationCanceledException);
                    control.g = null;
                }
                control.g = this.completer;
                // When a is false, no session update is started here; b stays true and g keeps the
                // new completer.
                if (control.a) {
                    control.c.updateSessionConfigAsync().addListener(new ViewActionRunnable(control, 6), control.d);
                    control.b = false;
                    break;
                }
                break;
            // Any kind other than 1 comes here; the steps match case 1 exactly, so kind does not
            // change behaviour.
            default:
                control = this.control;
                control.b = true;
                CameraControl.OperationCanceledException operationCanceledException2 = new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
                CallbackToFutureAdapter.Completer completer2 = control.g;
                if (completer2 != null) {
                    completer2.setException(operationCanceledException2);
                    control.g = null;
                }
                control.g = this.completer;
                if (control.a) {
                    control.c.updateSessionConfigAsync().addListener(new ViewActionRunnable(control, 6), control.d);
                    control.b = false;
                    break;
                }
                break;
        }
    }
}
