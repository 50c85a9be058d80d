package caldebex.collector

import caldebex.internal.v1.model.ModuleInfo

object ModuleNameLambda : Function1<Pair<*, *>?, String?> {

  override fun invoke(it: Pair<*, *>?): String? {
    // Reads only the pair's first element. A value that is not a ModuleInfo throws.
    val moduleInfo = it?.first as ModuleInfo?
    return moduleInfo?.moduleName
  }

}
