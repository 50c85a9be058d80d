/*
 * Room DAO that clears emoji tables, stores emoji rows with their list entries, reads them back
 * joined, and keeps recently used emojis.
 */
package com.lannotix.chat.model.chat.emoji

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface EmojisDao {

    @Query("DELETE FROM emojis_table")
    suspend fun clearEmojiTable()

    @Query("DELETE FROM emojis_list")
    suspend fun clearTable()

    /**
     * Default conflict strategy aborts, so a duplicate key makes this insert throw.
     */
    @Insert
    suspend fun insertEmojis(emojis: List<EmojisTableData>)

    @Insert
    suspend fun insertEmojiListData(emojiListData: EmojiListData)

    @Query("SELECT * FROM emojis_table")
    @Transaction
    suspend fun getAllEmojiData(): List<EmojisWithEmojiList>

    // Inserts the emoji table row first, then each of its list entries
    @Transaction
    suspend fun insertEmojisWithList(emojisWithList: EmojisWithEmojiList) {
        // The parent row goes first; any failing insert rolls back the whole transaction.
        insertEmojis(listOf(emojisWithList.emojisTableData))
        emojisWithList.emojiList.forEach {
            insertEmojiListData(it)
        }
    }

    /**
     * REPLACE overwrites an existing recent emoji with the same key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addRecentEmoji(recentEmoji: RecentEmoji)

    @Query("SELECT * FROM recent_emoji_table")
    suspend fun getRecentEmojis(): List<RecentEmoji>

    @Delete
    suspend fun deleteEmoji(emoji: RecentEmoji)
}
