/*
 * Fluent builder for RegisterTemplateLocalRequest: the constructor fixes the three required
 * values, each optional setter stores its value and returns the same builder for chaining, and
 * build passes everything to the request constructor.
 */
package com.lannotix.cnh.models

class RegisterTemplateLocalRequestBuilder(private val _type: Type, private val _serviceRef: String, private val _templateName: String) {
    private var _locale: String? = null
    private var _localeContent: kotlinx.serialization.json.JsonObject? = null
    private var _localeContentJson: String? = null

    /**
     * Each call makes a new request from the current fields, so one builder can produce several
     * requests.
     */
    fun build(): RegisterTemplateLocalRequest {
        return RegisterTemplateLocalRequest(
            _type,
            _serviceRef,
            _templateName,
            _locale,
            _localeContent,
            _localeContentJson
        )
    }

    fun locale(locale: String?): RegisterTemplateLocalRequestBuilder {
        this._locale = locale
        return this
    }

    fun localeContent(localeContent: kotlinx.serialization.json.JsonObject?): RegisterTemplateLocalRequestBuilder {
        this._localeContent = localeContent
        return this
    }

    /**
     * If both this and localeContent are set, the parsed text replaces the object when the request
     * is built.
     */
    fun localeContentJson(localeContentJson: String?): RegisterTemplateLocalRequestBuilder {
        this._localeContentJson = localeContentJson
        return this
    }

    companion object {
        @JvmStatic
        fun builder(type: Type, serviceRef: String, templateName: String): RegisterTemplateLocalRequestBuilder {
            return RegisterTemplateLocalRequestBuilder(type, serviceRef, templateName)
        }
    }
}
