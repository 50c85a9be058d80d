/*
 * Ignores its argument and returns the maximum notification stream volume from the monitor's
 * AudioManager, as a string.
 */
package caldebex.collector

import android.media.AudioManager

internal class MaxVolumeMapper(
    private val monitor: CpuInfoReader,
) : (Void?) -> Any? {
    override fun invoke(unused: Void?): Any? {
        return CpuInfoReader.audioManager(monitor).getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION)
            .toString()
    }
}
