/*
 * Takes a HealthStats snapshot from ContextExtractor.uidSnapshot for the source, then returns
 * ContextExtractor.timerTime for key 10061 read from that snapshot.
 */
package caldebex.collector

import android.os.health.HealthStats

internal class HealthStatsTotalMapper(
    private val source: ContextExtractor,
) : (Void?) -> Any? {
    override fun invoke(unused: Void?): Any? {
        val snapshot: HealthStats =
            ContextExtractor.uidSnapshot(source)
        return ContextExtractor.timerTime(
            source,
            snapshot,
            10061,
        )
    }
}
