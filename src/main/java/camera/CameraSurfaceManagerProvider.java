/*
 * Supplies CameraX with a Camera2 surface manager on request and converts the camera failure its
 * constructor can raise into the exception the provider interface declares.
 */
package camera;

import android.content.Context;

import androidx.camera.camera2.internal.Camera2DeviceSurfaceManager;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;

import java.util.Set;

public final class CameraSurfaceManagerProvider implements CameraDeviceSurfaceManager.Provider {

    @Override
    public final CameraDeviceSurfaceManager newInstance(
            Context context,
            Object cameraManager,
            Set cameraIds
    ) throws InitializationException {

        try {
            return new Camera2DeviceSurfaceManager(context, cameraManager, cameraIds);
        } catch (CameraUnavailableException e) {
            // The CameraUnavailableException is kept as the cause, so its message and stack trace
            // stay visible.
            throw new InitializationException(e);
        }
    }
}
