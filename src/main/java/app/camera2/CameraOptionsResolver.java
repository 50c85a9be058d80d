/*
 * Backs a CallbackToFutureAdapter future for a Camera2CameraControl: attaching the completer
 * schedules a CameraOptionsUpdater on the control's executor d and passes the completer along.
 * Kind 0 schedules updater kind 1, and any other kind schedules updater kind 0.
 */
package app.camera2;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraOptionsResolver implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final Camera2CameraControl control;

    public CameraOptionsResolver(Camera2CameraControl control, int i) {
        kind = i;
        this.control = control;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        String label;
        switch (kind) {
            case 0:
                control.d.execute(new CameraOptionsUpdater(control, completer, 1));
                label = "addCaptureRequestOptions";
                break;
            default:
                control.d.execute(new CameraOptionsUpdater(control, completer, 0));
                label = "clearCaptureRequestOptions";
                break;
        }
        // The returned label serves only as the future's debug description.
        return label;
    }
}
