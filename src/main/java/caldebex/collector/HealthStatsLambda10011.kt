package caldebex.collector

class HealthStatsLambda10011(private val owner: ContextExtractor) : Function1<Void?, Any?> {

  /**
   * Takes a new uid snapshot on each call and passes it on even when null.
   */
  override fun invoke(it: Void?): Any? =
      owner.timerTime(owner.uidSnapshot(), 10011)

}
