/*
 * Returns HealthStatsReader2.read for the "_healthStats" key and metric 10059, passing the source
 * as both the first and third argument.
 */
package caldebex.collector

internal class HealthStatsMetricMapper(
    private val source: ContextExtractor,
) : (Void?) -> Any? {
    override fun invoke(unused: Void?): Any? {
        return HealthStatsReader2.read(
            source,
            "_healthStats",
            source,
            10059,
        )
    }
}
