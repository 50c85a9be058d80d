/*
 * Retrofit contract for boarding pass calls, each returning an RxJava Single. Both endpoints take
 * their path at call time through @Url, and the companion builds those paths. It picks the list
 * path by a regression switch and appends a caller-supplied segment to the refresh path. The list
 * call sends channel hash and authorization headers; the refresh call sends only a Content-Type.
 */
package com.lannotix.model.boardingpass

import com.lannotix.model.newboardingpass.BoardingPassData
import com.lannotix.model.newboardingpass.NewBoardingPassModelContainer
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface BoardingPassApiService {

    @POST
    fun fetchBoardingPassListFromPWACheckIn(
            @Url url: String,
            @Header("channel_hash") channelHash: String,
            @Header("Authorization") accessToken: String,
            @Body boardingPassRequestBody: BoardingPassRequestBody
    ): Single<NewBoardingPassModelContainer>

    @POST
    fun fetchBoardingPassFromPWACheckIn(
            @Url url: String = BP_REFRESH,
            @Header("Content-Type") contentType: String,
            @Body checkInBoardingPassRequestBody: CheckInBoardingPassRequestBody
    ): Single<BoardingPassData>

    companion object {
        private const val DEFAULT_BP_LIST = "checkin/v2/boardingPassList"
        private const val REG_BP_LIST = "v2/boardingPassList"
        private const val BP_REFRESH = "boardingpassinfo"

        // True selects "v2/boardingPassList", and false selects the path with the extra "checkin/"
        // prefix.
        fun getBoardingPassListPath(pointToRegression: Boolean) =
            when (pointToRegression) {
                true -> REG_BP_LIST
                else -> DEFAULT_BP_LIST
            }

        // The argument is appended as one path segment, so passing "true" gives
        // "boardingpassinfo/true".
        fun getRefreshPath(pullFromNavitaire: String) = "$BP_REFRESH/$pullFromNavitaire"
    }
}
