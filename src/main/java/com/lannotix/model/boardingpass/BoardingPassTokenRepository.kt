/*
 * Fetches boarding pass data through a Koin-injected API service, limiting each request to
 * `timeout` milliseconds and blocking until it finishes. The single-pass fetch runs on the IO
 * dispatcher as a suspend call and lets failures reach the caller. The list fetch blocks on the
 * calling thread and always reports through the callback, recording failures in analytics first.
 */
package com.lannotix.model.boardingpass

import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.model.newboardingpass.BoardingPassData
import com.lannotix.rn.ConnectionCallBack
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Default request limit in milliseconds: 60000 ms is 60 seconds.
 */
private const val TIMEOUT = 60000L

class BoardingPassTokenRepository(
    val timeout: Long = TIMEOUT,
) : KoinComponent {

    /**
     * Resolved lazily by Koin on first access, so a missing binding fails at the first request,
     * not at construction.
     */
    val boardingPassApiService : BoardingPassApiService by inject()
    val analyticsWrapper: AnalyticsWrapper by inject()


    suspend fun fetchBoardingPassFromPWACheckIn(
        contentType: String,
        checkInBoardingPassRequestBody: CheckInBoardingPassRequestBody,
        pullFromNavitaire: String
    ): BoardingPassData = withContext(DispatchersProvider.IO) {

        // The endpoint path is chosen from `pullFromNavitaire` via `getRefreshPath`; any exception
        // from `blockingGet`, including a timeout, propagates out of the suspend call.
        return@withContext boardingPassApiService.fetchBoardingPassFromPWACheckIn(BoardingPassApiService.getRefreshPath(pullFromNavitaire),
            contentType, checkInBoardingPassRequestBody).timeout(
            timeout,
            TimeUnit.MILLISECONDS
        ).blockingGet()
    }



    /**
     * No dispatcher switch here: the request blocks whichever thread calls this.
     */
    fun fetchBoardingPassListFromPWACheckIn(
        channelHash: String,
        accessToken: String,
        boardingPassRequestBody: BoardingPassRequestBody,
        pointToRegression: Boolean,
        callBack: ConnectionCallBack.GetObjectCallBack

    ) {

        try {
            val response = boardingPassApiService.fetchBoardingPassListFromPWACheckIn(BoardingPassApiService.getBoardingPassListPath(pointToRegression),
                channelHash, accessToken, boardingPassRequestBody).timeout(
                timeout,
                TimeUnit.MILLISECONDS
            ).blockingGet()

            callBack.connectionDidFinished(ConnectionCallBack.ConnResult.SUCCESS,
                "success",
                response)
        } catch (e: Exception) {
            // `e.message` may be null, and that null is passed to analytics as is.
            analyticsWrapper.trackFetchBoardingPassListFailed(e.message)


            callBack.connectionDidFinished(
                ConnectionCallBack.ConnResult.FAILED,
                "failed",
                null
            )


        }

    }


}
