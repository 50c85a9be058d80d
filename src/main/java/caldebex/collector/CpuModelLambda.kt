package caldebex.collector

import java.io.RandomAccessFile

/** Reads the value after the first ':' on the first line of /proc/cpuinfo */
object CpuModelLambda : Function1<Void?, String?> {

  override fun invoke(it: Void?): String? =
      RandomAccessFile("/proc/cpuinfo", "r").use {
        // Only the first line is read. It must contain ':' and a trimmed value longer than three
        // characters, or the result is null.
        it.readLine().split(DELIMITER_KERNEL_TYPE)
            .elementAtOrNull(1)
            ?.trim()
            ?.takeIf { value -> value.length > 3 }
      }

  private const val DELIMITER_KERNEL_TYPE = ":"

}
