package caldebex.collector

class HealthStatsLambda10019(private val owner: ContextExtractor) : Function1<Void?, Any?> {

  /**
   * Same lookup as the other health-stat lambdas, under key 10019.
   */
  override fun invoke(it: Void?): Any? =
      owner.readStat("_healthStats", 10019)

}
