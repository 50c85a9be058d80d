/*
 * Predicate that casts its argument to AbstractMessage and reports whether its absoluteId equals
 * the captured message's; every mode compares the same way.
 */
package app.actions

import com.lannotix.chat.model.AbstractMessage

class MessageIdMatcher(private val message: AbstractMessage, private val mode: Int) :
    (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean {
        val testItem = value as AbstractMessage
        return when (mode) {
            0 -> testItem.absoluteId == message.absoluteId
            1 -> testItem.absoluteId == message.absoluteId
            else -> testItem.absoluteId == message.absoluteId
        }
    }
}
