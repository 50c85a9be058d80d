/*
 * Wraps one of two CameraX DeferrableSurface release steps in a Runnable so the step can be posted
 * to an executor. Code 0 closes the surface, and any other code decrements its use count.
 */
package app.camera4;

import androidx.camera.core.impl.DeferrableSurface;

public final class DeferrableSurfaceReleaser implements Runnable {
    public final int actionType;
    public final DeferrableSurface surface;

    public DeferrableSurfaceReleaser(DeferrableSurface deferrableSurface, int actionType) {
        this.actionType = actionType;
        this.surface = deferrableSurface;
    }

    @Override
    public final void run() {
        switch (this.actionType) {
            case 0:
                this.surface.close();
                return;
            default:
                this.surface.decrementUseCount();
                return;
        }
    }
}
