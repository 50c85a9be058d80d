/*
 * Holds the four EmojiCollection fields so that Java code can get an instance through a static
 * factory and then call build().
 */
package com.lannotix.chat.models

/** Helper class to use builders from Java
 */
class EmojiCollectionBuilder(private val _id: String, private val _name: String, private val _iconUrl: String, private val _list: List<Emoji>) {
    fun build(): EmojiCollection {
        return EmojiCollection(_id, _name, _iconUrl, _list)
    }

    companion object {
        @JvmStatic
        fun builder(id: String, name: String, iconUrl: String, list: List<Emoji>): EmojiCollectionBuilder =
                EmojiCollectionBuilder(id, name, iconUrl, list)
    }
}
