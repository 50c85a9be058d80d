/*
 * Takes a uid snapshot from the ContextExtractor and returns timerCount for timer 10037 on it; the
 * nullable argument is unused.
 */
package caldebex.collector

class HealthStatsBatteryReader(val healthSource: ContextExtractor) : Function1<Unit?, Any?> {
    override fun invoke(p1: Unit?): Any? {
        val uidSnapshot = ContextExtractor.uidSnapshot(healthSource)
        val value = ContextExtractor.timerCount(
            caller = healthSource,
            healthStats = uidSnapshot,
            timer = 10037
        )
        return value
    }
}
