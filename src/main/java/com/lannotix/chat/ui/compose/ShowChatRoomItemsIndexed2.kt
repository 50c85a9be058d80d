package com.lannotix.chat.ui.compose

class ShowChatRoomItemsIndexed2 internal constructor(private val messages: List<*>) : Function1<Int?, Any?> {
    // The item is looked up, but no content type is given for it.
    override fun invoke(it: Int?): Any? {
        // A null index or one outside the list throws here.
        messages[it!!.toInt()]
        return null
    }
}
