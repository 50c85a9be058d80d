/*
 * Packs one of several camera-control actions into a Runnable: mode picks the action, target is
 * the object acted on and argument is its input. Both are cast according to mode, so a mismatched
 * pair throws ClassCastException only when run is called. Modes 0 and 1 update capture callback or
 * listener sets, and mode 2 marks a use case inactive. Modes 3 and 4 hand the argument to a method
 * of the target, and any other mode releases deferrable surfaces.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.HashSet;

public final class CameraControlTask implements Runnable {
    /**
     * Values 0 to 4 each select one action, and every other value falls through to the
     * surface-release branch.
     */
    public final int mode;
    public final Object target;
    public final Object argument;

    public CameraControlTask(int i, Object obj, Object obj2) {
        this.mode = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (this.mode) {
            // Drops the callback from both sets a and b; a callback held in neither set is left
            // alone, since HashSet.remove just returns false.
            case 0:
                Camera2CameraControlImpl.CameraCaptureCallbackSet cameraCaptureCallbackSet = ((Camera2CameraControlImpl) obj2).y;
                CameraCaptureCallback cameraCaptureCallback = (CameraCaptureCallback) obj;
                cameraCaptureCallbackSet.a.remove(cameraCaptureCallback);
                cameraCaptureCallbackSet.b.remove(cameraCaptureCallback);
                return;
            case 1:
                int i = Camera2CameraControlImpl.CameraControlSessionCallback.c;
                Camera2CameraControlImpl.CameraControlSessionCallback cameraControlSessionCallback = (Camera2CameraControlImpl.CameraControlSessionCallback) obj2;
                TotalCaptureResult totalCaptureResult = (TotalCaptureResult) obj;
                // Listeners that report completion are removed after this result
                HashSet hashSet = new HashSet();
                HashSet hashSet2 = cameraControlSessionCallback.a;
                // Matching listeners are gathered in a second set and removed only after the loop,
                // because removing from hashSet2 while the for-each walks it would throw
                // ConcurrentModificationException.
                for (Camera2CameraControlImpl.CaptureResultListener listener : (HashSet<Camera2CameraControlImpl.CaptureResultListener>) hashSet2) {
                    if (listener.onCaptureResult(totalCaptureResult)) {
                        hashSet.add(listener);
                    }
                }
                if (!hashSet.isEmpty()) {
                    hashSet2.removeAll(hashSet);
                    return;
                }
                return;
            case 2:
                Camera2CameraImpl camera2CameraImpl = (Camera2CameraImpl) obj2;
                camera2CameraImpl.getClass();
                String str = (String) obj;
                // The change is logged before the use case is marked inactive, and v is called
                // only after that state has been updated.
                camera2CameraImpl.e("Use case " + str + " INACTIVE", null);
                camera2CameraImpl.a.setUseCaseInactive(str);
                camera2CameraImpl.v();
                return;
            case 3:
                ((Camera2CameraControlImpl) obj2).h((Camera2CapturePipeline.ResultListener) obj);
                return;
            case 4:
                ((FocusMeteringControl) obj2).f((CallbackToFutureAdapter.Completer) obj);
                return;
            default:
                // Releases every surface in the session's f collection first, then the single
                // surface passed as argument; a null argument is skipped, so this mode may be
                // queued with no extra surface.
                DeferrableSurfaces.decrementAll(((ProcessingCaptureSession) obj2).f);
                DeferrableSurface deferrableSurface = (DeferrableSurface) obj;
                if (deferrableSurface != null) {
                    deferrableSurface.decrementUseCount();
                }
                return;
        }
    }
}
