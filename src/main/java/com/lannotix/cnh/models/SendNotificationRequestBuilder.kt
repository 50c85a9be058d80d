package com.lannotix.cnh.models

import io.quateza.kmp.core.models.FileRequest
import kotlinx.serialization.json.JsonObject

/**
 * Builder for [SendNotificationRequest]
 */
class SendNotificationRequestBuilder (
    private val _type: Type,
    private val _serviceRef: kotlin.String
) {

    /**
     * Every optional field starts as null and stays null unless its setter is called. build()
     * passes each one as it stands, so unset fields reach the request as null.
     */
    private var _clientRef: kotlin.String? = null

    private var _templateName: kotlin.String? = null

    /**
     * textContent, htmlContent and templateName are kept independently. Any combination of them is
     * passed on to build() unchecked.
     */
    private var _textContent: kotlin.String? = null

    private var _locale: kotlin.String? = null

    private var _data: JsonObject? = null

    private var _callbackUrl: kotlin.String? = null

    private var _subject: kotlin.String? = null

    private var _senderEmail: kotlin.String? = null

    private var _recipientEmail: kotlin.String? = null

    private var _ccEmail: kotlin.String? = null

    private var _bccEmail: kotlin.String? = null

    private var _htmlContent: kotlin.String? = null

    /**
     * The list is stored as given, not copied. Changes the caller makes to it before build() show
     * up in the built request.
     */
    private var _attachments: List<FileRequest>? = null

    private var _recipientPhone: kotlin.String? = null

    private var _service: kotlin.String? = null

    private var _projectId: kotlin.String? = null

    private var _providerName: kotlin.String? = null

    private var _referenceId: kotlin.String? = null

    private var _messageType: kotlin.String? = null

    private var _sessionType: SessionType? = null

    /**
     * inAppOnly and pushNotificationOnly are stored separately. Setting both to true is not
     * rejected here.
     */
    private var _inAppOnly: kotlin.Boolean? = null

    private var _pushNotificationOnly: kotlin.Boolean? = null

    private var _highPriority: kotlin.Boolean? = null

    private var _ssoIds: List<kotlin.String>? = null

    private var _deviceIds: List<kotlin.String>? = null

    private var _ctIds: List<kotlin.String>? = null

    private var _eventName: kotlin.String? = null

    private var _topic: kotlin.String? = null

    private var _topics: List<kotlin.String>? = null

    private var _title: kotlin.String? = null

    private var _content: kotlin.String? = null

    /**
     * Kept by reference like the list fields. Keys and values are passed on without any checks.
     */
    private var _payload: Map<kotlin.String, kotlin.String>? = null

    private var _uri: kotlin.String? = null

    /**
     * No range or sign check is done here. Null leaves the time to live unset in the request.
     */
    private var _ttl: kotlin.Long? = null

    private var _groupId: kotlin.String? = null

    private var _analyticsLabel: kotlin.String? = null

    /**
     * build() passes all fields by position. A field added here must take the same place in
     * SendNotificationRequest's constructor, or values land in the wrong parameters where the
     * types match.
     */
    private var _contentAvailable: kotlin.Boolean? = null

    companion object {

        /**
         * Lets Java callers write SendNotificationRequestBuilder.builder(type, serviceRef) without
         * going through Companion.
         */
        @JvmStatic
        fun builder(type: Type, serviceRef: kotlin.String): SendNotificationRequestBuilder {
            // Each call returns a fresh builder. Values set on one builder never carry over to
            // another, only to later build() calls on the same instance.
            return SendNotificationRequestBuilder(type, serviceRef)
        }
    }

    /**
     * Client Reference ID for analytic purpose
     */
    fun clientRef(clientRef: kotlin.String?): SendNotificationRequestBuilder {
        // Setters overwrite any earlier value. Passing null clears a value set before.
        this._clientRef = clientRef
        // Returning this allows chained calls. The builder itself is mutated, so calling build()
        // twice can give different requests if setters run in between.
        return this
    }

    /**
     * Template name
     */
    fun templateName(templateName: kotlin.String?): SendNotificationRequestBuilder {
        this._templateName = templateName
        return this
    }

    /**
     * Plain text content, alternative to compose content using a template
     */
    fun textContent(textContent: kotlin.String?): SendNotificationRequestBuilder {
        this._textContent = textContent
        return this
    }

    /**
     * The locale to use to compose the message based on template
     */
    fun locale(locale: kotlin.String?): SendNotificationRequestBuilder {
        this._locale = locale
        return this
    }

    /**
     * The parameter payload for the template
     */
    fun data(data: JsonObject?): SendNotificationRequestBuilder {
        this._data = data
        return this
    }

    /**
     * The callback endpoint upon delivery of the message
     */
    fun callbackUrl(callbackUrl: kotlin.String?): SendNotificationRequestBuilder {
        this._callbackUrl = callbackUrl
        return this
    }

    /**
     * Email Subject
     */
    fun subject(subject: kotlin.String?): SendNotificationRequestBuilder {
        this._subject = subject
        return this
    }

    /**
     * Sender email address - Email service only
     */
    fun senderEmail(senderEmail: kotlin.String?): SendNotificationRequestBuilder {
        this._senderEmail = senderEmail
        return this
    }

    /**
     * Recipient email address - Email service only
     */
    fun recipientEmail(recipientEmail: kotlin.String?): SendNotificationRequestBuilder {
        this._recipientEmail = recipientEmail
        return this
    }

    /**
     * CC Recipient email address - Email service only
     */
    fun ccEmail(ccEmail: kotlin.String?): SendNotificationRequestBuilder {
        this._ccEmail = ccEmail
        return this
    }

    /**
     * BCC Recipient email address - Email service only
     */
    fun bccEmail(bccEmail: kotlin.String?): SendNotificationRequestBuilder {
        this._bccEmail = bccEmail
        return this
    }

    /**
     * Full html content support, alternative to compose content using a template
     */
    fun htmlContent(htmlContent: kotlin.String?): SendNotificationRequestBuilder {
        this._htmlContent = htmlContent
        return this
    }

    /**
     * Email Attachments
     */
    fun attachments(attachments: List<FileRequest>?): SendNotificationRequestBuilder {
        this._attachments = attachments
        return this
    }

    /**
     * Recipient phone number - SMS service only
     */
    fun recipientPhone(recipientPhone: kotlin.String?): SendNotificationRequestBuilder {
        this._recipientPhone = recipientPhone
        return this
    }

    /**
     * The message service to be used for the message
     */
    fun service(service: kotlin.String?): SendNotificationRequestBuilder {
        this._service = service
        return this
    }

    /**
     * ProjectId for SMS provider - SMS service only
     */
    fun projectId(projectId: kotlin.String?): SendNotificationRequestBuilder {
        this._projectId = projectId
        return this
    }

    /**
     * Provider name of SMS service - SMS service only
     */
    fun providerName(providerName: kotlin.String?): SendNotificationRequestBuilder {
        this._providerName = providerName
        return this
    }

    /**
     * Reference ID - SMS service only
     */
    fun referenceId(referenceId: kotlin.String?): SendNotificationRequestBuilder {
        this._referenceId = referenceId
        return this
    }

    /**
     * Message type - SMS service only
     */
    fun messageType(messageType: kotlin.String?): SendNotificationRequestBuilder {
        this._messageType = messageType
        return this
    }

    /**
     * Session type - SMS service only
     */
    fun sessionType(sessionType: SessionType?): SendNotificationRequestBuilder {
        // Null clears any session type set before. No default is filled in.
        this._sessionType = sessionType
        return this
    }

    /**
     * Mark this message as in-app only
     */
    fun inAppOnly(inAppOnly: kotlin.Boolean?): SendNotificationRequestBuilder {
        this._inAppOnly = inAppOnly
        return this
    }

    /**
     * Mark this message as push notification only
     */
    fun pushNotificationOnly(pushNotificationOnly: kotlin.Boolean?): SendNotificationRequestBuilder {
        this._pushNotificationOnly = pushNotificationOnly
        return this
    }

    /**
     * Mark this message as high priority for push notification only
     */
    fun highPriority(highPriority: kotlin.Boolean?): SendNotificationRequestBuilder {
        this._highPriority = highPriority
        return this
    }

    /**
     * The list of user unique SSO Ids to receive the message
     */
    fun ssoIds(ssoIds: List<kotlin.String>?): SendNotificationRequestBuilder {
        this._ssoIds = ssoIds
        return this
    }

    /**
     * The list of user device ids to receive the message
     */
    fun deviceIds(deviceIds: List<kotlin.String>?): SendNotificationRequestBuilder {
        this._deviceIds = deviceIds
        return this
    }

    /**
     * The list of IAM communication targeting IDs
     */
    fun ctIds(ctIds: List<kotlin.String>?): SendNotificationRequestBuilder {
        this._ctIds = ctIds
        return this
    }

    /**
     * The name of the event that is targeting the message
     */
    fun eventName(eventName: kotlin.String?): SendNotificationRequestBuilder {
        this._eventName = eventName
        return this
    }

    /**
     * Push Notification payload topic
     */
    fun topic(topic: kotlin.String?): SendNotificationRequestBuilder {
        this._topic = topic
        return this
    }

    /**
     * The Push Notification topics to send the message to
     */
    fun topics(topics: List<kotlin.String>?): SendNotificationRequestBuilder {
        // topic and topics are separate fields, and setting one does not clear or change the
        // other.
        this._topics = topics
        return this
    }

    /**
     * Push Notification payload title
     */
    fun title(title: kotlin.String?): SendNotificationRequestBuilder {
        this._title = title
        return this
    }

    /**
     * Push Notification payload Short message meant at the end-users to read
     */
    fun content(content: kotlin.String?): SendNotificationRequestBuilder {
        this._content = content
        return this
    }

    /**
     * Push Notification payload MRPs
     */
    fun payload(payload: Map<kotlin.String, kotlin.String>?): SendNotificationRequestBuilder {
        this._payload = payload
        return this
    }

    /**
     * Push Notification payload URI
     */
    fun uri(uri: kotlin.String?): SendNotificationRequestBuilder {
        this._uri = uri
        return this
    }

    /**
     * Push Notification payload Time to live
     */
    fun ttl(ttl: kotlin.Long?): SendNotificationRequestBuilder {
        // The value is stored exactly as passed, including zero or negative numbers.
        this._ttl = ttl
        return this
    }

    /**
     * The group id within which the message needs to be grouped
     */
    fun groupId(groupId: kotlin.String?): SendNotificationRequestBuilder {
        this._groupId = groupId
        return this
    }

    /**
     * The analytics label for push notification messages
     */
    fun analyticsLabel(analyticsLabel: kotlin.String?): SendNotificationRequestBuilder {
        this._analyticsLabel = analyticsLabel
        return this
    }

    /**
     * The content-available flag for push notification messages
     */
    fun contentAvailable(contentAvailable: kotlin.Boolean?): SendNotificationRequestBuilder {
        this._contentAvailable = contentAvailable
        return this
    }

    /**
     * Creates new instance of [SendNotificationRequest] from provided properties
     * @return new [SendNotificationRequest]
     */
    fun build() =  SendNotificationRequest(
        _type,
        _serviceRef,
        _clientRef,
        _templateName,
        _textContent,
        _locale,
        _data,
        _callbackUrl,
        _subject,
        _senderEmail,
        _recipientEmail,
        _ccEmail,
        _bccEmail,
        _htmlContent,
        _attachments,
        _recipientPhone,
        _service,
        _projectId,
        _providerName,
        _referenceId,
        _messageType,
        _sessionType,
        _inAppOnly,
        _pushNotificationOnly,
        _highPriority,
        _ssoIds,
        _deviceIds,
        _ctIds,
        _eventName,
        _topic,
        _topics,
        _title,
        _content,
        _payload,
        _uri,
        _ttl,
        _groupId,
        _analyticsLabel,
        _contentAvailable,
    )
}
