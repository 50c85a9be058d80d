/*
 * Builds a navigation action to new-chat more options that carries an optional channel id. The
 * companion function is the only way to create the private directions class.
 */
package com.lannotix.core.ui.fregments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lannotix.chat.R

/**
 * Navigation direction related to [MoreActionBottomSheetGroupChat].
 */
internal class MoreActionBottomSheetGroupChatDirections private constructor() {
  private data class ActionToNewChatMoreOptions(
    val channelId: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_newChatMoreOptions

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A fresh Bundle is built on each read, and a null channelId is still stored, so
        // "channel_id" is always present.
        result.putString("channel_id", this.channelId)
        return result
      }
  }

  companion object {
    fun actionToNewChatMoreOptions(channelId: String? = null): NavDirections =
      ActionToNewChatMoreOptions(channelId)
  }
}
