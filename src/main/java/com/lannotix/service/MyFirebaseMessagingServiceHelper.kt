/*
 * Turns the data payload of an incoming push message into a posted notification, plus a summary
 * notification for its channel's group. Work runs in a coroutine on the IO dispatcher. It reads
 * the payload keys, builds a tap intent and optional action buttons, optionally picks a bundled
 * sound, and downloads a big picture and large icon by URL before posting. The two lookup maps tie
 * each channel id to a group name and a summary id. A shared counter gives every message its own
 * notification id.
 */
package com.lannotix.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.lannotix.core.utils.launchSafe
import com.lannotix.mobile.MainActivity2
import com.lannotix.mobile.R
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.withContext
import org.json.JSONArray
import java.io.IOException
import java.net.URL

object MyFirebaseMessagingServiceHelper {

    /**
     * Summary notification ids per channel. Channels in one group share an id, so each new message
     * replaces that group's single summary instead of adding another. Unknown channels fall back
     * to 1 at the notify call.
     */
    val summaryIdMap = mapOf(
        "General" to 1,
        "Promotional" to 1,
        "Special Promotions" to 1,
        "Transactional" to 2,
        "Alerts" to 2
    )

    /**
     * Group key per channel. A channel missing here gives setGroup a null key, and its message
     * posts ungrouped.
     */
    val channelIdToGroup = mapOf(
        "General" to "General & Promotional",
        "Promotional" to "General & Promotional",
        "Special Promotions" to "General & Promotional",
        "Transactional" to "Transactional & Alerts",
        "Alerts" to "Transactional & Alerts"
    )

    /**
     * Last individual notification id handed out. Ids start at 101, above the summary ids 1 and 2,
     * so a message never replaces a summary.
     */
    var notificationId = 100

    @JvmStatic
    fun createGroupedNotification(context: Context, remoteMessage: RemoteMessage, extras: Bundle) {
        GlobalScope.launchSafe(Dispatchers.IO) {
            // Skip processing when the wzrk_d flag is set
            if (!remoteMessage.data["wzrk_d"].isNullOrEmpty()) return@launchSafe

            // Extract notification data
            val priorityKey = remoteMessage.data["pr"] ?: ""
            // Maps the "pr" value to a priority. Any key not listed, such as "low", falls to the
            // default at setPriority.
            val priorityLevels = mapOf("max" to NotificationCompat.PRIORITY_MAX,
                "high" to NotificationCompat.PRIORITY_HIGH, "" to NotificationCompat.PRIORITY_DEFAULT
            )
            val channelId = remoteMessage.data["wzrk_cid"] ?: "General"
            val title = remoteMessage.data["nt"]
            val message = remoteMessage.data["nm"]
            // Without both a title and a body nothing is posted.
            if (title.isNullOrBlank() || message.isNullOrBlank()) return@launchSafe
            val pictureUrl = remoteMessage.data["wzrk_bp"]
            val iconUrl = remoteMessage.data["ico"]
            val subText = remoteMessage.data["wzrk_nms"] ?: ""
            val summaryText = remoteMessage.data["wzrk_st"] ?: ""
            val actionDeepLink = remoteMessage.data["wzrk_dl"] ?: "airasia://home"
            // The action list is parsed before anything is built. A malformed JSON string makes
            // the JSONArray constructor throw here.
            val actionLinksJson = remoteMessage.data["wzrk_acts"]?.let { JSONArray(it) }
            val actionSound = remoteMessage.data["wzrk_sound"] ?: ""

            // Prepare Intent
            val notificationIntent = Intent(context, MainActivity2::class.java).apply {
                data = Uri.parse(actionDeepLink)
                putExtra("remoteData", extras)
                putExtra("isComingFromCT", true)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

            val pendingIntentFlag = PendingIntent.FLAG_IMMUTABLE or
                PendingIntent.FLAG_UPDATE_CURRENT

            // A request code taken from the current time in milliseconds keeps separate
            // PendingIntents for messages posted at different moments. FLAG_UPDATE_CURRENT then
            // replaces the extras only of a matching intent.
            val pendingIntent = PendingIntent.getActivity(
                context,
                System.currentTimeMillis().toInt(),
                notificationIntent,
                pendingIntentFlag
            )

            // Build grouped notification
            val notificationBuilder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification_compact)
                .setColor(ContextCompat.getColor(context, R.color.color_023C40))
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setGroup(channelIdToGroup[channelId])
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setPriority(priorityLevels.get(priorityKey) ?: NotificationCompat.PRIORITY_DEFAULT)
                .setShowWhen(true)

            // Add sound if specified
            if (actionSound.isNotEmpty()) {
                // The sound name is the file name minus its four-character extension, for example
                // "airasia_1.mp3" becomes "airasia_1". Other extensions give an empty name and no
                // custom sound.
                val soundName = when {
                    actionSound.endsWith(".mp3") || actionSound.endsWith(".ogg") || actionSound.endsWith(".wav") ->
                        actionSound.substring(0, actionSound.length - 4)
                    else -> ""
                }

                if (soundName.isNotEmpty()) {
                    // Only this one bundled raw resource is recognized. Any other name keeps the
                    // channel's default sound.
                    if (soundName == "airasia_1") {
                        notificationBuilder.setSound(
                            Uri.parse(
                                "android.resource://${context.packageName}/${R.raw.airasia_1}"
                            )
                        )
                    }
                }
            }

            // Add action buttons if present
            actionLinksJson?.let {
                for (i in 0 until it.length()) {
                    val actionLink = it.getJSONObject(i)
                    val actionIntent = Intent(context, MainActivity2::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        // Each action uses its "dl" link, or a fixed home link when absent.
                        // Because the data URI differs, actions sharing request code 0 still get
                        // distinct PendingIntents.
                        data = Uri.parse(actionLink.optString("dl", "airasia://home").toString())
                    }

                    val actionPendingIntent = PendingIntent.getActivity(context, 0, actionIntent, PendingIntent.FLAG_IMMUTABLE)
                    notificationBuilder.addAction(
                        R.drawable.ic_notification_compact,
                        actionLink.optString("l", "AirAsia").toString(),
                        actionPendingIntent
                    )
                }
            }

            // Add big picture if URL provided
            pictureUrl?.let {
                // On a successful download this replaces the BigTextStyle set above, so the
                // expanded view shows the picture with the "wzrk_nms" text as its summary.
                applyImageUrl(notificationBuilder, it, subText)
            }

            // Set large icon if URL provided
            iconUrl?.let {
                applyBigImageUrl(notificationBuilder, it)
            }

            // Show notification
            NotificationManagerCompat.from(context).apply {
                val notification = notificationBuilder.build()
                // Incrementing under a lock on the object keeps ids unique when several messages
                // are handled at once on IO threads.
                val individualNotifId = synchronized(MyFirebaseMessagingServiceHelper) { ++notificationId }
                notify(individualNotifId, notification)

                // Create group summary notification
                val summaryNotification = NotificationCompat.Builder(context, channelId)
                    .setContentTitle(subText)
                    .setSmallIcon(R.drawable.ic_notification_compact)
                    .setSubText(summaryText)
                    .setStyle(NotificationCompat.BigTextStyle())
                    .setGroup(channelIdToGroup[channelId])
                    .setAutoCancel(true)
                    .setGroupSummary(true)
                    .build()

                notify(individualNotifId, notification)
                // The summary must carry the same group key as the message it summarizes, or the
                // system does not bundle them.
                notify(summaryIdMap[channelId] ?: 1, summaryNotification)
            }
        }
    }

    /**
     * Downloads the image at imageUrl and, if it decodes, sets it as the large icon. Malformed
     * URLs and network errors are IOExceptions and leave the builder unchanged. An undecodable
     * stream makes decodeStream return null, with the same result.
     */
    suspend fun applyBigImageUrl(
        builder: NotificationCompat.Builder, imageUrl: String
    ) {
        // Download on the IO dispatcher; a failed download yields no icon
        val bitmap = withContext(Dispatchers.IO) {
            try {
                val url = URL(imageUrl)
                url.openStream().use { inputStream ->
                    BitmapFactory.decodeStream(inputStream)
                }
            } catch (e: IOException) {
                null
            }
        }
        bitmap?.let {
            builder.setLargeIcon(it)
        }
    }

    /**
     * Downloads the image at imageUrl and, if it decodes, switches the builder to BigPictureStyle
     * with the given summary text. A failed download or decode leaves the existing style in place.
     */
    suspend fun applyImageUrl(
        builder: NotificationCompat.Builder, imageUrl: String, summaryText: String
    ) {
        // Download on the IO dispatcher; a failed download yields no picture
        val bitmap = withContext(Dispatchers.IO) {
            try {
                val url = URL(imageUrl)
                url.openStream().use { inputStream ->
                    BitmapFactory.decodeStream(inputStream)
                }
            } catch (e: IOException) {
                null
            }
        }
        bitmap?.let {
            val notifyStyle = NotificationCompat.BigPictureStyle()
            notifyStyle.bigPicture(it).build()
            notifyStyle.setSummaryText(summaryText)
            builder.setStyle(notifyStyle)
        }
    }
}
