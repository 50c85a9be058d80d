/*
 * Builds the navigation action from the wallpaper preview screen to the wallpaper selection
 * screen. It packs four optional strings into a Bundle under the keys that
 * ChatWallpaperSelectionFragment reads in onCreate.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lannotix.chat.R

class ChatWallpaperPreviewFragmentDirections private constructor() {
  private data class ActionToChatWallpaperSelectionFragment(
    val wallpaperId: String?,
    val bubbleColor: String?,
    val wallpaperUrl: String?,
    val channelId: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_chatWallpaperSelectionFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on each read. Null values are stored under their keys as well, so
        // the receiver's getString returns null for them.
        val result = Bundle()
        result.putString("wallpaper_id", this.wallpaperId)
        result.putString("bubble_color", this.bubbleColor)
        result.putString("wallpaper_url", this.wallpaperUrl)
        result.putString("channel_id", this.channelId)
        return result
      }
  }

  companion object {
    fun actionToChatWallpaperSelectionFragment(
      wallpaperId: String? = null,
      bubbleColor: String? = null,
      wallpaperUrl: String? = null,
      channelId: String? = null
    ): NavDirections = ActionToChatWallpaperSelectionFragment(wallpaperId, bubbleColor,
        wallpaperUrl, channelId)
  }
}
