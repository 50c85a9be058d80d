/*
 * Delivers one DRM session event to a listener as a Runnable that can be posted for later
 * execution. kind selects the event: 0 is released, 1 is keys removed, 2 is keys restored, and any
 * other value is keys loaded. Each branch reads the window index and media period id from the
 * dispatcher when run executes, and passes them as the event's context. The dispatcher and
 * listener are fixed at construction, so one runnable always reports to the same listener.
 */
package app.media.drm;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;

public final class DrmEventRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final DrmSessionEventListener.EventDispatcher dispatcher;
    public final DrmSessionEventListener listener;

    public /* synthetic */ DrmEventRunnable(DrmSessionEventListener.EventDispatcher eventDispatcher, DrmSessionEventListener drmSessionEventListener, int kind) {
        this.kind = kind;
        this.dispatcher = eventDispatcher;
        this.listener = drmSessionEventListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                DrmSessionEventListener.EventDispatcher eventDispatcher = this.dispatcher;
                // Both values come straight from the dispatcher's fields and are passed unchanged,
                // even when mediaPeriodId is null.
                int windowIndex = eventDispatcher.windowIndex;
                MediaSource.MediaPeriodId mediaPeriodId = eventDispatcher.mediaPeriodId;
                this.listener.onDrmSessionReleased(windowIndex, mediaPeriodId);
                break;
            case 1:
                DrmSessionEventListener.EventDispatcher eventDispatcher2 = this.dispatcher;
                int windowIndex2 = eventDispatcher2.windowIndex;
                MediaSource.MediaPeriodId mediaPeriodId2 = eventDispatcher2.mediaPeriodId;
                this.listener.onDrmKeysRemoved(windowIndex2, mediaPeriodId2);
                break;
            case 2:
                DrmSessionEventListener.EventDispatcher eventDispatcher3 = this.dispatcher;
                int windowIndex3 = eventDispatcher3.windowIndex;
                MediaSource.MediaPeriodId mediaPeriodId3 = eventDispatcher3.mediaPeriodId;
                this.listener.onDrmKeysRestored(windowIndex3, mediaPeriodId3);
                break;
            // Kind 3 and any unlisted value both land here, so an out-of-range kind reports keys
            // loaded.
            default:
                DrmSessionEventListener.EventDispatcher eventDispatcher4 = this.dispatcher;
                int windowIndex4 = eventDispatcher4.windowIndex;
                MediaSource.MediaPeriodId mediaPeriodId4 = eventDispatcher4.mediaPeriodId;
                this.listener.onDrmKeysLoaded(windowIndex4, mediaPeriodId4);
                break;
        }
    }
}
