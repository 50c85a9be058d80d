/*
 * Reports the count of one timer in the shared UID snapshot, or null if absent.
 */
package caldebex.collector

internal class TimerCountReader(private val extractor: ContextExtractor) : (Void?) -> Any? {

    override fun invoke(i: Void?): Any? {
         return with(extractor) { uidSnapshot.timerCount(10035) }
    }
}
