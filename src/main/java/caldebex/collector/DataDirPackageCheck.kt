/*
 * Yields "1" when the package segment of the files directory path differs from the context's
 * package name, else "0".
 */
package caldebex.collector

internal class DataDirPackageCheck(private val owner: DeviceInfoHolder) : (Void?) -> Any? {

    override fun invoke(p1: Void?): Any? {
        val holder = owner
        // first throws NoSuchElementException if no segment contains a dot. For example,
        // /data/user/0/a.b/files yields a.b.
        return holder.context.filesDir.path.split("/").first{ it.contains(".") }
            .let{ (if (it != holder.context.packageName) 1 else 0).toString() }
    }
}
