/*
 * Returns the BSSID from the reader's wifiInfo, or null when wifiInfo is null.
 */
package caldebex.collector

internal class WifiBssidReader(private val owner: CpuInfoReader) : (Void?) -> Any? {

    override fun invoke(p1: Void?): Any? {
        val reader = owner
        return if (reader.wifiInfo != null) {
            reader.wifiInfo!!.bssid
        } else null
    }
}
