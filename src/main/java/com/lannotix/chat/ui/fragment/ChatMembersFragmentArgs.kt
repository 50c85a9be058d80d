/*
 * Builds this fragment's navigation arguments from a Bundle and requires a non-null "channel_id"
 * string.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChatMembersFragmentArgs(
  val channelId: String
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChatMembersFragmentArgs {
      bundle.setClassLoader(ChatMembersFragmentArgs::class.java.classLoader)
      val __channelId : String?
      if (bundle.containsKey("channel_id")) {
        __channelId = bundle.getString("channel_id")
        if (__channelId == null) {
          throw IllegalArgumentException("Argument \"channel_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"channel_id\" is missing and does not have an android:defaultValue")
      }
      return ChatMembersFragmentArgs(__channelId)
    }
  }
}
