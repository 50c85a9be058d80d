package caldebex.collector

class BatteryLevelLambda(private val owner: CpuInfoReader) : Function1<Void?, String?> {

  /**
   * The level extra is not divided by the battery scale.
   */
  override fun invoke(it: Void?): String? =
      owner.readBatteryIntent()?.getIntExtra("level", owner.defaultValue)?.toString()

}
