package com.lannotix.chat

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.lannotix.chat.model.chat.FontFamily

/**
 * Besides Room queries, this DAO has default methods that read every row, change flags in memory,
 * then clear the table and insert the whole list again.
 */
@Dao
interface FontFamilyDao {
    /**
     * Insert a list of font families [list] into the database.
     * @param list list of [FontFamily]
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<FontFamily>)

    /**
     * Fetch list of [FontFamily]s from database.
     * @return LiveData list of [FontFamily]
     */
    @Query("SELECT * FROM font_family_table")
    fun getLiveData(): LiveData<List<FontFamily>>

    /**
     * Fetch list of [FontFamily]s from database.
     * @return  list of [FontFamily]
     */
    @Query("SELECT * FROM font_family_table")
    suspend fun getData(): List<FontFamily>

    /**
     * Get selected [FontFamily]
     * @return selected [FontFamily]s wrapped in LiveData
     */
    @Query("SELECT * FROM font_family_table WHERE isSelected = 1")
    fun getSelectedFontFamily(): LiveData<FontFamily?>

    /**
     * Update the selected status of font style.
     *
     * @param fontId [FontFamily.id] of chosen [FontFamily]
     */
    @Transaction
    suspend fun updateSelectedFontStyle(fontId: String?) {
        //get font families from database
        val data = getData()

        // update font family
        data.forEach { item ->
            item.isSelected = fontId == item.id
        }

        //clear previous font families
        clearTable()

        //insert current data
        insert(data)
    }

    /**
     * Update the selected and downloaded status of font style.
     *
     * @param fontId [FontFamily.id] of chosen [FontFamily]
     * @param fontDownload state of download
     */
    @Transaction
    suspend fun updateDownloadFontStyle(fontId: String?, fontDownload: Boolean) {
        //get font families from database
        val data = getData()

        // update font family
        data.forEach { item ->
            item.isSelected = fontId == item.id
            // Every other font loses its downloaded flag, so at most the chosen font is marked
            // downloaded; with fontDownload false, or a fontId matching no id, none is.
            item.isDownloaded = (fontId == item.id) && fontDownload
        }

        //clear previous font families
        clearTable()

        //insert current data
        insert(data)
    }

    /**
     * Clear the Font Family table.
     */
    @Query("DELETE FROM font_family_table")
    suspend fun clearTable()

    /**
     * Clear previous data
     * update with latest data
     */
    suspend fun clearThenInsert(newList: List<FontFamily>){
        //get old data
        val oldList = getData()

        //update selected status of latest data
        oldList.forEach { old ->
            val obj = newList.find { it.id == old.id }
            // Selection carries over by id, and find uses the first match only. Items new to
            // newList keep the flag they came with, and old rows absent from newList are dropped
            // by the clear.
            obj?.isSelected = old.isSelected
        }

        //clear old data
        clearTable()

        //update new data
        insert(newList)
    }
}
