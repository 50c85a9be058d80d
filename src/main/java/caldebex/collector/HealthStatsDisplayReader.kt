/*
 * Takes a uid snapshot from the ContextExtractor and returns timerCount for timer 10044 on it; the
 * argument is unused.
 */
package caldebex.collector

class HealthStatsDisplayReader(val healthSource: ContextExtractor) : Function1<Unit, Any?> {
    override fun invoke(p1: Unit): Any? {
        val uidSnapshot = ContextExtractor.uidSnapshot(healthSource)
        val value = ContextExtractor.timerCount(
            caller = healthSource,
            healthStats = uidSnapshot,
            timer = 10044
        )
        return value
    }
}
