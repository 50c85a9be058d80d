/*
 * Fetches boarding passes from a remote API under a 60-second timeout and stores them through a
 * DAO. The upcoming and flown views come from filterSegments, which splits each Pnr's segments,
 * both from the live DAO stream set up at construction and from a one-shot read in
 * getSortedPnrLists. Save and update methods write through the same DAO, and the clear flag wipes
 * stored data before inserting.
 */
package com.lannotix.postbooking.boardingPass

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.lannotix.postbooking.boardingPass.db.BoardingPassDao
import com.lannotix.postbooking.boardingPass.db.Pnr
import com.lannotix.postbooking.boardingPass.db.Segment
import com.lannotix.postbooking.boardingPass.model.BoardingPassData
import com.lannotix.postbooking.boardingPass.model.BoardingPassDetailsRequestBody
import com.lannotix.postbooking.boardingPass.model.BoardingPassListRequestBody
import com.lannotix.postbooking.boardingPass.model.BoardingPassResponse
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BoardingPassRepository : KoinComponent {
    private val apiService: BoardingPassApiService by inject()
    private val dao: BoardingPassDao by inject()
    @JvmName("getDaoInstance") private fun getDao() = this.dao

    val upcomingLiveData: LiveData<List<Pnr>>
    val flownLiveData: LiveData<List<Pnr>>

    init {

        // Both LiveData fields map one DAO stream, so every table change reruns both filters.
        val pnrLiveData = getDao().getAllDataAsync()

        upcomingLiveData = pnrLiveData.map { filterSegments(it, true) }
        flownLiveData = pnrLiveData.map { filterSegments(it, false) }

    }

    fun clearData() {
        getDao().clearData()
    }

    // A timeout is rethrown wrapped in a plain Exception
    suspend fun fetchBoardingPassDetails(request: BoardingPassDetailsRequestBody): BoardingPassData? =
        try {
            withTimeout(60000L) {
                return@withTimeout apiService.fetchBoardingPassDetails(
                    contentType = "application/json",
                    checkInBoardingPassRequestBody = request
                )
            }
        } catch (e: TimeoutCancellationException) {
            throw Exception(e)
        }

    suspend fun fetchBoardingPassList(
        channelHash: String,
        accessToken: String,
        boardingPassRequestBody: BoardingPassListRequestBody,
        pointToRegression: Boolean
    ): BoardingPassResponse {

        try {
            return withTimeout(60000L) {

                // The pointToRegression flag picks which list path the request targets.
                val url = BoardingPassApiService.getBoardingPassListPath(pointToRegression)
                return@withTimeout apiService.fetchBoardingPassList(
                    url, channelHash, accessToken, boardingPassRequestBody
                )
            }
        } catch (e: TimeoutCancellationException) {
            throw Exception(e)
        }
    }

    /**
     * Yields the first stored match for the code, or null when the DAO returns null or nothing.
     */
    suspend fun getBoardingPass(pnr: String) = getDao().getPnr(pnr)?.firstOrNull()

    //table position 0 is upcoming, 1 is past
    suspend fun getSortedPnrLists(): Pair<List<Pnr>, List<Pnr>> {
        // A null DAO result counts as empty, giving a pair of empty lists.
        val segments = getDao().getAllData() ?: emptyList()
        val upcomingSegments = segments.upcomingSegments()
        return Pair(upcomingSegments, segments.flownSegments())
    }

    private fun List<Pnr>.flownSegments(): List<Pnr> {
        return filterSegments(this, false)
    }

    private fun List<Pnr>.upcomingSegments(): List<Pnr> {
        return filterSegments(this, true)
    }

    /**
     * Keeps segments whose isFlown differs from the flag. For example, with flag true a Pnr
     * holding one flown and one unflown segment becomes a new Pnr with only the unflown segment,
     * keeping the same code and lastUpdate. A Pnr left with no segments is dropped.
     */
    private fun filterSegments(it: List<Pnr>, isFlown: Boolean): List<Pnr> {
        if (it.isEmpty()) return emptyList()

        val data = mutableListOf<Pnr>()
        for (pnr in it) {
            val segments = mutableListOf<Segment>()
            for (segment in pnr.segments) {
                if (segment.isFlown != isFlown) {
                    segments.add(segment)
                }
            }
            if (segments.isNotEmpty()) {
                data.add(Pnr(pnr.pnr, segments, pnr.lastUpdate))
            }
        }
        // Uses Pnr's own Comparable order: ascending when the flag is true, descending otherwise.
        if (isFlown) data.sort() else data.sortDescending()
        return data
    }

    suspend fun saveBoardingPass(pnr: Pnr) {
        dao.insertData(pnr)
    }

    suspend fun saveBoardingPassList(pnr: List<Pnr>, isClearOldData: Boolean = false) {
        if (isClearOldData) {
            // Clearing first makes the incoming list replace the stored rows.
            this.clearData()
        }
        dao.insertData(pnr)
    }

    suspend fun updateBoardingPassList(updatedList: List<Pnr>, deletePnrList: List<Pnr>) {
        // Old rows are deleted by Pnr code before the updated ones are inserted.
        dao.deleteDataByPnr(deletePnrList.map { it.pnr })
        dao.insertData(updatedList)
    }

}
