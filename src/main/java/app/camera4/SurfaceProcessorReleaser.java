/*
 * Releases the resources tied to one surface request of a DefaultSurfaceProcessor, acting as an
 * androidx Consumer whose argument is ignored. It detaches the request's transformation listener,
 * removes the frame listener, and releases the SurfaceTexture and its Surface. It then lowers the
 * processor's counter i and calls a().
 */
package app.camera4;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.core.util.Consumer;

public final class SurfaceProcessorReleaser implements Consumer {
    public final DefaultSurfaceProcessor surfaceProcessor;
    public final SurfaceRequest surfaceRequest;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public SurfaceProcessorReleaser(DefaultSurfaceProcessor defaultSurfaceProcessor, SurfaceRequest surfaceRequest, SurfaceTexture surfaceTexture, Surface surface) {
        this.surfaceProcessor = defaultSurfaceProcessor;
        this.surfaceRequest = surfaceRequest;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object obj) {
        DefaultSurfaceProcessor surfaceProcessor = this.surfaceProcessor;
        this.surfaceRequest.clearTransformationInfoListener();
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        // The listener is removed before release, so no further frame callback is delivered for a
        // texture that is about to be freed.
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        this.surface.release();
        // The counter is lowered only after every release above has run and before a() is called,
        // so a() sees the decremented value.
        surfaceProcessor.i--;
        surfaceProcessor.a();
    }
}
