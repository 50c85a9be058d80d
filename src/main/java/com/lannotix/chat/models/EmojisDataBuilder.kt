/*
 * Lets Java code assemble EmojisData from a collection list and a version string through the
 * static builder, then build().
 */
package com.lannotix.chat.models

/** Helper class to use builders from Java
 */
class EmojisDataBuilder(private val _collection: List<EmojiCollection>, private val _version: String) {
    fun build(): EmojisData {
        return EmojisData(_collection, _version)
    }

    companion object {
        @JvmStatic
        fun builder(collection: List<EmojiCollection>, version: String): EmojisDataBuilder =
                EmojisDataBuilder(collection, version)
    }
}
