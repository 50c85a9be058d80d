/*
 * Takes the three required request values at construction and the optional HTML, text and updater
 * through chained setters, then build() assembles a RegisterTemplateRequest.
 */
package com.lannotix.cnh.models

class RegisterTemplateRequestBuilder(
    private val _type: Type,
    private val _serviceRef: String,
    private val _templateName: String
){
    /**
     * Same factory as RegisterTemplateRequest.builder, callable on the builder class itself.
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

    /**
     * These stay null unless a setter is called, and passing null clears an earlier value.
     */
    private var _html: String? = null;
    private var _text: String? = null;
    private var _updatedBy: String? = null;

    fun build(): RegisterTemplateRequest {
        return RegisterTemplateRequest(_type, _serviceRef, _templateName, _html, _text, _updatedBy)
    }

    /**
     * Returns this so calls chain; the last call wins.
     */
    fun html(html: String?): RegisterTemplateRequestBuilder {
        _html = html
        return this
    }

    fun text(text: String?): RegisterTemplateRequestBuilder {
        _text = text
        return this
    }

    fun updatedBy(updatedBy: String?): RegisterTemplateRequestBuilder {
        _updatedBy = updatedBy
        return this
    }
}
