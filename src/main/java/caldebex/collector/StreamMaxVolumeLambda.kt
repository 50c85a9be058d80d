package caldebex.collector

import android.media.AudioManager.STREAM_ALARM

class StreamMaxVolumeLambda(private val owner: CpuInfoReader) : Function1<Void?, String?> {

  /**
   * Upper bound for the alarm volume read by StreamVolumeLambda.
   */
  override fun invoke(it: Void?): String? =
      owner.audioManager().getStreamMaxVolume(STREAM_ALARM).toString()

}
