/*
 * Reports whether fingerprint hardware is detected as "1" or "0", using the reader's
 * fingerprintManager value. It returns null when that value is null.
 */
package caldebex.collector

internal class FingerprintHardwareCheck(
    private val owner: CpuInfoReader,
) : (Void?) -> Any? {

    override fun invoke(p1: Void?): Any? {
        val reader = owner
        val fingerprintManager = reader.fingerprintManager
        return if (fingerprintManager.value != null) {
            fingerprintManager.value?.let { (if (it.isHardwareDetected) 1 else 0).toString() }
        } else null
    }
}
