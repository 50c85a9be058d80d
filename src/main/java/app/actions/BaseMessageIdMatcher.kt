/*
 * Predicate that casts its argument to AbstractMessage and matches it when its base message's id
 * equals the target's id.
 */
package app.actions

import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.cls.Message

class BaseMessageIdMatcher(private val mode: Int, private val target: Message?) :
    (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        return when (mode) {
            0 -> {
                val item = p1 as AbstractMessage
                // Two nulls compare equal, so a missing base message matches a null target.
                item.baseMessage?.messageId == target?.messageId
            }
            else -> {
                val item = p1 as AbstractMessage
                item.baseMessage?.messageId == target?.messageId
            }
        }
    }
}
