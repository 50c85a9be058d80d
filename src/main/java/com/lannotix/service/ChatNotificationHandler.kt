/*
 * Posts a chat message notification plus a group summary for the chat it belongs to. The channel
 * id is read from a "chatx" JSON string in the message payload and also names the group shared by
 * both notifications. The message gets a random id with matching tap and dismiss intents, while
 * the summary gets an id derived from the group name. So each new message on a channel adds one
 * notification and replaces that channel's summary.
 */
package com.lannotix.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.lannotix.cnh.client.CnhClientManager
import com.lannotix.cnh.client.getActivityPendingIntent
import com.lannotix.cnh.client.getDismissPendingIntent
import com.lannotix.cnh.models.ClientMessage
import com.lannotix.core.helper.CoreConstantHelper
import com.lannotix.mobile.MainActivity2
import com.lannotix.mobile.R
import org.json.JSONObject
import java.security.SecureRandom

class ChatNotificationHandler(private val appContext: Context) {
    fun showChatNotification(
        tag: String,
        title: String,
        body: String,
        uri: String?,
        clientMessage: ClientMessage
    ) {
        // Every backslash is removed before parsing. The JSONObject constructor throws if the
        // cleaned string is not valid JSON.
        val chatxJsonString = clientMessage.payload?.get("chatx")?.replace("\\", "")
        val chatxJson = chatxJsonString?.let { JSONObject(it) }
        // getJSONObject and getString throw when a key is missing, so "default_channel" is used
        // only when the payload or its "chatx" entry is absent.
        val channelId =
            chatxJson?.getJSONObject("channel")?.getString("channel_id") ?: "default_channel"

        // The message and the summary must share this exact group string for the system to bundle
        // them.
        val groupName = "chat_$channelId"

        // Random four-digit id in the range 1000..9998
        val notificationId = SecureRandom().nextInt(8999) + 1000
        // The dismiss intent is keyed by the same id and tag as the notification it belongs to.
        val builder =
            NotificationCompat.Builder(appContext, channelId)
                .setSmallIcon(R.drawable.ic_notification_compact)
                .setColor(CoreConstantHelper.getColor(appContext, R.color.color_023C40))
                .setContentTitle(title)
                .setContentText(body)
                .setGroup(groupName)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setDeleteIntent(
                    CnhClientManager.getDismissPendingIntent(
                        context = appContext,
                        id = notificationId,
                        tag = tag,
                        flags = PendingIntent.FLAG_IMMUTABLE
                    )
                )

        val notificationIntent = Intent(appContext, MainActivity2::class.java).also {
            // A null uri leaves the intent without data.
            it.data = uri?.let(Uri::parse)
            it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // The content intent uses the same id and tag, so tapping and dismissing refer to one
        // notification.
        builder.setContentIntent(
            CnhClientManager.getActivityPendingIntent(
                context = appContext,
                id = notificationId,
                tag = tag,
                intent = notificationIntent,
                flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )

        val largeIcon =
            BitmapFactory.decodeResource(
                appContext.resources,
                R.drawable.ic_notification_large
            )
        builder.setLargeIcon(largeIcon)

        with(NotificationManagerCompat.from(appContext)) {
            // Creating a channel whose id already exists does not add a second channel, so this
            // runs on every call.
            val notificationChannel =
                NotificationChannel(
                    channelId,
                    appContext.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH
                )
            createNotificationChannel(notificationChannel)
            notify(notificationId, builder.build())
        }

        // Unlike the message intent, the summary intent always gets data, parsed from an empty
        // string when uri is null.
        val adjustedUri = uri ?: ""
        // The id is fixed for a given channel. Every message on channel "abc" maps to
        // "chat_abc".hashCode(), so the next notify overwrites the same summary.
        val summaryId = groupName.hashCode()

        val summaryNotification =
            NotificationCompat.Builder(appContext, channelId)
                .setSmallIcon(R.drawable.ic_notification_compact)
                .setColor(CoreConstantHelper.getColor(appContext, R.color.color_023C40))
                .setContentTitle(title)
                .setContentText(appContext.getString(R.string.messages))
                .setGroup(groupName)
                .setGroupSummary(true)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(
                    CnhClientManager.getActivityPendingIntent(
                        context = appContext,
                        id = summaryId,
                        tag = tag,
                        intent =
                        Intent(appContext, MainActivity2::class.java).also {
                            it.data = Uri.parse(adjustedUri)
                            it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        },
                        flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
                .build()

        with(NotificationManagerCompat.from(appContext)) {
            // The summary is posted after its child notification, so the group already has a
            // member when the summary arrives.
            notify(summaryId, summaryNotification)
        }
    }
}
