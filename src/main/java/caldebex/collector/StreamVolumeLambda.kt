package caldebex.collector

import android.media.AudioManager.STREAM_ALARM

class StreamVolumeLambda(private val owner: CpuInfoReader) : Function1<Void?, String?> {

  /**
   * Alarm-stream volume as a string. StreamMaxVolumeLambda gives its upper bound.
   */
  override fun invoke(it: Void?): String? =
      owner.audioManager().getStreamVolume(STREAM_ALARM).toString()

}
