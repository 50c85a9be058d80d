/*
 * Returns the dataType of uidSnapshot, or null when no snapshot exists.
 */
package caldebex.collector

internal class HealthStatsDataTypeProvider(val collector: ContextExtractor) : (Void?) -> String? {
    override fun invoke(p1: Void?): String? {
        return collector.uidSnapshot?.dataType
    }
}
