package com.lannotix.cnh.client

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.lannotix.cnh.models.ClientMessage

private const val EXTRA_TAG = "cnh_tag"
private const val EXTRA_INTENT = "cnh_intent"

/** Hands a push message to the client; true when the client took it as its own. */
fun handleRemoteMessage(client: CnhClientManager, message: RemoteMessage): Boolean =
    client.handleRemoteMessage(message.messageId ?: "", message.data)

/** Opens [intent] through [CnhNotificationActivity], which first tells the client that the notification [tag] was clicked. */
fun CnhClientManager.Companion.getActivityPendingIntent(
    context: Context,
    id: Int,
    tag: String,
    intent: Intent,
    flags: Int
): PendingIntent = PendingIntent.getActivity(
    context, id,
    Intent(context, CnhNotificationActivity::class.java)
        .setAction(ClientMessage.ACTION_NOTIFICATION_CLICKED)
        .putExtra(EXTRA_TAG, tag)
        .putExtra(EXTRA_INTENT, intent),
    flags
)

/** Tells the client, through [CnhNotificationReceiver], that the notification [tag] was dismissed. */
fun CnhClientManager.Companion.getDismissPendingIntent(
    context: Context,
    id: Int,
    tag: String,
    flags: Int
): PendingIntent = PendingIntent.getBroadcast(
    context, id,
    Intent(context, CnhNotificationReceiver::class.java)
        .setAction(ClientMessage.ACTION_NOTIFICATION_DISMISSED)
        .putExtra(EXTRA_TAG, tag),
    flags
)

class CnhNotificationActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val target = intent.getParcelableExtra<Intent>(EXTRA_INTENT)
        CnhClientManager.getInstanceOrNull()
            ?.onNotificationClicked(intent.getStringExtra(EXTRA_TAG) ?: "", target?.data?.toString())
        target?.let { startActivity(it) }
        finish()
    }
}

class CnhNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        CnhClientManager.getInstanceOrNull()?.onNotificationDismissed(intent.getStringExtra(EXTRA_TAG) ?: "")
    }
}
