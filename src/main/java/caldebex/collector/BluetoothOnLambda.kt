package caldebex.collector

import android.provider.Settings

class BluetoothOnLambda(private val owner: DeviceStateCollector) : Function1<Void?, String?> {

  /**
   * Raw system setting, or null when unset. It is not converted to a boolean.
   */
  override fun invoke(it: Void?): String? =
      Settings.System.getString(owner.contentResolver, "bluetooth_on")

}
