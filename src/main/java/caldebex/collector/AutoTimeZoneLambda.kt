package caldebex.collector

import android.provider.Settings

class AutoTimeZoneLambda(private val owner: DeviceStateCollector) : Function1<Void?, String?> {

  /**
   * Returns the raw setting string, or null when the key is unset. It is not parsed.
   */
  override fun invoke(it: Void?): String? =
      Settings.System.getString(owner.contentResolver, "auto_time_zone")

}
