/*
 * Serializable request for registering a template; the three values without defaults are required,
 * and HTML, text and updater default to null.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.Serializable

@Serializable
data class RegisterTemplateRequest (
    val type: Type,
    val serviceRef: String,
    val templateName: String,
    val html: String? = null,
    val text: String? = null,
    val updatedBy: String? = null,
) {
    /**
     * Starts a builder from the required values so optional fields can be set afterwards.
     */
    companion object {
        @JvmStatic
        fun builder(
            type: Type,
            serviceRef: String,
            templateName: String
        ): RegisterTemplateRequestBuilder =
            RegisterTemplateRequestBuilder(type, serviceRef, templateName)
    }
}
