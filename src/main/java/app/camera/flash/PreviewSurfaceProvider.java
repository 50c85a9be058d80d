/*
 * Answers a CameraX preview surface request with an off-screen SurfaceTexture that is sized to the
 * requested resolution and wrapped in a Surface.
 */
package app.camera.flash;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import app.media2.ActionConsumer;

public final class PreviewSurfaceProvider implements Preview.SurfaceProvider {
    @Override
    public final void onSurfaceRequested(SurfaceRequest request) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(request.getResolution().getWidth(), request.getResolution().getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The direct executor runs the result consumer on whichever thread delivers the result,
        // and the consumer receives both the surface and its texture.
        request.provideSurface(surface, CameraXExecutors.directExecutor(), new ActionConsumer(1, surface, surfaceTexture));
    }
}
