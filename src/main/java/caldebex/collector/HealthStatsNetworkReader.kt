/*
 * Takes a uid snapshot from the ContextExtractor and returns timerTime for timer 10032 on it; the
 * argument is unused.
 */
package caldebex.collector

class HealthStatsNetworkReader(val healthSource: ContextExtractor) : Function1<Unit, Any?> {
    override fun invoke(p1: Unit): Any? {
        val uidSnapshot = ContextExtractor.uidSnapshot(healthSource)
        val value = ContextExtractor.timerTime(
            caller = healthSource,
            healthStats = uidSnapshot,
            timer = 10032
        )
        return value
    }
}
