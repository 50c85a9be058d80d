/*
 * Adapts HealthStatsReader.read to a one-argument function with a fixed name and key.
 */
package caldebex.collector

internal class SnapshotValueReader(private val extractor: ContextExtractor) : (Void?) -> Any? {

    override fun invoke(i: Void?): Any? {
        return HealthStatsReader.read(extractor, "_healthStats", extractor, 10047)
    }
}
