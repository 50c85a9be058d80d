/*
 * Supplies an ExoMediaDrm for a DRM scheme UUID. When the platform cannot create one, it falls
 * back to a DummyExoMediaDrm.
 */
package app.media.drm;

import androidx.media3.common.util.Log;
import androidx.media3.exoplayer.drm.DummyExoMediaDrm;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;

import java.util.UUID;

public final class FrameworkDrmProvider implements ExoMediaDrm.Provider {
    @Override // androidx.media3.exoplayer.drm.ExoMediaDrm.Provider
    public final ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        try {
            return FrameworkMediaDrm.newInstance(uuid);
        } catch (UnsupportedDrmException e) {
            Log.e("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".");
            // Only UnsupportedDrmException is caught, and the caller gets a non-null placeholder
            // instead of that exception. Other exceptions propagate.
            return new DummyExoMediaDrm();
        }
    }
}
