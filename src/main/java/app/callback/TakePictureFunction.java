/*
 * Takes a picture from a shared camera stream by asking that stream's surface processor for a
 * snapshot. apply ignores its input. It reads two integer options from the first capture config,
 * defaulting to 100 and 0, and passes them to snapshot in that order. If the processor node has
 * not been created yet, it returns an already-failed future instead of throwing.
 */
package app.callback;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.camera.core.streamsharing.StreamSharing;
import androidx.camera.core.streamsharing.VirtualCameraControl;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.Objects;

public final class TakePictureFunction implements AsyncFunction {
    public final VirtualCameraControl cameraControl;
    public final List captureConfigs;

    public TakePictureFunction(VirtualCameraControl virtualCameraControl, List list) {
        this.cameraControl = virtualCameraControl;
        this.captureConfigs = list;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        // Only the first config in the list is read, so an empty list throws
        // IndexOutOfBoundsException before any future is made.
        Integer num = ((CaptureConfig) this.captureConfigs.get(0)).getImplementationOptions().retrieveOption(CaptureConfig.j, 100);
        Objects.requireNonNull(num);
        int intValue = num.intValue();
        Integer num2 = ((CaptureConfig) this.captureConfigs.get(0)).getImplementationOptions().retrieveOption(CaptureConfig.i, 0);
        Objects.requireNonNull(num2);
        int intValue2 = num2.intValue();
        VirtualCameraControl virtualCameraControl = this.cameraControl;
        // The node is fetched each time apply runs, not at construction, so a pipeline built after
        // this function was created is still picked up.
        SurfaceProcessorNode surfaceProcessorNode = ((StreamSharing) virtualCameraControl.c.b).s;
        return surfaceProcessorNode != null ? surfaceProcessorNode.getSurfaceProcessor().snapshot(intValue, intValue2) : Futures.immediateFailedFuture(new Exception("Failed to take picture: pipeline is not ready."));
    }
}
