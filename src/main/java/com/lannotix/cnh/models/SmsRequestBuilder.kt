package com.lannotix.cnh.models

/*
 * Builds an SmsRequest step by step; optional fields stay null unless set.
 * It can also be used to set multiple vals without resorting to copy method.
 */

class SmsRequestBuilder (
    private val _serviceRef: String,
    private val _recipientPhone: String
    ) {

    /**
     * Optional fields stay null until set, matching the defaults of SmsRequest.
     */
    private var _callbackUrl: String? = null
    private var _clientRef: String? = null
    private var _template: Template? = null
    private var _textContent: String? = null

    fun build() = SmsRequest(

        serviceRef = _serviceRef,
        recipientPhone = _recipientPhone,
        callbackUrl = _callbackUrl,
        clientRef = _clientRef,
        template = _template,
        textContent = _textContent
    )

    /**
     * Setters accept null to clear an earlier value and return this for chaining.
     */
    fun callbackUrl(callbackUrl: String?): SmsRequestBuilder {
        _callbackUrl = callbackUrl
        return this
    }
    fun clientRef(clientRef: String?): SmsRequestBuilder {
        _clientRef = clientRef
        return this
    }
    fun template(template: Template?): SmsRequestBuilder {
        _template = template
        return this
    }
    fun textContent(textContent: String?): SmsRequestBuilder {
        _textContent = textContent
        return this
    }


    /**
     * JvmStatic lets Java call this as SmsRequestBuilder.builder(...); it behaves like
     * SmsRequest.builder.
     */
    companion object {
        @JvmStatic
        fun builder(serviceRef: String, recipientPhone: String): SmsRequestBuilder {
            return SmsRequestBuilder(serviceRef, recipientPhone)
        }
    }
}
