/*
 * Resolver for a CallbackToFutureAdapter future tied to a DeferrableSurface. When the future is
 * created, it stores the completer in the surface so surface code can complete it later. classId 0
 * fills field d and any other value fills field f, each while holding the monitor of field a.
 */
package app.util;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class DeferrableSurfaceResolver implements CallbackToFutureAdapter.Resolver {
    public final int classId;
    public final DeferrableSurface surface;

    public DeferrableSurfaceResolver(DeferrableSurface deferrableSurface, int i) {
        this.classId = i;
        this.surface = deferrableSurface;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int kind = this.classId;
        DeferrableSurface deferrableSurface = this.surface;
        switch (kind) {
            case 0:
                synchronized (deferrableSurface.a) {
                    deferrableSurface.d = completer;
                }
                // The returned string only serves as a debug tag that describes the future.
                return "DeferrableSurface-termination(" + deferrableSurface + ")";
            default:
                synchronized (deferrableSurface.a) {
                    deferrableSurface.f = completer;
                }
                return "DeferrableSurface-close(" + deferrableSurface + ")";
        }
    }
}
