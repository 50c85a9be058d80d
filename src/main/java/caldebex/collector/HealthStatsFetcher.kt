/*
 * Delegates to HealthStatsReader.readStats with the collector, "_healthStats" and 10002.
 */
package caldebex.collector

internal class HealthStatsFetcher(val collector: ContextExtractor) : (Void?) -> Any? {
    override fun invoke(p1: Void?) = HealthStatsReader.readStats(this.collector, "_healthStats", this.collector, 10002)
}
