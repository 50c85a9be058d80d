/*
 * Predicate that matches a GroupChannel whose channelUrl equals the stored channel's; every type
 * compares the same way, and the argument must be a non-null GroupChannel.
 */
package chat.ui.callbacks

import com.lannotix.chat.model.chat.cls.GroupChannel

class ChannelUrlMatcher(
    private val channel: GroupChannel,
    private val type: Int,
) : (Any?) -> Boolean {

    override fun invoke(p1: Any?): Boolean {
        val data = p1 as GroupChannel
        return when (type) {
            0 -> data.channelUrl == channel.channelUrl
            1 -> data.channelUrl == channel.channelUrl
            else -> data.channelUrl == channel.channelUrl
        }
    }
}
