/*
 * Turns incoming Firebase messages that carry a "sendbird" JSON payload into chat notifications.
 * handleSendBirdPush parses the payload with Moshi into SendBirdPush, picks the text to show, and
 * passes it to displaySendBirdNotification. That method builds the notification with a tap action
 * from buildPendingIntent, then loads the thumbnail with Glide as the large icon. The notification
 * is posted only from Glide's success or failure callback, so nothing appears until the load ends.
 * Each notification is keyed by its channel URL's hash, so a newer push for the same channel
 * replaces the shown one.
 */
package com.lannotix.chat.push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.lannotix.chat.R
import com.lannotix.core.utils.CrashlyticsHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestFutureTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.RemoteMessage
import com.sendbird.android.SendBirdPushHandler
import com.squareup.moshi.Moshi

class SendBirdPushManager(private val moshi: Moshi) : SendBirdPushHandler() {
    companion object {
        /**
         * True when the data map holds the "sendbird" key that handleSendBirdPush parses.
         */
        fun isSendBirdPush(remoteMessage: RemoteMessage): Boolean {
            return remoteMessage.data.containsKey("sendbird")
        }
    }
    override fun onNewToken(token: String?) {
    }
    override fun isUniquePushToken(): Boolean {
        return false
    }
    fun handleSendBirdPush(context: Context, remoteMessage: RemoteMessage) {
        val sendbird = remoteMessage.data["sendbird"]
        val message = remoteMessage.data["message"]

        // Stays null when the key is missing or parsing throws, and then no notification is shown.
        var data: SendBirdPush? = null
        if(sendbird != null) {
            try {
                val sendBirdPushAdapter = moshi.adapter(SendBirdPush::class.java)
                data = sendBirdPushAdapter.fromJson(sendbird)

                // Fall back to the plain push text when there is no usable caption
                if(data?.fileThumbnailUrl.isNullOrEmpty()) {
                    // With no thumbnail, the plain "message" field always replaces the parsed
                    // text, even if that field is itself null.
                    data = data?.copy(message = message)
                } else if(data?.message.isNullOrBlank() || data?.message == "default_caption") {
                    data = data?.copy(message = message)
                }
            } catch (t: Throwable) {
                // A malformed payload is reported and swallowed, leaving data null so the push is
                // silently dropped.
                CrashlyticsHolder.logException(t)
            }

        }
        data?.let {
            displaySendBirdNotification(context, it)
        }
    }
    override fun onMessageReceived(context: Context, remoteMessage: RemoteMessage) {

    }
    fun buildPendingIntent(
        context: Context,
        messageId: Int,
        channelUrl: String
    ): PendingIntent {
        // appendPath encodes the channel URL as one segment; for channel "abc" and message 7 the
        // path is life/community/abc with query label=7. A null channel gives an empty segment.
        val deepLinkIntent = Uri.Builder()
            .scheme("airasia")
            .authority("life")
            .path("community")
            .appendPath(channelUrl)
            .appendQueryParameter("shouldTrack", "true")
            .appendQueryParameter("label", messageId.toString())
            .build()


        val deepLinkIntentIntent = Intent(Intent.ACTION_VIEW, deepLinkIntent)
        deepLinkIntentIntent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        // The message id is the request code, so each message gets its own PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes one with the same code.
        return PendingIntent.getActivity(context, messageId, deepLinkIntentIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    fun displaySendBirdNotification(
        context: Context,
        sendBirdPush: SendBirdPush
    ) {

        // The title falls back from pushTitle to the channel name to an empty string; the channel
        // id "Chat" must already exist on Android 8 and later.
        val compatBuilder = NotificationCompat.Builder(context, "Chat")
            .setSmallIcon(R.drawable.ic_notification_compact)
            .setColor(ContextCompat.getColor(context, R.color.color_023C40))
            .setStyle(NotificationCompat.BigTextStyle())
            .setContentTitle(sendBirdPush.pushTitle ?: sendBirdPush.channel?.name ?: "")
            .setContentText(sendBirdPush.message ?: "")
            .setAutoCancel(true)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setShowWhen(true)
            .setContentIntent(
                buildPendingIntent(
                    context,
                    sendBirdPush.messageId,
                    sendBirdPush.channel?.channelUrl ?: ""
                )
            )
        val managerCompat = NotificationManagerCompat.from(context)
        val imageUrl = sendBirdPush.fileThumbnailUrl
        // SIZE_ORIGINAL asks Glide for the full-size bitmap; this target serves only as a
        // callback, and the notification is posted from its callbacks.
        val futureTarget = object : RequestFutureTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
            override fun onLoadCleared(placeholder: Drawable?) {}
            override fun onLoadFailed(errorDrawable: Drawable?) {
                // When the thumbnail cannot be loaded, the bundled large icon is used instead.
                val loadFailIcon = BitmapFactory.decodeResource(context.resources, R.drawable.ic_notification_large)
                compatBuilder.setLargeIcon(loadFailIcon)
                // A push without a channel uses id 0, so all such pushes share one notification
                // slot.
                managerCompat.notify(
                    sendBirdPush.channel?.channelUrl?.hashCode() ?: 0,
                    compatBuilder.build()
                )
            }

            override fun onResourceReady(
                bitMap: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                compatBuilder.setLargeIcon(bitMap)
                managerCompat.notify(
                    sendBirdPush.channel?.channelUrl?.hashCode() ?: 0,
                    compatBuilder.build()
                )
            }
        }
        // Starts the load asynchronously; this method returns before the notification is posted.
        Glide.with(context).asBitmap().load(imageUrl).into(futureTarget)
    }
}
