/*
 * Gathers the fields of a push notification request through chained setters and hands them to
 * PushNotificationRequest in a single constructor call. Each setter stores its argument as given,
 * null included, and returns the same builder. Setters can therefore be called in any order, and a
 * repeated call overwrites the earlier value. Only serviceRef and provider are required, fixed at
 * construction. build reads the current state without resetting it, so one builder can produce
 * several requests.
 */
package com.lannotix.cnh.models

/**
 * Both constructor arguments are non-null, so every built request carries a serviceRef and a
 * provider. All other fields start as null and stay null unless a setter is called.
 */
class PushNotificationRequestBuilder(private val _serviceRef: String, private val _provider: Provider) {

    private var _analyticsLabel: String? = null
    private var _clientRef: String? = null
    private var _content: String? = null
    private var _contentAvailable: Boolean? = null
    private var _ctId: String? = null
    /**
     * The single id, the List and the Array forms of the same ids are kept in separate fields.
     * Setting one never clears the others, and build passes all three.
     */
    private var _ctIds: List<String>? = null
    private var _ctIdsArray: Array<String>? = null
    private var _deviceId: String? = null
    private var _deviceIds: List<String>? = null
    private var _deviceIdsArray: Array<String>? = null
    private var _eventName: String? = null
    private var _groupId: String? = null
    private var _highPriority: Boolean? = null
    private var _inAppOnly: Boolean? = null
    private var _messageType: String? = null
    /**
     * The map payload and the raw JSON payload are independent fields. The builder does not check
     * that only one of them is set.
     */
    private var _payload: Map<String, String>? = null
    private var _payloadJson: String? = null
    private var _pushNotificationOnly: Boolean? = null
    private var _referenceId: String? = null
    private var _sessionType: SessionType? = null
    private var _ssoId: String? = null
    private var _ssoIds: List<String>? = null
    private var _ssoIdsArray: Array<String>? = null
    private var _title: String? = null
    private var _topic: String? = null
    private var _topics: List<String>? = null
    private var _topicsArray: Array<String>? = null
    private var _ttl: String? = null
    private var _uri: String? = null

    fun analyticsLabel(analyticsLabel: String?): PushNotificationRequestBuilder  {
        _analyticsLabel = analyticsLabel
        return this
    }

    /**
     * Arguments are passed by position, so their order must match PushNotificationRequest's
     * constructor. Most of them are String?, so swapping two would still compile but put values in
     * the wrong fields.
     */
    fun build(): PushNotificationRequest {
        return PushNotificationRequest(_serviceRef, _clientRef, _provider, _referenceId, _messageType, _sessionType, _inAppOnly, _pushNotificationOnly, _highPriority, _ssoId, _ssoIds, _ssoIdsArray, _deviceId, _deviceIds, _deviceIdsArray, _ctId, _ctIds, _ctIdsArray, _eventName, _topic, _topics, _topicsArray, _title, _content, _payload, _payloadJson, _uri, _ttl, _groupId, _analyticsLabel, _contentAvailable)
    }

    fun clientRef(clientRef: String?): PushNotificationRequestBuilder  {
        _clientRef = clientRef
        return this
    }

    fun content(content: String?): PushNotificationRequestBuilder  {
        _content = content
        return this
    }

    fun contentAvailable(contentAvailable: Boolean?): PushNotificationRequestBuilder  {
        _contentAvailable = contentAvailable
        return this
    }

    fun ctId(ctId: String?): PushNotificationRequestBuilder  {
        _ctId = ctId
        return this
    }

    fun ctIds(ctIds: List<String>?): PushNotificationRequestBuilder  {
        _ctIds = ctIds
        return this
    }

    fun ctIdsArray(ctIdsArray: Array<String>?): PushNotificationRequestBuilder  {
        _ctIdsArray = ctIdsArray
        return this
    }

    /**
     * Converts the list with toTypedArray into a new array and fills the Array field, not the List
     * field. For example, listOf("a", "b") becomes an array of "a" and "b", and later changes to
     * that list do not reach the builder. Passing null clears the array field.
     */
    fun ctIdsArrayList(ctIdsArray: List<String>?): PushNotificationRequestBuilder  {
        _ctIdsArray = ctIdsArray?.toTypedArray()
        return this
    }

    fun deviceId(deviceId: String?): PushNotificationRequestBuilder  {
        _deviceId = deviceId
        return this
    }

    fun deviceIds(deviceIds: List<String>?): PushNotificationRequestBuilder  {
        _deviceIds = deviceIds
        return this
    }

    fun deviceIdsArray(deviceIdsArray: Array<String>?): PushNotificationRequestBuilder  {
        _deviceIdsArray = deviceIdsArray
        return this
    }

    /**
     * Same list-to-array conversion as ctIdsArrayList, stored in the device id array field.
     */
    fun deviceIdsArrayList(deviceIdsArray: List<String>?): PushNotificationRequestBuilder  {
        _deviceIdsArray = deviceIdsArray?.toTypedArray()
        return this
    }

    fun eventName(eventName: String?): PushNotificationRequestBuilder  {
        _eventName = eventName
        return this
    }

    fun groupId(groupId: String?): PushNotificationRequestBuilder  {
        _groupId = groupId
        return this
    }

    fun highPriority(highPriority: Boolean?): PushNotificationRequestBuilder  {
        _highPriority = highPriority
        return this
    }

    fun inAppOnly(inAppOnly: Boolean?): PushNotificationRequestBuilder  {
        _inAppOnly = inAppOnly
        return this
    }

    fun messageType(messageType: String?): PushNotificationRequestBuilder  {
        _messageType = messageType
        return this
    }

    fun payload(payload: Map<String, String>?): PushNotificationRequestBuilder  {
        _payload = payload
        return this
    }

    fun payloadJson(payloadJson: String?): PushNotificationRequestBuilder  {
        _payloadJson = payloadJson
        return this
    }

    fun pushNotificationOnly(pushNotificationOnly: Boolean?): PushNotificationRequestBuilder  {
        _pushNotificationOnly = pushNotificationOnly
        return this
    }

    fun referenceId(referenceId: String?): PushNotificationRequestBuilder  {
        _referenceId = referenceId
        return this
    }

    fun sessionType(sessionType: SessionType?): PushNotificationRequestBuilder  {
        _sessionType = sessionType
        return this
    }

    fun ssoId(ssoId: String?): PushNotificationRequestBuilder  {
        _ssoId = ssoId
        return this
    }

    fun ssoIds(ssoIds: List<String>?): PushNotificationRequestBuilder  {
        _ssoIds = ssoIds
        return this
    }

    fun ssoIdsArray(ssoIdsArray: Array<String>?): PushNotificationRequestBuilder  {
        _ssoIdsArray = ssoIdsArray
        return this
    }

    /**
     * Same list-to-array conversion, stored in the SSO id array field.
     */
    fun ssoIdsArrayList(ssoIdsArray: List<String>?): PushNotificationRequestBuilder  {
        _ssoIdsArray = ssoIdsArray?.toTypedArray()
        return this
    }

    fun title(title: String?): PushNotificationRequestBuilder  {
        _title = title
        return this
    }

    fun topic(topic: String?): PushNotificationRequestBuilder  {
        _topic = topic
        return this
    }

    fun topics(topics: List<String>?): PushNotificationRequestBuilder  {
        _topics = topics
        return this
    }

    fun topicsArray(topicsArray: Array<String>?): PushNotificationRequestBuilder  {
        _topicsArray = topicsArray
        return this
    }

    /**
     * Same list-to-array conversion, stored in the topics array field.
     */
    fun topicsArrayList(topicsArray: List<String>?): PushNotificationRequestBuilder  {
        _topicsArray = topicsArray?.toTypedArray()
        return this
    }

    /**
     * Kept as a String with no parsing or range check, so any text is accepted here.
     */
    fun ttl(ttl: String?): PushNotificationRequestBuilder  {
        _ttl = ttl
        return this
    }

    fun uri(uri: String?): PushNotificationRequestBuilder  {
        _uri = uri
        return this
    }

    companion object {
        /**
         * Lets Java callers write PushNotificationRequestBuilder.builder(...) without going
         * through Companion. It is equivalent to calling the constructor directly.
         */
        @JvmStatic
        fun builder(serviceRef: String, provider: Provider) = PushNotificationRequestBuilder(serviceRef, provider)
    }
}
