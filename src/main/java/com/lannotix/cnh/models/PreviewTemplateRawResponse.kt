/*
 * Holds a serializable template preview with optional HTML and text parts and a map of locales.
 * Factories create an all-null instance or one with empty parts, and a helper renders the locale
 * map as JSON.
 */
package com.lannotix.cnh.models

import io.quateza.kmp.core.Http
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@Serializable
data class PreviewTemplateRawResponse(
    val html: TemplateInfo? = null,
    val text: TemplateInfo? = null,
    val locales: Map<String, LocaleInfo>? = null
) {

    companion object {
        @JvmStatic
        fun builder(): PreviewTemplateRawResponse = PreviewTemplateRawResponse()
        /**
         * Unlike builder, which leaves every field null, this fills both templates and the locale
         * map with empty values.
         */
        fun empty() =
            PreviewTemplateRawResponse(TemplateInfo("", ""), TemplateInfo("", ""), emptyMap<String, LocaleInfo>())
    }

    /**
     * The nullable map serializer lets a null locales value encode as JSON null, and the resulting
     * element is turned into a string.
     */
    fun localesJson(): String = Http.ktorConfigJson.encodeToJsonElement<Map<String, LocaleInfo>?>(
        MapSerializer(
            String.serializer(),
            LocaleInfo.serializer()
        ).nullable, locales
    ).toString()

}
