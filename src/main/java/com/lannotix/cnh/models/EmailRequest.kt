/*
 * A serializable data class carrying an email request: the service and sender references, text or
 * HTML content, and recipient, cc, bcc and attachment inputs in single, list and array forms. At
 * construction the init block copies array inputs and the single attachment into the mutable list
 * properties, while single recipient and cc values stay as given. Equality and hashing are written
 * by hand so the array properties compare by content rather than by reference. The companion
 * offers a builder entry point that takes the two required values.
 */
package com.lannotix.cnh.models

import io.quateza.kmp.core.models.FileRequest
import kotlinx.serialization.Serializable

@Serializable
data class EmailRequest(
    val serviceRef: String,
    val clientRef: String? = null,
    val template: Template? = null,
    val textContent: String? = null,
    var callbackUrl: String? = null,
    val subject: String? = null,
    val senderEmail: String,
    var recipientEmail: String? = null,
    var recipientEmails: List<String>? = null,
    val recipientEmailsArray: Array<String>? = null,
    var ccEmail: String? = null,
    var ccEmails: List<String>? = null,
    val ccEmailsArray: Array<String>? = null,
    val bccEmail: String? = null,
    var bccEmails: List<String>? = null,
    val bccEmailsArray: Array<String>? = null,
    val htmlContent: String? = null,
    var attachment: FileRequest? = null,
    var attachments: List<FileRequest>? = null,
    val attachmentsArray: Array<FileRequest>? = null,
) {

    // Array inputs replace the matching lists; a single attachment wins over both.
    init {
        // Each copy runs even when the matching list was also passed, so a non-null array discards
        // that list, and an empty array yields an empty list rather than null.
        if (recipientEmailsArray != null) {
            recipientEmails = recipientEmailsArray.toList()
        }
        if (ccEmailsArray != null) {
            ccEmails = ccEmailsArray.toList()
        }
        if (bccEmailsArray != null) {
            bccEmails = bccEmailsArray.toList()
        }
        if (attachmentsArray != null) {
            attachments = attachmentsArray.toList()
        }
        // Because this step runs last, a request given three attachments plus attachment X ends up
        // with attachments equal to listOf(X).
        attachment?.let {
            attachments = listOf(it)
        }

    }

    /**
     * A null argument or one of another runtime class is unequal. Lists compare with their own
     * equals, and each array pair must be both null, or both non-null with equal contents.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EmailRequest

        if (serviceRef != other.serviceRef) return false
        if (clientRef != other.clientRef) return false
        if (template != other.template) return false
        if (textContent != other.textContent) return false
        if (callbackUrl != other.callbackUrl) return false
        if (senderEmail != other.senderEmail) return false
        if (subject != other.subject) return false
        if (recipientEmail != other.recipientEmail) return false
        if (recipientEmails != other.recipientEmails) return false
        // Init never clears the arrays, so two requests whose lists end up equal still differ here
        // if only one of them was given an array.
        if (recipientEmailsArray != null) {
            if (other.recipientEmailsArray == null) return false
            if (!recipientEmailsArray.contentEquals(other.recipientEmailsArray)) return false
        } else if (other.recipientEmailsArray != null) return false
        if (ccEmail != other.ccEmail) return false
        if (ccEmails != other.ccEmails) return false
        if (ccEmailsArray != null) {
            if (other.ccEmailsArray == null) return false
            if (!ccEmailsArray.contentEquals(other.ccEmailsArray)) return false
        } else if (other.ccEmailsArray != null) return false
        if (bccEmail != other.bccEmail) return false
        if (bccEmails != other.bccEmails) return false
        if (bccEmailsArray != null) {
            if (other.bccEmailsArray == null) return false
            if (!bccEmailsArray.contentEquals(other.bccEmailsArray)) return false
        } else if (other.bccEmailsArray != null) return false
        if (htmlContent != other.htmlContent) return false
        if (attachment != other.attachment) return false
        if (attachments != other.attachments) return false
        if (attachmentsArray != null) {
            if (other.attachmentsArray == null) return false
            if (!attachmentsArray.contentEquals(other.attachmentsArray)) return false
        } else if (other.attachmentsArray != null) return false

        return true
    }

    /**
     * Combines the properties with the multiplier 31 in the order equals checks them, using 0 for
     * nulls and contentHashCode for arrays so that content-equal arrays give equal hashes.
     */
    override fun hashCode(): Int {
        var result = serviceRef.hashCode()
        result = 31 * result + (clientRef?.hashCode() ?: 0)
        result = 31 * result + (template?.hashCode() ?: 0)
        result = 31 * result + (textContent?.hashCode() ?: 0)
        result = 31 * result + (callbackUrl?.hashCode() ?: 0)
        result = 31 * result + senderEmail.hashCode()
        result = 31 * result + (subject?.hashCode() ?: 0)
        result = 31 * result + (recipientEmail?.hashCode() ?: 0)
        result = 31 * result + (recipientEmails?.hashCode() ?: 0)
        result = 31 * result + (recipientEmailsArray?.contentHashCode() ?: 0)
        result = 31 * result + (ccEmail?.hashCode() ?: 0)
        result = 31 * result + (ccEmails?.hashCode() ?: 0)
        result = 31 * result + (ccEmailsArray?.contentHashCode() ?: 0)
        result = 31 * result + (bccEmail?.hashCode() ?: 0)
        result = 31 * result + (bccEmails?.hashCode() ?: 0)
        result = 31 * result + (bccEmailsArray?.contentHashCode() ?: 0)
        result = 31 * result + (htmlContent?.hashCode() ?: 0)
        result = 31 * result + (attachment?.hashCode() ?: 0)
        result = 31 * result + (attachments?.hashCode() ?: 0)
        result = 31 * result + (attachmentsArray?.contentHashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * JvmStatic lets Java callers write EmailRequest.builder(...) instead of going through
         * Companion.
         */
        @JvmStatic
        fun builder(serviceRef: String, senderEmail: String): EmailRequestBuilder {
            return EmailRequestBuilder(serviceRef, senderEmail)
        }
    }

}
