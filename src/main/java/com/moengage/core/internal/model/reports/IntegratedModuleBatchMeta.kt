package com.moengage.core.internal.model.reports

import com.moengage.core.internal.model.AppMeta
import com.moengage.core.internal.model.ModuleInfo

/**
 * This is used for sync module info from client
 * @property integratedModulesInfo This represents the info of modules
 * @property lastIntegratedModulesSyncVersion This represents the version of the last modules sync
 * @property appMeta This represents the app information
 */
class IntegratedModuleBatchMeta(
    val integratedModulesInfo: List<ModuleInfo>,
    val lastIntegratedModulesSyncVersion: Int,
    val appMeta: AppMeta,
) {
    /**
     * Value equality over all three fields; the module list compares element by element in order,
     * and appMeta uses its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntegratedModuleBatchMeta) return false
        if (integratedModulesInfo != other.integratedModulesInfo) return false
        if (lastIntegratedModulesSyncVersion != other.lastIntegratedModulesSyncVersion) return false
        if (appMeta != other.appMeta) return false
        return true
    }

    /**
     * Built from the same fields as equals, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = integratedModulesInfo.hashCode()
        result = 31 * result + lastIntegratedModulesSyncVersion
        result = 31 * result + appMeta.hashCode()
        return result
    }

    override fun toString(): String {
        return "IntegratedModuleBatchMeta(" +
            "integratedModulesInfo=$integratedModulesInfo, " +
            "lastIntegratedModulesSyncVersion=$lastIntegratedModulesSyncVersion, " +
            "appMeta=$appMeta" +
            ")"
    }
}
