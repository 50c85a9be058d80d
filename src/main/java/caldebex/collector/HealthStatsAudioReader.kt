/*
 * Returns HealthStatsReader2.read for key 10003 and "_healthStats", with the ContextExtractor as
 * caller and value provider.
 */
package caldebex.collector

class HealthStatsAudioReader(val healthSource: ContextExtractor) : Function1<Unit, Any?> {
    override fun invoke(p1: Unit): Any? {
        return HealthStatsReader2.read(
            caller = healthSource, fieldName = "_healthStats",
            valueProvider = healthSource,
            extractedKey = 10003,
        )
    }
}
