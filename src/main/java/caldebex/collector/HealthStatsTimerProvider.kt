/*
 * Returns timerCount for key 10030 from uidSnapshot, and throws if the snapshot is null.
 */
package caldebex.collector

internal class HealthStatsTimerProvider(val collector: ContextExtractor) : (Void?) -> Any? {
    override fun invoke(p1: Void?): Any? {
        return collector.timerCount(collector.uidSnapshot!!, 10030)
    }
}
