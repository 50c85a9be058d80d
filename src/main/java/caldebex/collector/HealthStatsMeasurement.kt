/*
 * Returns the owner's timerCount for its current uidSnapshot and the constant 10038.
 */
package caldebex.collector

internal class HealthStatsMeasurement(private val owner: ContextExtractor) : (Void?) -> Any? {

    override fun invoke(p1: Void?): Any? {
        val extractor = owner
        return extractor.timerCount(extractor.uidSnapshot(), 10038)
    }
}
