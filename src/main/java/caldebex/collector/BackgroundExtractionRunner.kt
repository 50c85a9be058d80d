/*
 * Runs a set of extractors in three phases and gathers each one's output map into a single list.
 * Background extractors are started first. The remaining plain extractors run as one thread-pool
 * task per configuration group. After that, the background ones are cancelled and read, and meta
 * extractors receive the shared MetadataContainer of timings. forEachConfiguration drives every
 * phase and applies the optional name filter and a phase filter to each group. A failure never
 * stops the run: it becomes a map from the extractor's name to mapException(e), and it is logged.
 */
package caldebex.collector

import caldebex.internal.v1.contract.IBackgroundExtractor
import caldebex.internal.v1.contract.ILogger
import caldebex.internal.v1.contract.ISourceConfiguration
import java.util.concurrent.Executors
import java.util.concurrent.Future

abstract class BackgroundExtractionRunner(val logger: ILogger?) {
    fun extractAll(
        sources: List<ExtractorNameCollector>,
        fieldFilter: Array<String>?
    ): List<Map<String, Any?>> {
        val container = MetadataContainer()
        // Uses one thread if the processor count cannot be read.
        val threadsCount = try {
            Runtime.getRuntime().availableProcessors()
        } catch (th: Exception) {
            1
        }
        val executor = Executors.newFixedThreadPool(threadsCount)
        val threadList = mutableListOf<Future<List<Map<String, Any?>>>>()
        val result = mutableListOf<Map<String, Any?>>()
        // Stays null only when sources hold no groups, because every group's callback appends its
        // starts, even an empty list.
        var backgroundStarts: List<BackgroundExtractorWrapper>? = null
        // Background extractors are started first and stopped after the parallel work is done
        forEachConfiguration(
            sources, fieldFilter,
            BackgroundExtractorFilter
        ) {
            val starts = mutableListOf<BackgroundExtractorWrapper>()
            for (c in it) {
                (c.extractor as IBackgroundExtractor).run()
                // The start time is taken after run() returns and later opens this extractor's
                // PerformanceItem.
                starts.add(BackgroundExtractorWrapper(c, System.currentTimeMillis()))
            }
            backgroundStarts = backgroundStarts.orEmpty() + starts
        }
        // One task per configuration group
        forEachConfiguration(
            sources, fieldFilter,
            NonMetaNonBackgroundFilter
        ) {
            // Each group submits exactly one task, so task i lines up with the i-th group across
            // all sources in order.
            val task = executor.submit(ExtractorCallable(this, it))
            threadList.add(task)
        }
        for (i in threadList.indices) {
            try {
                // get() blocks in list order, so results are appended in submission order, not
                // completion order.
                val threadData = threadList[i].get()
                result.addAll(threadData)
            } catch (e: Exception) {
                val confList = sources.map {
                    it.configurationGroups
                }.flatten().toTypedArray()
                // One error entry is added per extractor in the matching group, keyed by its name,
                // with the exception thrown by get().
                for (configuration in confList[i]) {
                    result.add(
                        mapOf(
                            configuration.extractor.extractorName to mapException(e)
                        )
                    )
                }
                logger?.logException("Core", e)
            }
        }
        backgroundStarts?.forEach { wrapper ->
            val extractorName = wrapper.configuration.extractor.extractorName
            // If cancel() or extract() throws, an error entry takes the place of that extractor's
            // result.
            try {
                (wrapper.configuration.extractor as IBackgroundExtractor).cancel()
                result.add(wrapper.configuration.extractor.extract())
            } catch (e: Exception) {
                result.add(mapOf(extractorName to mapException(e)))
                logger?.logException("Core", e)
            }
            // The end time is taken after success or failure, so a failed extractor still gets a
            // timing; for example, a start at 1000 and an end at 1450 records 1000 to 1450.
            val backgroundEnd = System.currentTimeMillis()
            synchronized(container) {
                container.items.add(
                    PerformanceItem(
                        extractorName, wrapper.startedAt, backgroundEnd
                    )
                )
            }
        }
        // Meta extractors run last and receive the collected timings
        forEachConfiguration(
            sources, fieldFilter,
            MetaExtractorFilter
        ) { metaExtractors ->
            val map = mutableListOf<Map<String, Any?>>()
            for (metaConf in metaExtractors) {
                (metaConf.extractor as Extractor2).attachMetadata(container)
                val extractorName = metaConf.extractor.extractorName
                try {
                    map.add(metaConf.extractor.extract())
                } catch (e: Exception) {
                    map.add(mapOf(extractorName to mapException(e)))
                    logger?.logException("Core", e)
                }
            }
            result.addAll(map)
        }
        return result
    }

    private object BackgroundExtractorFilter : (ISourceConfiguration) -> Boolean {
        override fun invoke(p1: ISourceConfiguration): Boolean {
            return p1.extractor is IBackgroundExtractor
        }
    }

    private object NonMetaNonBackgroundFilter : (ISourceConfiguration) -> Boolean {
        override fun invoke(p1: ISourceConfiguration): Boolean {
            return p1.extractor !is Extractor2 && p1.extractor !is IBackgroundExtractor
        }
    }

    private object MetaExtractorFilter : (ISourceConfiguration) -> Boolean {
        override fun invoke(p1: ISourceConfiguration): Boolean {
            return p1.extractor is Extractor2
        }
    }

    /**
     * Pairs a background configuration with its start time; equality and hash use both fields.
     */
    class BackgroundExtractorWrapper(val configuration: ISourceConfiguration, val startedAt: Long) {
        override fun equals(other: Any?): Boolean {
            return this === other || other is BackgroundExtractorWrapper
                    && configuration == other.configuration
                    && startedAt == other.startedAt
        }

        override fun hashCode(): Int {
            var result = configuration.hashCode()
            result = result * 31 + startedAt.hashCode()
            return result
        }

        override fun toString(): String =
            "BackgroundExtractorWrapper(conf=$configuration, startedAt=$startedAt)"

    }

    private fun forEachConfiguration(
        sources: List<ExtractorNameCollector>,
        fieldFilter: Array<String>?,
        filter: (ISourceConfiguration) -> Boolean,
        callback: (List<ISourceConfiguration>) -> Unit
    ) {
        for (sr in sources) {
            for (sc in sr.configurationGroups) {
                // A null fieldFilter keeps every extractor; otherwise only names it contains
                // survive before the phase filter. For example, filter ["A"] on group [A, B]
                // leaves at most [A].
                val configuration = sc.filter {
                    fieldFilter?.contains(it.extractor.extractorName) ?: true
                }.filter(filter)
                // Called for every group, even when filtering leaves it empty.
                callback(configuration)
            }
        }
    }
}
