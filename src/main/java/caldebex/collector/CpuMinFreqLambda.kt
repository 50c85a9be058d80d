package caldebex.collector

class CpuMinFreqLambda(private val owner: CpuInfoReader) : Function1<Void?, String?> {

  /**
   * Keeps only the first value read, and gives null when none come back.
   */
  override fun invoke(it: Void?): String? =
      owner.readCpuValues("cpuinfo_min_freq").firstOrNull()?.toString()

}
