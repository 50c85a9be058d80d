/*
 * Builds a nested list with one inner list per metadata item and one entry per column spec. Each
 * entry holds that spec's extraction result for the item, in spec order.
 */
package caldebex.collector

import caldebex.internal.v1.contract.ILogger
import java.util.LinkedList

internal class ExtractorPerformanceMonitor(
    private val extractors: List<ColumnSpec>,
    private val logger: ILogger?,
) : ExtractorBase(logger = logger), Extractor2 {
    override val extractorName = "ExtractorsPerformance"

    /**
     * Must be assigned before readValue runs, or the lateinit access throws.
     */
    override lateinit var metaDataContainer: MetadataContainer

    override fun readValue(): Any? = LinkedList<Any?>().apply {
        metaDataContainer.items.forEach { rowData ->
            add(LinkedList<Any?>().apply {
                extractors.forEach { columnSpec ->
                    try {
                        // A spec without an extraction function adds null, so entries stay aligned
                        // with the spec list.
                        add(columnSpec.extractionFn?.invoke(rowData))
                    } catch (e: Exception) {
                        // A failing extraction is stored as an error value and logged, and the
                        // remaining specs still run.
                        add(e.toErrorValue())
                        logger?.logException("Core", e)
                    }
                }
            })
        }
    }
}
