/*
 * Delegates to HealthStatsAccess.measurement, passing the owner twice, the "_healthStats" key and
 * 10049.
 */
package caldebex.collector

internal class HealthStatsLookup(private val owner: ContextExtractor) : (Void?) -> Any? {

    override fun invoke(p1: Void?): Any? {
        val extractor = owner
        return HealthStatsAccess.measurement(extractor, "_healthStats", extractor, 10049)
    }
}
