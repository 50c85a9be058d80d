/*
 * Reads measurement 30002 from the owner's packageStats, returning null when packageStats is null.
 */
package caldebex.collector

internal class HealthStatsReader(private val owner: ContextExtractor) : (Void?) -> Any? {

    override fun invoke(p1: Void?): Any? {
        val extractor = owner
        return extractor.packageStats()?.let { stats ->
            extractor.measurementValue(stats, 30002)
        }
    }
}
