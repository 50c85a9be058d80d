package caldebex.collector

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.content.Context.TELEPHONY_SERVICE
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.provider.Settings
import android.telephony.TelephonyManager

class RoamingLambda(private val owner: DeviceStateCollector) : Function1<Void?, String?> {

  override fun invoke(it: Void?): String? {
    // On devices below Android 13, or if the app targets below it, the data_roaming setting string
    // is used.
    if (VERSION.SDK_INT < VERSION_CODES.TIRAMISU || owner.context.applicationInfo.targetSdkVersion < VERSION_CODES.TIRAMISU) {
      return Settings.System.getString(owner.contentResolver, "data_roaming")
    }
    // On the newer path, this gives null without network-state permission, and otherwise "1" or
    // "0".
    return if (!owner.permissionHelper.isPermissionGranted(ACCESS_NETWORK_STATE)) null
    else (owner.context.getSystemService(TELEPHONY_SERVICE) as? TelephonyManager)?.let {
      if (it.isDataRoamingEnabled) "1" else "0"
    }
  }

}
