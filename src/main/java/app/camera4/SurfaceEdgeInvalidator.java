/*
 * Invalidates a CameraX SurfaceEdge on the main thread. Code 0 may run on any thread and only
 * posts a code 1 copy of itself to the main-thread executor. Code 1 does the work there, and it
 * skips the edge when n is true.
 */
package app.camera4;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.processing.SurfaceEdge;

public final class SurfaceEdgeInvalidator implements Runnable {
    public final int actionType;
    public final SurfaceEdge surfaceEdge;

    public SurfaceEdgeInvalidator(SurfaceEdge surfaceEdge, int actionType) {
        this.actionType = actionType;
        this.surfaceEdge = surfaceEdge;
    }

    @Override
    public final void run() {
        switch (this.actionType) {
            case 0:
                // Re-post the invalidation onto the main thread
                CameraXExecutors.mainThreadExecutor().execute(new SurfaceEdgeInvalidator(this.surfaceEdge, 1));
                return;
            default:
                SurfaceEdge surfaceEdge = this.surfaceEdge;
                // n is read when the posted task runs, not when it was queued, so any change made
                // in between is taken into account.
                if (!surfaceEdge.n) {
                    surfaceEdge.invalidate();
                }
                return;
        }
    }
}
