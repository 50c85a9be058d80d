/*
 * Stores the four Emoji fields fixed at construction and turns them into an Emoji; the static
 * builder factory exposes creation to Java callers.
 */
package com.lannotix.chat.models

class EmojiBuilder(
    private val _id: String,
    private val _name: String,
    private val _tag: String,
    private val _iconUrl: String
    )
{
    /**
     * Each call makes a new Emoji from the same stored values, so one builder can be built from
     * repeatedly.
     */
    fun build(): Emoji {
        return Emoji(
            id = _id,
            name = _name,
            tag = _tag,
            iconUrl = _iconUrl
        )
    }

    companion object {
        @JvmStatic
        fun builder(
            id: String,
            name: String,
            tag: String,
            iconUrl: String
        ): EmojiBuilder {
            return EmojiBuilder(
                _id = id,
                _name = name,
                _tag = tag,
                _iconUrl = iconUrl
            )
        }
    }
}
