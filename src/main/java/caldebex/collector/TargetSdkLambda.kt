package caldebex.collector

/**
 * Gives the target SDK this app declares, not the device's API level.
 */
class TargetSdkLambda(private val owner: CpuInfoReader) : Function1<Void?, String?> {

  override fun invoke(it: Void?): String? =
      owner.context.applicationInfo.targetSdkVersion.toString()

}
