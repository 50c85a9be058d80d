/*
 * Takes the required type, service reference and template name at creation and the optional fields
 * through chained setters, then build hands all of them to PreviewTemplateRequest. Each setter
 * returns this same builder via apply, and calling one again replaces the earlier value.
 */
package com.lannotix.cnh.models

class PreviewTemplateRequestBuilder(
    private val _type: Type,
    private val _serviceRef: String,
    private val _templateName: String,
) {

    /**
     * Optional fields stay null until set, matching the request's own defaults.
     */
    private var _locale: String? = null

    private var _data: Map<String, String>? = null

    private var _dataJson: String? = null

    private var _raw: Boolean? = null

    /**
     * If both data and dataJson are set, the request's init overwrites the map with the decoded
     * JSON, so dataJson wins whatever order the setters ran in.
     */
    fun build(): PreviewTemplateRequest {
        return PreviewTemplateRequest(
            type = _type,
            serviceRef = _serviceRef,
            templateName = _templateName,
            locale = _locale,
            data = _data,
            dataJson = _dataJson,
            raw = _raw,
        )
    }

    fun data(`data`: Map<String, String>?) = apply { _data = `data` }

    fun dataJson(dataJson: String?) = apply { _dataJson = dataJson }

    fun locale(locale: String?) = apply { _locale = locale }

    fun raw(raw: Boolean?) = apply { _raw = raw }

    companion object {
        @JvmStatic
        fun builder(
            type: Type,
            serviceRef: String,
            templateName: String,
        ) = PreviewTemplateRequestBuilder(
            _type = type,
            _serviceRef = serviceRef,
            _templateName = templateName,
        )
    }
}
