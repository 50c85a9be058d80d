/*
 * Receives Firebase Cloud Messaging pushes and token refreshes, and routes each message to one
 * handler: config flags, app-icon updates, CNH client handling, CleverTap rendering, or the app's
 * own notification builder. onMessageReceived hands the message to a coroutine running
 * onNewMessage, which waits for settings to load before it picks a route. A message nothing
 * earlier consumes becomes a NotificationModel in showRemoteNotification, which posts it with a
 * PendingIntent into MainActivity2. The override fields are written by onNewMessage and read by
 * showRemoteNotification, so they must be set before that call. The companion's showNotification
 * is a separate entry for ClientMessage objects and sends chat messages to
 * ChatNotificationHandler.
 */
package com.lannotix.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.chat.manager.ChatManager
import com.lannotix.chat.ui.fragment.ChatFragment
import com.lannotix.chat.ui.fragment.ChatFragmentV6
import com.lannotix.chat.util.Utils
import com.lannotix.cnh.client.CnhClientManager
import com.lannotix.cnh.client.getActivityPendingIntent
import com.lannotix.cnh.client.getDismissPendingIntent
import com.lannotix.cnh.client.handleRemoteMessage
import com.lannotix.cnh.models.ClientMessage
import com.lannotix.core.CoreManager
import com.lannotix.core.helper.CoreConstantHelper
import com.lannotix.core.utils.AppIconUtils
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.launchSafe
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.mobile.MainActivity2
import com.lannotix.mobile.R
import com.lannotix.model.NotificationModel
import com.lannotix.push.RideNotificationHelper
import com.lannotix.settings.client.SettingsClientManager
import com.lannotix.sso.pn.PushNotificationRepository
import com.lannotix.util.AppUtils
import com.lannotix.util.GlobalApplicationHelper
import com.lannotix.wallet.PaymentViewModel
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.quateza.android.Quateza
import io.quateza.kmp.core.await
import java.security.SecureRandom
import kotlinx.coroutines.GlobalScope
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * Dependencies come from Koin, through both the static KoinJavaComponent accessors and inject();
 * the eager get() calls resolve when the service is constructed, so those types must be registered
 * before the first push or token arrives.
 */
class MyFirebaseMessagingService : FirebaseMessagingService(), KoinComponent  {

    val preferenceHelper: IPreferenceHelper = KoinJavaComponent.get(IPreferenceHelper::class.java)
    /**
     * getOrNull lets the service run without a registered repository; onNewToken then skips the
     * refresh through the safe call.
     */
    private val pushNotificationRepository: PushNotificationRepository? by lazy {
        KoinJavaComponent.getOrNull(PushNotificationRepository::class.java)
    }
    val analyticsWrapper: AnalyticsWrapper = KoinJavaComponent.get(AnalyticsWrapper::class.java)
    val ctFcmMessageHandler: CTFcmMessageHandler = KoinJavaComponent.get(CTFcmMessageHandler::class.java)
    val chatManager: ChatManager = KoinJavaComponent.get(ChatManager::class.java)

    /**
     * Lazy, so the CNH client manager is resolved only when the CNH path first runs.
     */
    val cnhClientManagerLazy: Lazy<CnhClientManager> = inject()

    /**
     * Lazy, so the helper is resolved only after a CNH message has been handled.
     */
    val rideNotificationHelperLazy: Lazy<RideNotificationHelper> = inject()

    /**
     * These persist on the service instance between messages; they are read only when
     * useOverrideText is true, which onNewMessage sets just before calling showRemoteNotification.
     */
    private var overrideTitle: String? = ""
    private var overrideBody: String? = ""
    private var useOverrideText = false

    /**
     * Only the raw-data analytics call runs synchronously; the rest runs in a coroutine, so this
     * method returns without waiting for routing or display.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("remoteMessage: %s", remoteMessage.toString())
        val data = remoteMessage.data
        // Called for every message before any filtering, including messages that are later dropped
        // or consumed by another handler.
        analyticsWrapper.isFromMoEngagePlatform(applicationContext, data)

        GlobalScope.launchSafe {
            onNewMessage(remoteMessage)
        }
    }

    /**
     * Applies a fixed order of precedence: debug handler, config keys, icon update, then CNH,
     * action forwarding, silent and uninstall filters, CleverTap, and finally the app's own
     * notification.
     */
    private suspend fun onNewMessage(remoteMessage: RemoteMessage) {

        val model: SettingsClientManager = KoinJavaComponent.get(SettingsClientManager::class.java)

        // Suspends until the settings load task completes, so every branch below starts after
        // settings have loaded.
        val task = model.loadSettings()

        await(task)

        // In debug builds, Quateza gets first claim on the message. When it handles the message,
        // nothing else runs.
        if(CoreManager.isDebug() && Quateza.handleRemoteMessage(applicationContext,remoteMessage)) return

        // The first three branches exclude each other and everything else: a message with
        // "CONFIG_STATE" only sets the preference flag, even if it also carries display fields.
        if (remoteMessage.data.containsKey("CONFIG_STATE")) {
            preferenceHelper.isFirebaseRemoteConfigUpdated = true;
        }
        else if (remoteMessage.data.containsKey("remoteConfigState")) {
            Timber.d("TOPICS: Remote config updated");
            model.setRemoteSettingsHasNewChange(true);
        }
        else if (remoteMessage.data["action"] == "appIconUpdate") {
            // The icon change is applied only while the app is in the background; in the
            // foreground the message is dropped and not kept for later.
            if(!GlobalApplicationHelper.isAppForeground()){
                GlobalScope.launchSafe {
                    AppIconUtils.handleDynamicIcon(applicationContext, remoteMessage.data["appIcons"])
                }
            }
        } else {
            // Any exception from CNH handling is logged and execution falls through to the generic
            // handling, so the message can still be displayed.
            try {
                /*
                * Handling for CNH Messages
                */
                if(PaymentViewModel.isCnhEnabled) {
                    if (handleRemoteMessage(
                            client = cnhClientManagerLazy.value,
                            message = remoteMessage
                        )) {
                        // When CNH accepted the message and this flag is true, processing stops;
                        // when false, the message continues into the generic handling below.
                        val showNotification = GlobalApplicationHelper.cnhShowNotificationEnabled
                        Timber.d("Handled CNH message and showNotification $showNotification")
                        rideNotificationHelperLazy.value.handleRemoteMessage(remoteMessage)
                        if(showNotification) {
                            return
                        }
                    }
                }
            } catch (e: Exception) {
                CrashlyticsHolder.logThrowable(e)
            }

            /**
             * Pass messages carrying an action on to the app's downstream data handling
             */
            if (remoteMessage.data.containsKey("action") && remoteMessage.data["action"] != null) {
                val data = remoteMessage.data
                GlobalApplicationHelper.onDownStreamData(data)
            }

            /*
            * Handling for background tasks
            */
            if (remoteMessage.data.containsKey("content-available") && remoteMessage.data["content-available"] == "1") {
                return
            }

            // The key's presence alone drops the message, whatever its value.
            if(remoteMessage.data.containsKey("af-uinstall-tracking")){
                return
            }

            val data = remoteMessage.data
            // Every data entry is copied into a Bundle because the CleverTap calls below take a
            // Bundle, not a map.
            val extras = Bundle()

            Timber.d("push on handleIntent: %s", remoteMessage.data.toString())
            Timber.d("Custom data: %s", remoteMessage.data["u"])
            Timber.d("-------------------------------------I am Here.............")
            Timber.d("Remote message data %s", remoteMessage.data)

            for ((key, value) in remoteMessage.data) {
                Timber.d("Key: %s", key)
                Timber.d("value: %s", value)
                extras.putString(key, value)
            }
            val info = CleverTapAPI.getNotificationInfo(extras)
            // A CleverTap message that also carries "action" skips CleverTap rendering and falls
            // through to the app's own notification path.
            if (info.fromCleverTap && !extras.containsKey("action")) {
                Timber.d("from clevertap")
                CleverTapHolderHelper.sendPushImpression(extras)
                // Grouping is used only when the remote flag is on and the message has no
                // "pushtemplates" key; template pushes always go through ctFcmMessageHandler.
                if(CoreManager.isFlagEnabled(
                        "android_enable_ct_notification_grouping_version", -1L) && !extras.containsKey("pushtemplates")) {
                    MyFirebaseMessagingServiceHelper.createGroupedNotification(applicationContext, remoteMessage, extras)
                    CleverTapAPI.processPushNotification(applicationContext, extras)
                }else{
                    ctFcmMessageHandler.createNotification(applicationContext, remoteMessage)
                }

            } else {
                // Treated as data-only when there is no notification block, no "u" entry, and
                // title, body and gcm.notification.title are all unset; nothing is displayed.
                if ((remoteMessage.notification == null && remoteMessage.data["u"] == null)
                    && (AppUtils.isNotSet(remoteMessage.data["title"])
                            && AppUtils.isNotSet(remoteMessage.data["body"])
                            && AppUtils.isNotSet(remoteMessage.data["gcm.notification.title"]))
                ) {
                    // Handle background notification
                    val data = remoteMessage.data
                    if (remoteMessage.data["action"] == null) {
                        GlobalApplicationHelper.onDownStreamData(data)
                    }
                    return
                }
                /**
                 * A "u" entry carries the notification as JSON; the message's own
                 * title and body then replace the displayed text.
                 */
                if (remoteMessage.data["u"] != null) {
                    // Set before the call because showRemoteNotification reads these instance
                    // fields to pick the displayed text.
                    useOverrideText = true
                    overrideTitle = remoteMessage.data["title"]
                    overrideBody = remoteMessage.data["body"]
                    try {
                        // A malformed "u" string fails in the JSONObject constructor; a "u" object
                        // lacking keys read with getString, such as "title", "message",
                        // "promoCode" or "alertBox", also throws, so in both cases nothing is
                        // shown and only a log line remains.
                        showRemoteNotification(remoteMessage, JSONObject(remoteMessage.data["u"]), null)
                    } catch (e: JSONException) {
                        Timber.e(
                            "MyFirebaseMessagingService, handleIntent(Intent), JSONException: %s",
                            e.message
                        )
                    }
                } else {
                    // Cleared because the flag persists from any earlier "u" message handled by
                    // this instance.
                    useOverrideText = false
                    try {
                        showRemoteNotification(remoteMessage, null, remoteMessage.data)
                    } catch (e: JSONException) {
                        Timber.e(
                            "MyFirebaseMessagingService, handleIntent(Intent), JSONException: %s",
                            e.message
                        )
                    }
                }
            }
        }
    }
    /**
     * Builds the model from exactly one source, the JSON object when present and otherwise the
     * data map, then derives the ID and alert flag, builds the tap intent and posts on the fixed
     * channel.
     */
    fun showRemoteNotification(
        remoteMessage: RemoteMessage,
        dataBundle: JSONObject?,
        dataBundle2: Map<String, String>?
    ) {
        var model: NotificationModel? = null
        var id: String? = null
        var alertBox: String? = ""
        dataBundle?.let {
            Timber.d("[?] notification dataBundle= %s", dataBundle.toString())
            model = NotificationModel(dataBundle.getString("action"))
            model?.title = dataBundle.getString("title")

            // A non-empty "textMsg" takes precedence over "message" as the body text.
            if (dataBundle.has("textMsg") && dataBundle.getString("textMsg").isNotEmpty()) {
                model!!.message = dataBundle.getString("textMsg")
            } else {
                model!!.message = dataBundle.getString("message")
            }
            if (dataBundle.has("pnr") && dataBundle.getString("pnr").isNotEmpty()) {
                model!!.pnr = dataBundle.getString("pnr")
            }
            // "isReturn" must hold an integer string such as "1"; toInt throws on anything else.
            if (dataBundle.has("isReturn")) {
                val isReturn = dataBundle.getString("isReturn")
                model?.isUpsellReturn = isReturn.toInt()
            }
            // Records the FCM sender, which for topic messages is the topic path, only when it is
            // set.
            if (remoteMessage.from.isSet()) {
                model!!.topicName = remoteMessage.from
            }
            model?.promoStartDate = dataBundle.getString("promoStartDate")
            model?.promoEndDate = dataBundle.getString("promoEndDate")
            model!!.promoCode = dataBundle.getString("promoCode")
            model?.arrivalStation = dataBundle.getString("arrivalStation")
            model?.departureStation = dataBundle.getString("departureStation")

            // isNull is true both for a missing key and for JSON null, so liveDate is read only
            // when it holds a real value.
            if (!dataBundle.isNull("liveDate")) {
                model!!.liveDate = dataBundle.getString("liveDate")
            }

            alertBox = dataBundle.getString("alertBox")
            if (dataBundle.has("id")) {
                id = dataBundle.getString("id")
            }
        }
        // The map branch runs only when no JSON object was given, so the JSON source always wins.
        if (dataBundle == null) dataBundle2?.let {
            Timber.d("[?] notification dataBundle 2= %s", dataBundle2.toString())
            model = NotificationModel(dataBundle2["action"])

            // Title precedence in this branch: gcm.notification.title, then "title"; a set
            // notification-block title overrides both further down.
            if (!dataBundle2["gcm.notification.title"].isNullOrEmpty()) {
                model?.title = dataBundle2["gcm.notification.title"]
            } else if (!dataBundle2["title"].isNullOrEmpty() ) {
                model?.title = dataBundle2["title"]
            }
            if (!dataBundle2["textMsg"].isNullOrEmpty()) {
                model?.message = dataBundle2["textMsg"]
            } else {
                model?.message = dataBundle2["message"]
            }

            model?.customData = HashMap<String, String>()
            // Every entry is copied into customData; any key equal to "channelId", ignoring case,
            // marks the model as a chat notification.
            for (k in dataBundle2.keys) {
                var value = dataBundle2[k]
                model?.customData!!.put(k, value)

                if ("channelId".equals(k, ignoreCase = true)) {
                    model?.notificationType = "chat"
                    remoteMessage.notification?.let {
                        if (remoteMessage.notification?.title.isSet()) {
                            model?.title = remoteMessage.notification?.title
                        }
                        if (remoteMessage.notification?.body.isSet()) {
                            model?.message = remoteMessage.notification?.body
                        }
                    }
                }
            }


            // A set title or body in the notification block replaces whatever the data map
            // supplied.
            remoteMessage.notification?.let {
                if (remoteMessage.notification?.title.isSet()) {
                    model?.title = remoteMessage.notification?.title
                }
                if (remoteMessage.notification?.body.isSet()) {
                    model?.message = remoteMessage.notification?.body
                }
            }

            if (!dataBundle2["pnr"].isNullOrEmpty()) {
                model?.pnr = dataBundle2["pnr"]
            }
            // Same integer parsing rule as the JSON branch: "2" gives 2 and a non-numeric value
            // throws.
            if (!dataBundle2["isReturn"].isNullOrEmpty()) {
                val isReturn = dataBundle2["isReturn"]
                model?.isUpsellReturn = isReturn?.toInt()!!
            }

            model?.promoStartDate = dataBundle2["promoStartDate"]
            model?.promoEndDate = dataBundle2["promoEndDate"]
            model?.promoCode = dataBundle2["promoCode"]
            model?.arrivalStation = dataBundle2["arrivalStation"]
            model?.departureStation = dataBundle2["departureStation"]

            if (!TextUtils.isEmpty(dataBundle2["liveDate"])) {
                model?.liveDate = dataBundle2["liveDate"]
            }

            alertBox = dataBundle2["alertBox"]
            if (dataBundle2["id"] != null) {
                id = dataBundle2["id"]
            }
            // "url" feeds both webUrl and bounceSnapURL, and webTitle always takes the raw "title"
            // entry, even when another title was chosen for display.
            model?.webUrl = dataBundle2["url"]
            model?.webTitle = dataBundle2["title"]
            model?.bounceId = dataBundle2["bounce_id"]
            model?.bounceLOBName = dataBundle2["lob"]
            model?.bounceSnapURL = dataBundle2["url"]
        }
        // "42" gives ID 42; a missing id, "0" or "-5" leaves msgId at or below zero, and a random
        // ID from 1000 to 9998 is used instead.
        var msgId: Int = 0
        if (id != null) {
            model?.msg_id = id
            msgId = id.toInt()
        }
        if (msgId <= 0)// no usable id: fall back to a random notification ID
        {
            model?.msg_id = id
            msgId = SecureRandom().nextInt(8999) + 1000
        }

        // "1" sets the alert flag; any other integer such as "0" or "2" clears it, and a null or
        // empty value also clears it.
        if (alertBox != null && alertBox.isNotEmpty()) {
            val alert = alertBox.toInt()
            model?.isAlertBox = alert == 1
        } else {
            model?.isAlertBox = false
        }
        // Ensures the model never carries a null title once a model exists.
        if (model != null && model?.title == null) {
            model?.title = ""
        }
        val notiBigTextStyle: NotificationCompat.BigTextStyle =
            NotificationCompat.BigTextStyle().bigText(model?.message)

        val notificationIntent: Intent = Intent(applicationContext, MainActivity2::class.java)
        notificationIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // With a "uri" entry the intent carries only that URI and no serialized model; the JSON
        // path always attaches the model as the "notification" extra.
        if (dataBundle2 != null && dataBundle2.containsKey("uri")) {
            try {
                notificationIntent.data = Uri.parse(dataBundle2["uri"])
            } catch (e: Exception) {
                CrashlyticsHolder.logThrowable(e)
            }
        } else {
            val bundle = Bundle()
            bundle.putSerializable("notification", model)
            notificationIntent.putExtras(bundle)
        }
        // Each notification uses its own ID as the request code. With FLAG_UPDATE_CURRENT,
        // posting one replaces only the extras and data of a PendingIntent with the same ID.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            applicationContext, msgId,
            notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )


        // Created on every post; Android ignores importance changes on a channel that already
        // exists, so the user's channel settings are kept.
        val notificationChannel = NotificationChannel(
            "AirAsia",
            getString(R.string.app_name),
            NotificationManager.IMPORTANCE_HIGH
        )

        // Uses the same small icon resource as the companion's showNotification.
        val mBuilder = NotificationCompat.Builder(applicationContext, "AirAsia")
            .setSmallIcon(smallIcon) // notification icon
            .setColor(CoreConstantHelper.getColor(applicationContext, R.color.color_023C40))
            .setDefaults(Notification.DEFAULT_ALL)
            .setStyle(notiBigTextStyle)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_notification_large))
        mBuilder.setChannelId("AirAsia")

        val wearableExtender = NotificationCompat.WearableExtender()
        // A new bitmap is allocated for each notification to serve as the wearable background.
        val background: Bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        // -0x10000 is 0xFFFF0000 as ARGB, so the 200×200 background is opaque red.
        background.eraseColor(-0x10000)
        wearableExtender.setBackground(background)
        mBuilder.extend(wearableExtender)

        // For "u" messages the text comes from the top-level "title" and "body" data entries,
        // which may be null even when the model has a title.
        if (!useOverrideText) {
            mBuilder.setContentTitle(model?.title)
                .setContentText(model?.message)
        } else {
            mBuilder.setContentTitle(this.overrideTitle).setContentText(overrideBody)
        }
        val notificationID = msgId


        mBuilder.setContentIntent(pendingIntent)

        val nm = applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val notification = mBuilder.build()
        nm.createNotificationChannel(notificationChannel)

        // Defaults and auto-cancel are also applied directly to the built Notification, on top of
        // the builder's settings.
        notification.defaults = NotificationCompat.DEFAULT_ALL
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        Timber.d("notificationID = %s", notificationID)
        // Posting with an ID already showing replaces that notification, so two pushes with the
        // same numeric id show only the latest.
        nm.notify(notificationID, notification)
    }

    /*
     *
     * Refresh the FCM token
     */
    override  fun onNewToken(token: String) {
        // The new token is fanned out to preferences, chat push registration, analytics and
        // CleverTap; only the repository refresh runs off this thread, on the IO dispatcher.
        super.onNewToken(token)
        Timber.d("MyFirebaseMessagingService Refreshed token: %s", token)
        preferenceHelper.setC2dmId(token)
        chatManager.registerPushHandler()
        analyticsWrapper.updateServerUninstallToken(applicationContext, token)
        CleverTapHolderHelper.sendFcmRegID(token)

        GlobalScope.launchSafe(DispatchersProvider.IO) {
            pushNotificationRepository?.refreshToken(applicationContext)
        }
        analyticsWrapper.pushFcmToMoengage(applicationContext, token)
    }

    companion object {

        /**
         * A getter, so the resource ID is read each time it is used.
         */
        private val smallIcon: Int
            get() = R.drawable.ic_notification_compact

        /**
         * Chat messages go to ChatNotificationHandler and always return; everything else is built
         * here with the caller's ID, tag and channel, or with fallbacks.
         */
        fun showNotification(
            context: Context,
            tag: String,
            title: String,
            body: String,
            uri: String?,
            channelId: String?,
            notificationId: Int?,
            clientMessage: ClientMessage
        ) {
            val payload = clientMessage.payload
            // Treated as chat when the payload has a "chatx" entry or the type equals "CHAT",
            // ignoring case.
            if (((payload != null) && payload.containsKey("chatx")) || clientMessage.type.equals(
                    "CHAT", true
                )
            ) {
                var senderId = ""
                try {
                    // Reads chatx.sender.id; a missing sender gives "". For a "CHAT" type without
                    // "chatx", toString yields "null", the JSONObject constructor throws, and
                    // senderId stays "".
                    senderId = JSONObject(
                        clientMessage.payload?.get("chatx").toString()
                    ).optJSONObject("sender")
                        ?.optString("id") ?: ""
                } catch (e: JSONException) {
                    Timber.e(
                        "MyFirebaseMessagingService, handleIntent(Intent), JSONException: %s",
                        e.message
                    )
                }

                val chatConversationSuppressStatus =
                    if (Utils.isChatroomV6Enabled()) {
                        ChatFragmentV6.suppressNotificationBannerForChatConversation(clientMessage)
                    } else {
                        ChatFragment.suppressNotificationBannerForChatConversation(clientMessage)
                    }
                // Shown only to a logged-in user, when the open conversation does not suppress the
                // banner, and when the sender is not the current user.
                if (SsoManager.isLoggedIn() && !chatConversationSuppressStatus && senderId != SsoManager.userId) {
                    ChatNotificationHandler(context).showChatNotification(
                        tag,
                        title,
                        body,
                        uri,
                        clientMessage
                    )

                }
                return
            } else {
                // A null notificationId falls back to a random ID from 1000 to 9998, and a null
                // channelId falls back to the fixed channel used by showRemoteNotification.
                val id: Int = (notificationId ?: (SecureRandom().nextInt(8999) + 1000))
                val channel: String = (channelId ?: "AirAsia")
                val notiBigTextStyle: NotificationCompat.BigTextStyle =
                    NotificationCompat.BigTextStyle().bigText(body)
                val builder = NotificationCompat.Builder(
                    context,
                    channel
                )
                    .setSmallIcon(R.drawable.ic_notification_compact)
                    .setColor(
                        CoreConstantHelper.getColor(
                            context,
                            R.color.color_023C40
                        )
                    )
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setStyle(notiBigTextStyle)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setAutoCancel(true)
                    .setOnlyAlertOnce(true)
                    .setDeleteIntent(
                        CnhClientManager.getDismissPendingIntent(
                            context = context,
                            id = id,
                            tag = tag,
                            flags = PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                builder.setContentIntent(
                    CnhClientManager.getActivityPendingIntent(
                        context = context,
                        id = id,
                        tag = tag,
                        intent = Intent(
                            context,
                            MainActivity2::class.java
                        ).apply {
                            // A null uri leaves the intent without data, so the tap just opens
                            // MainActivity2.
                            this.data = uri?.let { Uri.parse(it) }
                            this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        },
                        flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    ))

                builder.setLargeIcon(
                    BitmapFactory.decodeResource(
                        context.resources,
                        R.drawable.ic_notification_large
                    )
                )

                val notificationManagerCompat: NotificationManagerCompat =
                    NotificationManagerCompat.from(context)

                builder.setChannelId(channel)

                val notificationChannel = NotificationChannel(
                    channel,
                    context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationManagerCompat.createNotificationChannel(notificationChannel)
                // The channel is created whatever the outcome, but the notification is posted only
                // when POST_NOTIFICATIONS is granted; otherwise it is dropped without a log.
                if (ContextCompat.checkSelfPermission(
                        context,
                        "android.permission.POST_NOTIFICATIONS"
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Tag and ID together identify the notification, so a later post replaces it
                    // only when both match.
                    notificationManagerCompat.notify(tag, id, builder.build())
                }
            }
        }
    }
}
