/*
 * Reports the time of one timer in the shared UID snapshot, or null if absent.
 */
package caldebex.collector

internal class TimerTimeReader(private val extractor: ContextExtractor) : (Void?) -> Any? {

    override fun invoke(i: Void?): Any? {
         return with(extractor) { uidSnapshot.timerTime(10033) }
    }
}
