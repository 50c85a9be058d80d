package caldebex.collector

class HealthStatsLambda10022(private val owner: ContextExtractor) : Function1<Void?, Any?> {

  /**
   * Stat key 10022, passed through readStat without conversion.
   */
  override fun invoke(it: Void?): Any? =
      owner.readStat("_healthStats", 10022)

}
