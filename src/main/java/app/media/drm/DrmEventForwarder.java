/*
 * Adapts the platform MediaDrm event listener to the media3 ExoMediaDrm listener. It forwards each
 * event unchanged, except that the raw MediaDrm argument is replaced by the wrapping
 * FrameworkMediaDrm.
 */
package app.media.drm;

import android.media.MediaDrm;

import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;

public final class DrmEventForwarder implements MediaDrm.OnEventListener {
    public final FrameworkMediaDrm mediaDrm;
    public final ExoMediaDrm.OnEventListener listener;

    public DrmEventForwarder(FrameworkMediaDrm frameworkMediaDrm, ExoMediaDrm.OnEventListener onEventListener) {
        this.mediaDrm = frameworkMediaDrm;
        this.listener = onEventListener;
    }

    @Override // android.media.MediaDrm.OnEventListener
    public final void onEvent(MediaDrm drm, byte[] sessionId, int event, int extra, byte[] data) {
        // The drm argument is dropped, so the listener only ever receives the wrapper.
        this.listener.onEvent(this.mediaDrm, sessionId, event, extra, data);
    }
}
