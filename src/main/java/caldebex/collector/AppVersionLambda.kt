package caldebex.collector

import android.content.pm.PackageManager

class AppVersionLambda(private val ownerAppVersion: InputClickListener) : Function1<Void?, String?> {

  /**
   * Looks up this app's own package. versionName can be null if none is declared.
   */
  override fun invoke(it: Void?): String? =
      ownerAppVersion.context.packageManager.getPackageInfo(ownerAppVersion.context.packageName, PackageManager.GET_META_DATA).versionName

}
