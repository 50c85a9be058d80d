package caldebex.collector

class HealthStatsLambda10053(private val owner: ContextExtractor) : Function1<Void?, Any?> {

  /**
   * Stat key 10053, read by name and number through readStat.
   */
  override fun invoke(it: Void?): Any? =
      owner.readStat("_healthStats", 10053)

}
