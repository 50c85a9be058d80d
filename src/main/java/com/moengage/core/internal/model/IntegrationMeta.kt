package com.moengage.core.internal.model

import kotlinx.serialization.Serializable

/**
 * @param type type of the integration
 * @param version version of the integration
 */
@Serializable
class IntegrationMeta(val type: String, val version: String) {

    /**
     * Labels the fields integrationType and integrationVersion rather than by their property
     * names.
     */
    override fun toString(): String {
        return "IntegrationMeta(integrationType='$type', integrationVersion='$version')"
    }
}
