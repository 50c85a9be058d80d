package app.chat.callbacks

import android.app.Activity
import android.content.Context
import com.lannotix.chat.R
import com.lannotix.sso.account.view.ProfileInfoFragment

/**
 * Mode 0 returns the maximum sticker message dimension, any other mode opens the chat activity
 * through the SSO bridge.
 */
class ChatInputCallback(val context: Context, val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            0 -> return context.resources.getDimension(R.dimen.chat_stickers_message_max_dimension)
            else -> {
                // context must be an Activity, or the cast throws. Nothing opens when ssoBridge is
                // null.
                ProfileInfoFragment.ssoBridge?.openAvaChatActivity(context as Activity, "", "")
            }
        }
        // Only mode 0 returns a value; every other mode yields Unit.
        return Unit
    }
}
