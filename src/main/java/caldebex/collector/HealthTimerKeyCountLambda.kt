package caldebex.collector

class HealthTimerKeyCountLambda(private val owner: ContextExtractor) : Function1<Void?, String?> {

  /**
   * Null when no uid snapshot is available. Otherwise gives the timer key count as text.
   */
  override fun invoke(it: Void?): String? =
      owner.uidSnapshot()?.timerKeyCount?.toString()

}
