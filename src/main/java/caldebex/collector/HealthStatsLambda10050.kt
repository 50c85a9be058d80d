package caldebex.collector

class HealthStatsLambda10050(private val owner: ContextExtractor) : Function1<Void?, Any?> {

  /**
   * Stat key 10050, returned as readStat gives it.
   */
  override fun invoke(it: Void?): Any? =
      owner.readStat("_healthStats", 10050)

}
