/*
 * Takes a uid snapshot from the ContextExtractor and returns timerTime for timer 10044, the key
 * HealthStatsDisplayReader counts.
 */
package caldebex.collector

class HealthStatsStorageReader(val healthSource: ContextExtractor) : Function1<Unit?, Any?> {
    override fun invoke(p1: Unit?): Any? {
        val uidSnapshot = ContextExtractor.uidSnapshot(healthSource)
        val value = ContextExtractor.timerTime(
            caller = healthSource,
            healthStats = uidSnapshot,
            timer = 10044
        )
        return value
    }
}
