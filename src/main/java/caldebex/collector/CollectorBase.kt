package caldebex.collector

import android.content.Context
import caldebex.internal.v1.contract.IBackgroundExtractor
import caldebex.internal.v1.contract.ILogger
import java.util.LinkedList

/**
 * Buffers sensor snapshots and reads them back as a table, with one row per snapshot and one
 * column per spec.
 */
abstract class CollectorBase(
  private val context: Context,
  private val specs: List<ColumnSpec<SensorSnapshot>>,
  private val logger: ILogger?
) : ExtractorBase(logger), IBackgroundExtractor {

  val rows = mutableListOf<SensorSnapshot>()

  private var runner: TaskRunner? = null

  override fun readValue(): Any? {
    return LinkedList<List<String?>>().apply {
      rows.forEach { row -> // For each sensor output in rows
        add(LinkedList<String?>().apply {
          specs.forEach { // For each column spec
            try {
              add(it.reader?.invoke(row))
            } catch (e: Exception) {
              // A failing reader leaves its error message in that cell, so each row stays as wide
              // as specs.
              add(e.toMessage())
              logger?.logException("Core", e)
            }
          }
        })
      }
    }
  }

  override fun run() {
    (runner as? TaskRunner)?.stop()
    // Subclasses must be SensorCollector, or this cast throws.
    val collector = this as SensorCollector
    runner = TaskRunner(context, collector.sensorType, collector.listener, logger).also { it.start() }
  }

  override fun cancel() {
    runner?.stop()
  }

}
