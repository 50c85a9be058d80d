/*
 * Returns what the CpuInfoReader's freeSpace yields for its own statFs and "Free".
 */
package caldebex.collector

class FreeStorageReader(val self: CpuInfoReader) : Function1<Unit, Any?> {
    override fun invoke(p1: Unit): Any? {
        val freeSpaceResult: Any? = self.freeSpace(self.statFs, "Free")
        return freeSpaceResult
    }
}
