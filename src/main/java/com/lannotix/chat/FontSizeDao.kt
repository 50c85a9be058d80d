package com.lannotix.chat

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.lannotix.chat.model.chat.FontSize

/**
 * The update methods rewrite the whole table: read all rows, set flags in memory, clear, then
 * reinsert. A fontSize matching no id leaves no size selected.
 */
@Dao
interface FontSizeDao {
    /**
     * Insert a list of font sizes [list] into the database.
     * @param list list of [FontSize]
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<FontSize>)

    /**
     * Fetch list of [FontSize]s from database.
     * @return LiveData list of [FontSize]
     */
    @Query("SELECT * FROM font_size_table")
    fun getLiveData(): LiveData<List<FontSize>>

    /**
     * Fetch list of [FontSize]s from database.
     * @return  list of [FontSize]
     */
    @Query("SELECT * FROM font_size_table")
    suspend fun getData(): List<FontSize>

    /**
     * Get selected [FontSize]
     * @return selected [FontSize] wrapped in LiveData
     */
    @Query("SELECT * FROM font_size_table WHERE isSelected = 1")
    fun getSelectedFontSize(): LiveData<FontSize?>

    /**
     * Update the selected status of font size.
     *
     * @param fontSize [FontSize.id] of chosen [FontSize]
     */
    @Transaction
    suspend fun updateSelectedFontSize(fontSize: String?) {
        //get font sizes from database
        val data = getData()

        // update font size
        data.forEach { item ->
            item.isSelected = fontSize == item.id
        }

        //clear table
        clearTable()

        //insert current data
        insert(data)
    }

    /**
     * Clear the Font Size table.
     */
    @Query("DELETE FROM font_size_table")
    suspend fun clearTable()

    /**
     * Clear previous data
     * update with latest data
     */
    @Transaction
    suspend fun clearThenInsert(newList: List<FontSize>){
        //get old data
        val oldList = getData()

        //update selected status of latest data
        oldList.forEach { old ->
            val obj = newList.find { it.id == old.id }
            // Keeps each old selection on the new row with the same id, first match only; rows
            // missing from newList are removed by clearTable, and brand-new rows keep their
            // incoming flag.
            obj?.isSelected = old.isSelected
        }

        //clear old data
        clearTable()

        //update new data
        insert(newList)
    }
}
