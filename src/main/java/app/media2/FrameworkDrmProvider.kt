/*
 * Gives ExoPlayer the single FrameworkMediaDrm passed in, returning that same instance for every
 * scheme UUID.
 */
package app.media2

import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import java.util.UUID

class FrameworkDrmProvider(val mediaDrm: FrameworkMediaDrm) : ExoMediaDrm.Provider {

    override fun acquireExoMediaDrm(it: UUID): ExoMediaDrm = mediaDrm

}
