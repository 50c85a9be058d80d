package caldebex.collector

class BatteryHealthLambda(private val owner: CpuInfoReader) : Function1<Void?, String?> {

  /**
   * Null when there is no battery intent. A missing extra gives the owner's defaultValue instead.
   */
  override fun invoke(it: Void?): String? =
      owner.readBatteryIntent()?.getIntExtra("health", owner.defaultValue)?.toString()

}
