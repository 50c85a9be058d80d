/*
 * Returns timerTime for key 10035 from uidSnapshot, and throws if the snapshot is null.
 */
package caldebex.collector

internal class HealthStatsCounterProvider(val collector: ContextExtractor) : (Void?) -> Any? {
    override fun invoke(p1: Void?): Any? {
        val snapshot = collector.uidSnapshot!!
        return collector.timerTime(snapshot, 10035)
    }
}
