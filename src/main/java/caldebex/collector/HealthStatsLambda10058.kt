package caldebex.collector

class HealthStatsLambda10058(private val owner: ContextExtractor) : Function1<Void?, Any?> {

  /**
   * The result type is left to readStat, so this returns Any? rather than String?.
   */
  override fun invoke(it: Void?): Any? =
      owner.readStat("_healthStats", 10058)

}
