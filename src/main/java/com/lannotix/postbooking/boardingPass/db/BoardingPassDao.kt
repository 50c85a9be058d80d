/*
 * Room queries over the Pnr table: inserts replace rows with a clashing key, reads return lists or
 * LiveData, and deletes remove every row or only the listed PNRs.
 */
package com.lannotix.postbooking.boardingPass.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface BoardingPassDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertData(pnr: List<Pnr>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertData(pnr: Pnr)

    @Query("SELECT * FROM Pnr")
    suspend fun getAllData(): List<Pnr>?

    @Query("SELECT * FROM PNR")
    fun getAllDataAsync(): LiveData<List<Pnr>>

    @Query("DELETE FROM PNR")
    fun clearData()

    /**
     * Matching ignores case here, but the IN comparison in deleteDataByPnr is case-sensitive.
     */
    @Query("SELECT * FROM Pnr WHERE pnr = :pnr COLLATE NOCASE")
    suspend fun getPnr(pnr: String): List<Pnr>?

    @Query("DELETE FROM Pnr WHERE pnr IN (:targets)")
    suspend fun deleteDataByPnr(targets: List<String>)
}
