package caldebex.collector

import caldebex.internal.v1.model.ModuleInfo

object ModuleVersionLambda : Function1<Pair<*, *>?, String?> {

  override fun invoke(it: Pair<*, *>?): String? {
    // Reads only the pair's first element. A non-ModuleInfo value throws.
    val moduleInfo = it?.first as ModuleInfo?
    return moduleInfo?.version
  }

}
