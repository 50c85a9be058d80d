/*
 * Builds one row per sensor returned by the sensor manager for TYPE_ALL, with one value per
 * ColumnSpec in the order of sources. Each spec's mapper is applied to the sensor and cast to a
 * nullable String, and a missing mapper gives null. If a mapper throws or returns a non-String,
 * its mapped exception fills that slot and is logged, so every row keeps the same length.
 */
package caldebex.collector

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import caldebex.internal.v1.contract.ILogger
import java.util.LinkedList

class SensorDataExtractor(
    val context: Context,
    val sources: List<ColumnSpec>, val logger: ILogger?)
    : ExtractorBase(logger) {
    private val sensorName = "Sensor"
    override fun readValue(): Any? {
        val readData: LinkedList<Any?> = LinkedList()
        val sensorsService = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        for (sensor in sensorsService.getSensorList(Sensor.TYPE_ALL)) {
            val sensorItemData: LinkedList<Any?> = LinkedList()
            for (spec in sources) {
                try {
                    val business = spec.mapper?.invoke(sensor) as String?
                    sensorItemData.add(business)
                } catch (th: Exception) {
                    sensorItemData.add(mapException(th))
                    logger?.logException("Core", th)
                }
            }
            readData.add(sensorItemData)
        }
        return readData
    }

    override val extractorName: String
        get() = sensorName
}
