/*
 * Cleans up after a surface request ends by detaching the texture's frame listener, releasing the
 * texture and its surface, and then updating the owning DualSurfaceProcessor.
 */
package app.camera.surface;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.core.util.Consumer;

public final class SurfaceRequestConsumer implements Consumer<SurfaceRequest.Result> {
    public final /* synthetic */ DualSurfaceProcessor processor;
    public final /* synthetic */ SurfaceTexture surfaceTexture;
    public final /* synthetic */ Surface surface;

    public SurfaceRequestConsumer(DualSurfaceProcessor dualSurfaceProcessor, SurfaceTexture surfaceTexture, Surface surface) {
        this.processor = dualSurfaceProcessor;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(SurfaceRequest.Result result) {
        DualSurfaceProcessor dualSurfaceProcessor = this.processor;
        // The listener is cleared before release so that no frame callback is registered on a
        // released texture.
        this.surfaceTexture.setOnFrameAvailableListener(null);
        this.surfaceTexture.release();
        this.surface.release();
        // The result is never inspected, so every outcome decrements e and then calls a(), in that
        // order.
        dualSurfaceProcessor.e--;
        dualSurfaceProcessor.a();
    }
}
