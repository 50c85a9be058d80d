package app.imageloader2

import android.content.Context

import coil.disk.DiskCache
import coil.memory.MemoryCache

import coil3.util.totalAvailableMemoryBytes

import java.io.File

import kotlin.io.FilesKt

/**
 * Cache providers for the Coil image loader. Three modes by [kind]:
 *   - 0: compute the given share of the total available memory in bytes.
 *   - 1: build a [MemoryCache].
 *   - 2: build a [DiskCache] under the cache directory.
 */
class ImageCacheProvider(
    @JvmField val context: Context,
    @JvmField val maxSizePercent: Double,
    @JvmField val kind: Int,
) : () -> Any {

    /**
     * This constructor always selects mode 0, the memory byte count.
     */
    constructor(
        context: Context,
        maxSizePercent: Double,
    ) : this(context, maxSizePercent, kind = 0)

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // For example, 4,000,000,000 bytes × 0.25 gives 1,000,000,000. toLong() then drops
                // any fractional part.
                val d = totalAvailableMemoryBytes(context).toDouble() * maxSizePercent
                return d.toLong()
            }
            1 -> return MemoryCache.Builder(context)
                .maxSizePercent(maxSizePercent)
                .build()
            else -> {
                // Any kind other than 0 or 1 builds the disk cache.
                val cacheDir: File = context.cacheDir
                return DiskCache.Builder()
                    .directory(FilesKt.e(cacheDir))
                    .maxSizePercent(maxSizePercent)
                    .build()
            }
        }
    }
}
