package caldebex.collector

import android.media.AudioManager.STREAM_MUSIC

class MusicMaxVolumeLambda(private val owner: CpuInfoReader) : Function1<Void?, String?> {

  /**
   * Music-stream maximum, unlike the alarm stream used by StreamMaxVolumeLambda.
   */
  override fun invoke(it: Void?): String? =
      owner.audioManager().getStreamMaxVolume(STREAM_MUSIC).toString()

}
