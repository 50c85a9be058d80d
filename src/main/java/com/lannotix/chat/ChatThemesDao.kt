/*
 * Stores chat themes and tracks which one is selected. Both write paths read the rows, clear the
 * table and then insert the full list again.
 */
package com.lannotix.chat

import androidx.lifecycle.LiveData

import com.lannotix.chat.model.chat.ChatThemeTable

interface ChatThemesDao {
    suspend fun getData(): List<ChatThemeTable>

    fun getLiveData(): LiveData<List<ChatThemeTable>>

    fun getSelectedChatTheme(): LiveData<ChatThemeTable?>

    suspend fun insert(list: List<ChatThemeTable>)

    suspend fun clearTable()

    suspend fun clearThenInsert(newList: List<ChatThemeTable>) {
        val existing = getData()
        // Copies each old row's selection flag onto the incoming row with the same id, so a
        // refresh keeps the current choice. Ids that are new keep their own flag.
        existing.forEach { old -> newList.find { it.id == old.id }?.isSelected = old.isSelected }
        clearTable()
        insert(newList)
    }

    suspend fun updateSelectedChatTheme(themeId: String?) {
        val existing = getData()
        // Selects rows whose id equals themeId and clears the flag on all others, so an unknown id
        // leaves none selected.
        existing.forEachIndexed { _, table -> table.isSelected = themeId == table.id }
        clearTable()
        insert(existing)
    }
}
