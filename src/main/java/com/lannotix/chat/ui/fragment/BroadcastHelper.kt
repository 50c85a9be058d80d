package com.lannotix.chat.ui.fragment

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

const val ACTION_CHANGED_CHAT_THEME_WALLPAPER_TO_CLICK_LISTENER = "action_changed_chat_theme_wallpaper"

/** Sends in-app broadcasts; the value travels as the extra named after the action. */
object BroadcastHelper {
    fun sendLocalBroadcast(context: Context, action: String, value: String) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(action).putExtra(action, value))
    }
}
