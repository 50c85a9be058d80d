package caldebex.collector

class HealthStatsLambda10061(private val owner: ContextExtractor) : Function1<Void?, Any?> {

  /**
   * Each call takes a fresh snapshot, which may be null, and passes it to timerCount.
   */
  override fun invoke(it: Void?): Any? =
      owner.timerCount(owner.uidSnapshot(), 10061)

}
