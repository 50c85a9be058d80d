/*
 * Collects the parts of an email request through chained setters and turns them into an
 * EmailRequest when build() is called. The service reference and sender email are fixed when the
 * builder is created, and every other field starts as null. Each setter stores its argument and
 * returns this same builder, so calls can be chained in any order. Calling a setter again replaces
 * the earlier value, and passing null clears it. Recipients, CC, BCC and attachments can each be
 * given as a single value, a List or an Array, and each form is kept in its own field. build()
 * passes every form through as it is, without merging them.
 */
package com.lannotix.cnh.models

import io.quateza.kmp.core.models.FileRequest
import kotlin.jvm.JvmStatic

/**
 * Only the service reference and sender email are required, and they cannot be changed after
 * construction.
 */
@JsExport
class EmailRequestBuilder(
    // Required properties
    private val _serviceRef: String,
    private val _senderEmail: String
) {
    @JsName("_clientRef")
    private var _clientRef: String? = null

    @JsName("_template")
    private var _template: Template? = null

    @JsName("_textContent")
    private var _textContent: String? = null

    @JsName("_callbackUrl")
    private var _callbackUrl: String? = null

    @JsName("_subject")
    private var _subject: String? = null

    @JsName("_recipientEmail")
    private var _recipientEmail: String? = null

    @JsName("_recipientEmails")
    private var _recipientEmails: List<String>? = null

    @JsName("_ccEmail")
    private var _ccEmail: String? = null

    @JsName("_ccEmails")
    private var _ccEmails: List<String>? = null

    @JsName("_bccEmail")
    private var _bccEmail: String? = null

    @JsName("_bccEmails")
    private var _bccEmails: List<String>? = null

    @JsName("_htmlContent")
    private var _htmlContent: String? = null

    @JsName("_attachment")
    private var _attachment: FileRequest? = null

    @JsName("_attachments")
    private var _attachments: List<FileRequest>? = null

    /**
     * These Array-typed fields are left out of the JavaScript export and can only be set through
     * the *ArrayList and *Array methods below.
     */
    @JsExport.Ignore
    private var _recipientEmailsArray: Array<String>? = null

    @JsExport.Ignore
    private var _ccEmailsArray: Array<String>? = null

    @JsExport.Ignore
    private var _bccEmailsArray: Array<String>? = null

    @JsExport.Ignore
    private var _attachmentsArray: Array<FileRequest>? = null

    /**
     * Each setter assigns its field inside apply and returns the builder, so null resets a field
     * to its default unset state.
     */
    fun clientRef(clientRef: String?) = apply { _clientRef = clientRef }
    fun template(template: Template?) = apply { _template = template }
    fun textContent(textContent: String?) = apply { _textContent = textContent }
    fun callbackUrl(callbackUrl: String?) = apply { _callbackUrl = callbackUrl }
    fun subject(subject: String?) = apply { _subject = subject }
    fun recipientEmail(recipientEmail: String?) = apply { _recipientEmail = recipientEmail }
    fun recipientEmails(recipientEmails: List<String>?) = apply { _recipientEmails = recipientEmails }
    fun ccEmail(ccEmail: String?) = apply { _ccEmail = ccEmail }
    fun ccEmails(ccEmails: List<String>?) = apply { _ccEmails = ccEmails }
    fun bccEmail(bccEmail: String?) = apply { _bccEmail = bccEmail }
    fun bccEmails(bccEmails: List<String>?) = apply { _bccEmails = bccEmails }
    fun htmlContent(htmlContent: String?) = apply { _htmlContent = htmlContent }
    fun attachment(attachment: FileRequest?) = apply { _attachment = attachment }
    fun attachments(attachments: List<FileRequest>?) = apply { _attachments = attachments }

    /**
     * toTypedArray copies the list into a new array, so later changes to the list do not reach the
     * builder; a null list leaves the field null.
     */
    @JsExport.Ignore
    fun recipientEmailsArrayList(recipientEmailsArray: List<String>?) =
        apply { _recipientEmailsArray = recipientEmailsArray?.toTypedArray() }
    @JsExport.Ignore
    fun ccEmailsArrayList(ccEmailsArray: List<String>?) =
        apply { _ccEmailsArray = ccEmailsArray?.toTypedArray() }
    @JsExport.Ignore
    fun bccEmailsArrayList(bccEmailsArray: List<String>?) =
        apply { _bccEmailsArray = bccEmailsArray?.toTypedArray() }
    @JsExport.Ignore
    fun attachmentsArrayList(attachmentsArray: List<FileRequest>?) =
        apply { _attachmentsArray = attachmentsArray?.toTypedArray() }

    /**
     * Unlike the *ArrayList variant, this stores the caller's array reference, so changes to that
     * array before build() show up in the request.
     */
    @JsExport.Ignore
    fun recipientEmailsArray(recipientEmailsArray: Array<String>?) =
        apply { _recipientEmailsArray = recipientEmailsArray }

    @JsExport.Ignore
    fun ccEmailsArray(ccEmailsArray: Array<String>?) =
        apply { _ccEmailsArray = ccEmailsArray }

    @JsExport.Ignore
    fun bccEmailsArray(bccEmailsArray: Array<String>?) =
        apply { _bccEmailsArray = bccEmailsArray }

    @JsExport.Ignore
    fun attachmentsArray(attachmentsArray: Array<FileRequest>?) =
        apply { _attachmentsArray = attachmentsArray }

    /**
     * Builds a new EmailRequest from the current field values on each call, so the builder can be
     * reused or adjusted and built again. Any field that was never set is passed as null.
     */
    fun build(): EmailRequest {
        return EmailRequest(
            serviceRef = _serviceRef,
            clientRef = _clientRef,
            template = _template,
            textContent = _textContent,
            callbackUrl = _callbackUrl,
            subject = _subject,
            senderEmail = _senderEmail,
            recipientEmail = _recipientEmail,
            recipientEmails = _recipientEmails,
            recipientEmailsArray = _recipientEmailsArray,
            ccEmail = _ccEmail,
            ccEmails = _ccEmails,
            ccEmailsArray = _ccEmailsArray,
            bccEmail = _bccEmail,
            bccEmails = _bccEmails,
            bccEmailsArray = _bccEmailsArray,
            htmlContent = _htmlContent,
            attachment = _attachment,
            attachments = _attachments,
            attachmentsArray = _attachmentsArray,
        )
    }

    companion object {
        @JsExport.Ignore
        @JvmStatic
        fun builder(serviceRef: String, senderEmail: String) = EmailRequestBuilder(serviceRef, senderEmail)
    }
}
