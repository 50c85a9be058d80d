/*
 * Builds one flat, serializable notification request out of separate email, SMS and push request
 * shapes, so that later code can handle all three through a single type. The conversion methods
 * copy each source's fields into the matching slots, choosing list fields over single-value fields
 * where both exist. The init block then validates email requests and fills in a default subject,
 * and it runs on every construction path.
 */
package com.lannotix.cnh.models

import io.quateza.kmp.core.Environment
import io.quateza.kmp.core.models.FileRequest
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Many fields are var, so callers can still change them after construction. Such later changes
 * skip the init checks, which run only once, when the object is built.
 */
@Serializable
data class SendNotificationRequest(
    // Shared

    /**
     * [Type] of notification to be sent
     */
    val type: Type,
    val serviceRef: String,
    val clientRef: String? = null,

    val templateName: String? = null,
    val textContent: String? = null,
    val locale: String? = null,

    var data: JsonObject? = null,

    var callbackUrl: String? = null,
    var subject: String? = null,

    // Email specific

    val senderEmail: String? = null,
    var recipientEmail: String? = null,
    var ccEmail: String? = null,
    val bccEmail: String? = null,
    val htmlContent: String? = null,
    var attachments: List<FileRequest>? = null,

    // Sms specific

    var recipientPhone: String? = null,

    // Push specific
    var service: String? = null,
    var projectId: String? = null,
    var providerName: String? = null,
    var referenceId: String? = null,
    var messageType: String? = null,
    var sessionType: SessionType? = null,
    var inAppOnly: Boolean? = null,
    var pushNotificationOnly: Boolean? = null,
    var highPriority: Boolean? = null,
    var ssoIds: List<String>? = null,
    var deviceIds: List<String>? = null,
    var ctIds: List<String>? = null,
    var eventName: String? = null,
    var topic: String? = null,
    var topics: List<String>? = null,
    var title: String? = null,
    var content: String? = null,
    var payload: Map<String, String>? = null,
    var uri: String? = null,
    var ttl: Long? = null,
    var groupId: String? = null,
    var analyticsLabel: String? = null,
    var contentAvailable: Boolean? = null
) {
    /////////////////////////////////////////////////////////////////////////
    // Companion object
    /////////////////////////////////////////////////////////////////////////

    companion object {

        /**
         * Gives builder-style construction with only the two required values. The builder's code
         * is not shown, but building a request by any route still passes through the init
         * validation below.
         */
        @JvmStatic
        fun builder(type: Type, serviceRef: String) = SendNotificationRequestBuilder(type, serviceRef)

        // Email

        fun from(req: EmailRequest): SendNotificationRequest {
            val template = req.template
            val recipientEmails = req.recipientEmails
            val ccEmails = req.ccEmails
            val bccEmails = req.bccEmails
            // The list form wins whenever it is non-null, even if it is empty. For example,
            // ["a@x","b@x"] becomes "a@x,b@x", while an empty list becomes "", which the init
            // check then rejects even if the single recipientEmail was set.
            val recipientEmail = recipientEmails?.joinToString(",") ?: req.recipientEmail
            val ccEmail = ccEmails?.joinToString(",") ?: req.ccEmail
            val bccEmail = bccEmails?.joinToString(",") ?: req.bccEmail
            // These are positional arguments, so they must follow the constructor's field order
            // exactly. Most of these fields are String?, so a reordered field would silently land
            // in the wrong slot instead of failing to compile.
            return SendNotificationRequest(
                Type.email,
                req.serviceRef,
                req.clientRef,
                template?.name,
                req.textContent,
                template?.local,
                template?.data,
                req.callbackUrl,
                req.subject,
                req.senderEmail,
                recipientEmail,
                ccEmail,
                bccEmail,
                req.htmlContent,
                req.attachments
            )
        }

        // Sms

        fun from(req: SmsRequest): SendNotificationRequest {
            val template = req.template
            // The subject and every email field are left at their defaults, and recipientPhone is
            // passed by name because it sits far down the constructor's field list.
            return SendNotificationRequest(
                Type.sms,
                req.serviceRef,
                req.clientRef,
                template?.name,
                req.textContent,
                template?.local,
                template?.data,
                req.callbackUrl,
                recipientPhone = req.recipientPhone
            )
        }

        // Push

        fun from(req: PushNotificationRequest, environment: Environment? = null): SendNotificationRequest {
            // service is filled from the same serviceRef. Each plural field falls back to a
            // one-element list made from its singular counterpart, so a lone deviceId "d1" becomes
            // ["d1"]. The ttl value is widened with toLong.
            return SendNotificationRequest(
                Type.push,
                req.serviceRef,
                req.clientRef,
                service = req.serviceRef,
                projectId = getProjectId(req.eventName, environment),
                providerName = req.provider.name,
                referenceId = req.referenceId,
                messageType = req.messageType,
                sessionType = req.sessionType,
                inAppOnly = req.inAppOnly,
                pushNotificationOnly = req.pushNotificationOnly,
                highPriority = req.highPriority,
                ssoIds = req.ssoIds ?: req.ssoId?.run { listOf(this) },
                deviceIds = req.deviceIds ?: req.deviceId?.run { listOf(this) },
                ctIds = req.ctIds ?: req.ctId?.run { listOf(this) },
                eventName = req.eventName,
                topic = req.topic,
                topics = req.topics ?: req.topic?.run { listOf(this) },
                title = req.title,
                content = req.content,
                payload = req.payload,
                uri = req.uri,
                ttl = req.ttl?.toLong(),
                groupId = req.groupId,
                analyticsLabel = req.analyticsLabel,
                contentAvailable = req.contentAvailable
            )
        }

        // Without an event name the Firebase project is used, otherwise the CleverTap one
        private fun getProjectId(eventName: String?, environment: Environment?) =
            if (environment != Environment.STAGING) {
                // When environment is null, as it is by default, the check above treats it as
                // non-staging, so the production IDs are used. An empty eventName counts the same
                // as a missing one.
                if (eventName.isNullOrEmpty()) {
                    "airasia-firebase"
                } else {
                    "cleverTap-aa-prd"
                }
            } else {
                // Reached only for STAGING.
                if (eventName.isNullOrEmpty()) {
                    "airasia-firebase-staging"
                } else {
                    "cleverTap-aa-stg"
                }
            }
    }

    /////////////////////////////////////////////////////////////////////////
    // Initializers
    /////////////////////////////////////////////////////////////////////////

    init {
        // The when lists every Type value, which shows these three cases are all the checks there
        // are. Only email requests have rules to enforce.
        when (type) {
            Type.email -> {
                if (recipientEmail.isNullOrEmpty()) {
                    // The thrown message names the singular field and both plural forms, because
                    // the email conversion above merges its list fields into recipientEmail before
                    // this check runs.
                    throw IllegalArgumentException("Make sure to set recipientEmail,recipientEmails or recipientEmailsArray")
                }
                if (subject.isNullOrEmpty()) {
                    // A missing or empty subject is replaced with a template placeholder, which
                    // then gets sent in place of a literal subject. This default is set only for
                    // email requests.
                    subject = "{{locale.subject}}"
                }
            }

            // SMS and push requests are not validated at all, so a missing recipientPhone or push
            // target gets through construction without error.
            Type.sms -> {
            }
            Type.push -> {
            }
        }
    }
}
