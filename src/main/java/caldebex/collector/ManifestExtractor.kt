/*
 * Turns each manifest query with a non-empty nodeValue into a row holding one value per column
 * spec, run in spec order.
 */
package caldebex.collector

import android.content.Context
import caldebex.internal.v1.contract.ILogger
import java.util.LinkedList

internal class ManifestExtractor(
    private val collectors: List<ExtractorRegistry.ColumnSpec>,
    private val context: Context,
    private val logger: ILogger?
) : ExtractorBase(logger) {

    override fun readValue(): Any? {
        val readResult = LinkedList<Any?>()
        try {
            readResult.run {
                addAll(ManifestQueryReader(context)
                    .readManifestQueries()
                    .filter { !it.nodeValue.isNullOrEmpty() }
                    .map {
                        val values = LinkedList<Any?>()
                        try {
                            // If a reader throws, including a null valueReader, the row keeps its
                            // earlier values plus one error result and skips the remaining specs.
                            collectors.forEach { collector ->
                                values.add(collector.valueReader!!.invoke(it))
                            }
                        } catch (ex: Exception) {
                            logger?.logException("Core", ex)
                            values.add(ex.toErrorResult())
                        }
                        values
                    })
            }
        } catch (e: Exception) {
            logger?.logException("Core", e)
            readResult
                .apply {
                    // addAll only runs after mapping finishes, and clear() ensures an outer
                    // failure yields exactly one error result.
                    clear()
                    add(e.toErrorResult())
                }
        }
        return readResult
    }

    override val extractorName: String = "Manifest"
}
