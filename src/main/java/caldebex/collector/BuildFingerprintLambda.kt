package caldebex.collector

import android.os.Build

object BuildFingerprintLambda : Function1<Void?, String?> {

  /**
   * Constant for a given system build, and ignores its argument.
   */
  override fun invoke(it: Void?): String? =
      Build.FINGERPRINT

}
