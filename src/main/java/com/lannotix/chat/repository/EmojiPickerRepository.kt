/*
 * Wraps the emoji DAO for the picker, storing and reading grouped emoji data and a capped list of
 * recently used emojis. addRecentEmoji reads the current recent list before inserting, so it can
 * evict one entry when the cap is reached. The other methods pass straight through to the DAO.
 */
package com.lannotix.chat.repository

import com.lannotix.chat.model.chat.emoji.EmojisDao
import com.lannotix.chat.model.chat.emoji.EmojisWithEmojiList
import com.lannotix.chat.model.chat.emoji.RecentEmoji
import org.koin.core.component.KoinComponent

class EmojiPickerRepository(
    private val emojisDao: EmojisDao,
) : KoinComponent {

    suspend fun addRecentEmoji(emojiId: String) {
        val emoji = RecentEmoji(emojiId)
        val recentEmojis = getRecentEmojis()
        // Once the list holds 48 entries, the last one is dropped before adding the new emoji
        if (recentEmojis.size < 48) {
            emojisDao.addRecentEmoji(emoji)
        } else {
            // Which entry counts as last depends on the order in which the DAO's getRecentEmojis
            // returns rows.
            val last = recentEmojis.last()
            emojisDao.deleteEmoji(last)
            emojisDao.addRecentEmoji(emoji)
        }
    }

    /**
     * Empties two DAO tables in turn, recent emojis and emoji data both.
     */
    suspend fun clearTable() {
        emojisDao.clearTable()
        emojisDao.clearEmojiTable()
    }

    suspend fun getAllEmojiData(): List<EmojisWithEmojiList> {
        return emojisDao.getAllEmojiData()
    }

    suspend fun getRecentEmojis(): List<RecentEmoji> {
        return emojisDao.getRecentEmojis()
    }

    suspend fun insertEmojisWithList(emojisWithList: EmojisWithEmojiList) {
        emojisDao.insertEmojisWithList(emojisWithList)
    }

    companion object
}
