/*
 * Builds a long-lived conversation shortcut for a group channel and pushes it as a dynamic
 * shortcut. The member's profile picture is loaded through Glide as a 50×50 circle-cropped bitmap,
 * and a bundled placeholder drawable is used if loading throws. That single icon is set on both
 * the Person and the shortcut. Opening the shortcut starts activityClass with an ACTION_SEND
 * intent that carries the channel URL.
 */
package com.lannotix.chat.viewmodel

import android.content.Context
import android.content.Intent
import androidx.core.app.Person
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.os.bundleOf
import com.lannotix.chat.R
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.model.chat.cls.Member
import com.lannotix.chat.ui.fragment.ChatFragment
import com.lannotix.core.utils.CrashlyticsHolder
import com.bumptech.glide.Glide
import timber.log.Timber

internal suspend fun runAddContactsToShortCut(
    application: Context,
    member: Member?,
    name: String,
    groupChannel: GroupChannel,
    activityClass: Class<*>
): Any {
    val crashlyticsHolder = CrashlyticsHolder
    // submit(...).get() blocks the calling thread until Glide delivers the bitmap or throws, so
    // any loading failure is logged and falls through to the placeholder.
    val icon = try {
        val bitmap =
            Glide.with(application).asBitmap().circleCrop().load(member?.profileUrl)
                .submit(50, 50).get()
        IconCompat.createWithBitmap(bitmap)
    } catch (e: Exception) {
        crashlyticsHolder.logException(e)
        IconCompat.createWithResource(application, R.drawable.ic_move_placeholder)
    }
    val person =
        Person.Builder().setIcon(icon).setKey(member?.userId ?: "").setName(
            name
        ).build()

    // The channel URL is the shortcut id, so pushing again for the same channel updates that
    // shortcut rather than adding another.
    val shortcutInfo = ShortcutInfoCompat.Builder(application, groupChannel.channelUrl ?: "")
        .setIsConversation()
        .setLongLabel(name)
        .setShortLabel(name)
        .setCategories(
            setOf(
                "${ChatFragment.bridge?.applicationId}.category.TEXT_SHARE_TARGET",
                "${ChatFragment.bridge?.applicationId}.category.IMAGE_SHARE_TARGET"
            )
        )
        .setPerson(person)
        .setIcon(icon)
        .setLongLived(true)
        .setIntent(
            Intent(application, activityClass).apply {
                action = Intent.ACTION_SEND
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_GRANT_READ_URI_PERMISSION
                // The extras tell the launched activity which channel to show and that it should
                // open the chat.
                putExtras(bundleOf("channelUrl" to groupChannel.channelUrl, "openChat" to true))
            }).build()

    // Yields the push result, or Unit when pushing the shortcut failed
    return try {
        ShortcutManagerCompat.pushDynamicShortcut(application, shortcutInfo)
    } catch (e: Exception) {
        crashlyticsHolder.logException(e)
        Timber.d("New shortcut created ${e.message}")
        Unit
    }
}
