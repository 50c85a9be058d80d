package caldebex.collector

class HealthStatsLambda10028(private val owner: ContextExtractor) : Function1<Void?, Any?> {

  /**
   * Stat key 10028. The value comes back unconverted, as Any?.
   */
  override fun invoke(it: Void?): Any? =
      owner.readStat("_healthStats", 10028)

}
