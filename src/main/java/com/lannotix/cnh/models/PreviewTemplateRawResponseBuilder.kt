/*
 * Collects optional html, text and locale values through chained setters that return the builder
 * itself. build then passes them to a new PreviewTemplateRawResponse, and any setter not called
 * leaves its field null.
 */
package com.lannotix.cnh.models

class PreviewTemplateRawResponseBuilder {

    private var _html: TemplateInfo? = null
    private var _text: TemplateInfo? = null
    private var _locales: Map<String, LocaleInfo>? = null

    companion object {
        @JvmStatic
        fun builder() = PreviewTemplateRawResponseBuilder()
    }

    fun html(html: TemplateInfo?) = apply { _html = html }
    fun text(text: TemplateInfo?) = apply { _text = text }

    fun locales(locales: Map<String, LocaleInfo>?) = apply { _locales = locales }

    fun build() = PreviewTemplateRawResponse(_html, _text, _locales)

}
