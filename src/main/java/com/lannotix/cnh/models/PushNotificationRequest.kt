package com.lannotix.cnh.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json

/**
 * Request for sending a push notification through CNH.
 *
 * @property analyticsLabel A label for grouping in analytics
 * @property clientRef A field that can be used by clients to identify the originator of this push notification
 * @property contentAvailable Whether new content is available
 * @property ctId The tracking id associated with the user
 * @property ctIds The tracking ids associated with the user
 * @property deviceId If specific device is to be targeted, the specific device Id
 * @property deviceIds If one or more devices need to be targeted, the array of device Ids
 * @property eventName The event name
 * @property groupId Used to group one or more messages
 * @property highPriority Whether the notification is sent with high priority
 * @property inAppOnly Denotes whether a notification can be InApp only (no Push Notification)
 * @property messageType The message type
 * @property payloadJson The payload associated with this push notification, as JSON.
 *                       When set, it is decoded into [payload]. Transient field
 * @property payload The payload associated with this push notification
 * @property provider The Push Notification provider that this notification will be sent to
 * @property pushNotificationOnly Denotes whether a notification can be Push Notification only (no InApp)
 * @property referenceId The reference id
 * @property serviceRef The serviceRef/serviceKey of the service
 * @property sessionType The session type
 * @property ssoId If specific client is to be targeted, the specific sso Id
 * @property ssoIds If one or more clients need to be targeted, the array of sso Ids
 * @property ssoIdsArray Added for java friendly constructors. Transient field
 * @property ttl (Time to live) Amount of time the message is kept while waiting for the device to come online
 * @property uri For Html to load
 * @property topic If specific Topic to be targeted, the specific Topic to send the push notification to
 * @property topics If one or more Topics need to be targeted, the array of Topics
 * @property title Content title
 * @property content Content
 */
@Serializable
data class PushNotificationRequest(
  val serviceRef: String,
  val clientRef: String? = null,
  var provider: Provider = Provider.fcm,
  var referenceId: String? = null,
  var messageType: String? = null,
  var sessionType: SessionType? = null,
  var inAppOnly: Boolean? = null,
  var pushNotificationOnly: Boolean? = null,
  var highPriority: Boolean? = null,
  var ssoId: String? = null,
  var ssoIds: List<String>? = null,
  @Transient val ssoIdsArray: Array<String>? = null,
  var deviceId: String? = null,
  var deviceIds: List<String>? = null,
  @Transient val deviceIdsArray: Array<String>? = null,
  var ctId: String? = null,
  var ctIds: List<String>? = null,
  @Transient val ctIdsArray: Array<String>? = null,
  var eventName: String? = null,
  var topic: String? = null,
  var topics: List<String>? = null,
  @Transient val topicsArray: Array<String>? = null,
  var title: String? = null,
  var content: String? = null,
  var payload: Map<String, String>? = null,
  @Transient val payloadJson: String? = null,
  var uri: String? = null,
  var ttl: String? = null,
  var groupId: String? = null,
  var analyticsLabel: String? = null,
  var contentAvailable: Boolean? = null
) {
  companion object {

    /**
     * The entrypoint to generate a Push Notification Request.
     * @param serviceRef: The service reference key
     * @param provider: The enum defining which provider to use
     */
    @JvmStatic
    fun builder(serviceRef: String, provider: Provider) =
        PushNotificationRequestBuilder(serviceRef, provider)
  }

  /**
   * Runs after every constructor argument is assigned. Transient fields are never serialized, so a
   * decoded request sees them as null and this block leaves its decoded values unchanged. Because
   * `copy()` passes the arrays again, it reapplies them and overwrites any later edits to the
   * matching lists or payload.
   */
  init {
    // A non-null payloadJson replaces any `payload` passed alongside it. It must be a JSON object
    // whose values decode as strings, or decoding throws and construction fails.
    if (payloadJson != null)
      payload = Json.decodeFromString<Map<String, String>>(payloadJson)

    // Each non-null array wins over its list argument. `toList()` makes a new list, so later
    // writes to the array don't reach the request. An empty array gives an empty list, not null.
    if (ssoIdsArray != null)
      ssoIds = ssoIdsArray.toList()

    if (ctIdsArray != null)
      ctIds = ctIdsArray.toList()

    if (deviceIdsArray != null)
      deviceIds = deviceIdsArray.toList()

    if (topicsArray != null)
      topics = topicsArray.toList()
  }
}
