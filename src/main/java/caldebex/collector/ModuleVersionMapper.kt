/*
 * Takes the ModuleInfo from the pair's first slot and returns its versionCode, or null when the
 * pair or its ModuleInfo is null.
 */
package caldebex.collector

import caldebex.internal.v1.model.ModuleInfo

internal object ModuleVersionMapper :
    (Pair<ModuleInfo?, Any?>?) -> Any? {
    override fun invoke(entry: Pair<ModuleInfo?, Any?>?): Any? {
        val moduleInfo: ModuleInfo? = entry?.first
        return moduleInfo?.versionCode
    }
}
