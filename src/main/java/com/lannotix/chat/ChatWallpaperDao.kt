/*
 * Stores chat wallpapers and tracks which one is selected. Each write reads the current rows,
 * clears the table and then inserts the complete list again.
 */
package com.lannotix.chat

import androidx.lifecycle.LiveData

import com.lannotix.chat.model.chat.ChatWallpaperTable

interface ChatWallpaperDao {
    suspend fun getData(): List<ChatWallpaperTable>

    fun getLiveData(): LiveData<List<ChatWallpaperTable>>

    fun getSelectedChatWallpaper(): LiveData<ChatWallpaperTable?>

    suspend fun insert(list: List<ChatWallpaperTable>)

    suspend fun clearTable()

    suspend fun clearThenInsert(newList: List<ChatWallpaperTable>) {
        val existing = getData()
        // Moves each stored row's isSelected value onto the new row with a matching id, so
        // replacing the list keeps the selection. Rows with no stored match keep the flag they
        // arrived with.
        existing.forEach { old -> newList.find { it.id == old.id }?.isSelected = old.isSelected }
        clearTable()
        insert(newList)
    }

    suspend fun updateSelectedChatWallpaper(wallpaperId: String?) {
        val existing = getData()
        // Sets the flag only where the id equals wallpaperId, so an id matching no row leaves
        // every wallpaper unselected.
        existing.forEachIndexed { _, table -> table.isSelected = wallpaperId == table.id }
        clearTable()
        insert(existing)
    }
}
