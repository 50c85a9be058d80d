/*
 * Declares the Retrofit calls for boarding passes: a list fetch and a single-pass details fetch.
 * Both take their path through @Url, and the companion object picks the list path.
 */
package com.lannotix.postbooking.boardingPass

import com.lannotix.postbooking.boardingPass.model.BoardingPassData
import com.lannotix.postbooking.boardingPass.model.BoardingPassDetailsRequestBody
import com.lannotix.postbooking.boardingPass.model.BoardingPassListRequestBody
import com.lannotix.postbooking.boardingPass.model.BoardingPassResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface BoardingPassApiService {
    /**
     * Fetches list of boardingpass results using provided data in the request body
     * as data and return same response as HTTP response body.
     */
    @POST
    suspend fun fetchBoardingPassList(
        @Url url: String,
        @Header("channel_hash") channelHash: String,
        @Header("Authorization") accessToken: String,
        @Body boardingPassRequestBody: BoardingPassListRequestBody
    ): BoardingPassResponse

    /**
     * By default it posts to the relative path "boardingpassinfo/1", which resolves against the
     * Retrofit base URL. The result is nullable.
     */
    @POST
    suspend fun fetchBoardingPassDetails(
        @Url url: String = "boardingpassinfo/1",
        @Header("Content-Type") contentType: String,
        @Body checkInBoardingPassRequestBody: BoardingPassDetailsRequestBody
    ): BoardingPassData?

    companion object {
        // For example, true gives "v2/boardingPassList" and false prefixes it with "checkin/".
        fun getBoardingPassListPath(pointToRegression: Boolean): String {
            return if (pointToRegression) "v2/boardingPassList" else "checkin/v2/boardingPassList"
        }
    }
}
