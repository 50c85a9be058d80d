/*
 * Holds boarding-pass state for the screens: the upcoming and flown PNR lists from the repository,
 * a status resource for the list refresh, a status resource for the PNR being shown, and the index
 * of its selected segment. A PNR is selected from an in-memory object, from a stored record looked
 * up by code, or from fetched or passed-in boarding-pass data that is saved before it is
 * published. The list refresh marks past segments as flown, hands recent and flown PNRs to the
 * repository, then fetches the server list and saves it. Work runs on the IO dispatcher, and
 * failures are logged and published as error resources.
 */
package com.lannotix.postbooking.boardingPass

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lannotix.avalon.models.BoardingPassData
import com.lannotix.core.CoreManager
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.setLiveDataValue
import com.lannotix.core.mvvm.toError
import com.lannotix.core.mvvm.toLoading
import com.lannotix.core.mvvm.toSuccess
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.MetricsUtils
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.asList
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.viewModelScope
import com.lannotix.phoenix.adapters.BoardingPassSegmentsAdapter
import com.lannotix.phoenix.widgets.PassengerData
import com.lannotix.postbooking.boardingPass.db.Pnr
import com.lannotix.postbooking.boardingPass.db.Segment
import com.lannotix.postbooking.boardingPass.model.BoardingPassDetailsRequestBody
import com.lannotix.postbooking.boardingPass.model.BoardingPassListRequestBody
import com.lannotix.postbooking.boardingPass.segments.BoardingPassSegmentsFragment
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class BoardingPassViewModel(application: Application) : AndroidViewModel(application),
    KoinComponent {
    private val repository: BoardingPassRepository by inject()
    val iPreferenceHelper: IPreferenceHelper by inject()
    val metrics: MetricsUtils by inject()

    /**
     * Both lists come straight from the repository, so this class never sets them; they change
     * only through repository writes.
     */
    val upcomingLiveData: LiveData<List<Pnr>> = repository.upcomingLiveData
    val flownLiveData: LiveData<List<Pnr>> = repository.flownLiveData

    /**
     * Only status is carried here; a successful refresh publishes success with no list, and
     * observers read the lists above.
     */
    val boardingPassesStatusLiveData = MutableLiveData<Resource<List<Pnr>>>()
    /**
     * Index into the segments of the PNR held in boardingPassDetailsStatusLiveData.
     */
    val currentSelectedSegmentPositionLiveData = MutableLiveData<Int>()
    val boardingPassDetailsStatusLiveData = MutableLiveData<Resource<Pnr>>()

    /**
     * Picks the segment whose departure and arrival stations match the tapped flight, then
     * publishes the index and the PNR; with no match or a null PNR the index stays 0 and success
     * is published with a null PNR.
     */
    fun selectPnr(pnr: Pnr?, flight: BoardingPassSegmentsAdapter.FlightData) {
        var index = 0
        pnr?.segments?.forEachIndexed { i, segment ->
            if (flight.arrivalStationCode == segment.arrivalStation
                && flight.departStationCode == segment.departureStation
            )
                // The loop never breaks, so the last match wins; for segments A-B, B-C, A-B and
                // flight A-B the index is 2.
                index = i
        }
        currentSelectedSegmentPositionLiveData.setLiveDataValue(index)
        boardingPassDetailsStatusLiveData.toSuccess(pnr)
    }

    /**
     * Changes the PNR already held in place without setting a new value, so observers are not
     * notified; nothing happens when no PNR is held.
     */
    fun selectPnr(selectedPassenger: PassengerData?) {
        boardingPassDetailsStatusLiveData.value?.data?.apply {
            selectedPassengerId = selectedPassenger?.passengerId
            selectedPassengerType = selectedPassenger?.passengerType
        }
    }

    fun selectPnr(pnr: String) {
        // Catches the exception raised by the !! below when no stored PNR exists, as well as any
        // repository failure.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            CrashlyticsHolder.logException(throwable)
            boardingPassDetailsStatusLiveData.toError(
                message = "Not able to find boarding pass!"
            )
        }

        viewModelScope().launch(DispatchersProvider.IO + exceptionHandler) {
            val bp = repository.getBoardingPass(pnr)!!
            boardingPassDetailsStatusLiveData.toSuccess(bp)
        }
    }

    /**
     * Reloads a stored PNR and restores the segment and passenger selection, for example when a
     * screen is recreated from saved arguments.
     */
    fun selectPnr(
        pnr: String, segmentKey: String,
        selectedPassengerId: String?,
        selectedPassengerType: String?
    ) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            CrashlyticsHolder.logException(throwable)
            boardingPassDetailsStatusLiveData.toError(
                message = "Not able to find boarding pass!"
            )
        }

        viewModelScope().launch(DispatchersProvider.IO + exceptionHandler) {
            val bp = repository.getBoardingPass(pnr)!!
            val selectedSegmentIdx = bp.getSelectedSegmentIdx(segmentKey)
            // The passenger choice is set on the loaded object only; it is not written back to the
            // repository here.
            bp.selectedPassengerId = selectedPassengerId
            bp.selectedPassengerType = selectedPassengerType
            // The segment index is set before the PNR is published.
            currentSelectedSegmentPositionLiveData.setLiveDataValue(selectedSegmentIdx)
            boardingPassDetailsStatusLiveData.toSuccess(bp)
        }
    }

    /**
     * Fetches one booking's boarding passes from the server, converts and saves them as a Pnr,
     * then publishes it with the requested selection; handleError is forwarded as the error state.
     */
    fun fetchBoardingPassDetails(
        bpRequest: BoardingPassDetailsRequestBody,
        selectedSegment: String = "",
        selectedPassengerId: String? = null,
        selectedPassengerType: String? = null,
        handleError: Boolean = false
    ) {
        viewModelScope.launch(DispatchersProvider.IO) {
            try {
                boardingPassDetailsStatusLiveData.toLoading()
                val bpModel: com.lannotix.postbooking.boardingPass.model.BoardingPassData =
                    repository.fetchBoardingPassDetails(bpRequest)!!

                // The PNR code is read from the first journey, so an empty journey list throws and
                // ends in the catch below; the current time is stored with the record.
                val pnr = Pnr(
                    bpModel.journeyBPList[0].pnr,
                    Segment.fromBoardingPassList(bpModel),
                    System.currentTimeMillis()
                )
                repository.saveBoardingPass(pnr)
                pnr.selectedPassengerId = selectedPassengerId
                pnr.selectedPassengerType = selectedPassengerType
                // Index of the segment matching selectedSegment; the default empty key is passed
                // through unchanged.
                currentSelectedSegmentPositionLiveData.setLiveDataValue(pnr.getSelectedSegmentIdx(selectedSegment))
                boardingPassDetailsStatusLiveData.toSuccess(pnr)

            } catch (e: Exception) {
                Timber.e("Boarding Pass Details Error: $e")
                CrashlyticsHolder.logException(e)
                boardingPassDetailsStatusLiveData.toError(
                    message = e.message ?: "Error",
                    state = handleError
                )
            }
        }
    }

    fun refreshBoardingPassList() {
        viewModelScope.launch(DispatchersProvider.IO) {
            try {
                boardingPassesStatusLiveData.toLoading()
                // Contactless support is sent as a string and defaults to true; the wallet
                // availability and baggage SSR list are sent only when the wallet flag is on,
                // otherwise null.
                val bpRequest = BoardingPassListRequestBody(
                    CoreManager.getBoolean("android_contactless_enabled", true)
                        .toString(),
                    if(CoreManager.isFlagEnabled("enable_google_wallet")) googleWalletAvailable.toString() else null,
                    if(CoreManager.isFlagEnabled("enable_google_wallet")) validBaggageSSRList else null
                )

                val partitionedPnrs = repository.getSortedPnrLists()

                // One reference instant serves both the flown marking and the 30-day cutoff, so
                // both checks agree.
                val checkCurrentTimePointX = Date()
                partitionedPnrs.first.forEach { pnr ->
                    pnr.segments.forEach { segment ->
                        segment.std?.let { std ->
                            std.getDate()?.let { departureTime ->
                                if (departureTime.before(checkCurrentTimePointX)) {
                                    // Segments are only ever set to flown here, never reset, and
                                    // only those with a parseable departure time before now are
                                    // changed.
                                    segment.isFlown = true
                                }
                            }
                        }
                    }
                }

                val allPnrList = partitionedPnrs.first.plus(partitionedPnrs.second)
                val pnrWithLatestLogic: MutableList<Pnr> = mutableListOf()
                allPnrList.forEach { pnr ->
                    var isOldBoardingPass = false
                    val lastSegment = pnr.segments.lastOrNull()
                    val lastFlightDate = lastSegment?.std
                    val flightDate =
                        if (lastSegment != null && lastFlightDate != null) lastFlightDate.getDate() else null

                    // A PNR is kept when its last segment departs on or after now - 30 days, or
                    // when it has no usable date. For example, with now on day 0, a last departure
                    // on day -10 is kept and one on day -31 is dropped. A PNR with no segments is
                    // always kept.
                    if (flightDate != null) {
                        // Holds the moment 30 days before the reference time; it is rebuilt for
                        // each PNR with a dated last segment.
                        val thirtyDaysFromCurrentDate = Calendar.getInstance().apply {
                            time =
                                checkCurrentTimePointX
                            add(Calendar.DAY_OF_YEAR, -30)
                        }.time
                        if (flightDate.before(thirtyDaysFromCurrentDate) == true) {
                            isOldBoardingPass = true
                        }
                    }

                    if (!isOldBoardingPass) {
                        pnrWithLatestLogic.add(pnr)
                    }
                }

                // Collects PNRs from the first list that have at least one flown segment; these
                // can also be in pnrWithLatestLogic, so dbProcessingList may hold the same PNR
                // twice.
                val pnrListWithFlownPNR: MutableList<Pnr> = mutableListOf()
                partitionedPnrs.first.forEach { pnr ->
                    if (pnr.segments.any { it.isFlown == true }) pnrListWithFlownPNR.add(pnr)
                }

                val dbProcessingList = pnrListWithFlownPNR.plus(pnrWithLatestLogic)
                // Local data is updated before the network call, so it stays changed even if the
                // fetch below fails.
                repository.updateBoardingPassList(dbProcessingList, pnrWithLatestLogic)

                val response = repository.fetchBoardingPassList(
                    ConstantHolder.getCheckInUrlChannelHash(),
                    "Bearer ${SsoManager.suspendGetAccessToken()}",
                    bpRequest,
                    iPreferenceHelper.isFacesCheckInPointToReg
                )
                // A null bpList is only logged and the refresh still ends in success; the response
                // error is not published.
                response.bpList?.let { bpList ->
                    val pnrList = Pnr.fromBoardingPassDataResponse(bpList)
                    repository.saveBoardingPassList(pnrList)
                } ?: Timber.d("bpList response is null, nothing to update. error: ${response.error}")

                boardingPassesStatusLiveData.toSuccess()
            } catch (e: Exception) {
                Timber.e("Boarding Pass List Error: $e")
                CrashlyticsHolder.logException(e)
                boardingPassesStatusLiveData.toError(
                    message = e.message ?: ""
                )
            }
        }
    }

    /**
     * Re-read from remote config on every access; the built-in list is used when the configured
     * array yields null.
     */
    val validBaggageSSRList: List<String>
        get() = CoreManager.getJsonArray("valid_baggage_ssr_list").asList()
            ?: listOf(
                "PBAA",
                "PBAB",
                "PBAC",
                "PBAD",
                "PBAF",
                "PBLA",
                "PBLB",
                "PBLC",
                "PBLD",
                "PBLF",
                "EXB",
                "GBAG",
                "PBPA",
                "PBPB",
                "EXBP",
                "PBAO",
                "PBLO"
            )

    /**
     * Tracks the e-boarding pass performance metric only once.
     * */
    fun trackGAEvent() {
        // The flag lives on the fragment class, so it is shared by every instance for the life of
        // the process and the metric fires at most once per process.
        if (!BoardingPassSegmentsFragment.isGAEventFired) {
            metrics.trackPerformanceMetrics("eboardingpass")
            BoardingPassSegmentsFragment.isGAEventFired = true
        }
    }

    /**
     * Same flow as fetchBoardingPassDetails but with data already in hand and no loading state; a
     * null bpData does nothing, and a null journey list or first PNR code ends the coroutine
     * without publishing anything.
     */
    fun updateBoardingPassDetails(
        bpData: BoardingPassData?,
        selectedSegment: String = "",
        selectedPassengerId: String? = null,
        selectedPassengerType: String? = null,
        handleError: Boolean = false
    ) {
        viewModelScope.launch(DispatchersProvider.IO) {
            try {
                bpData?.let { apiData ->
                    val pnr = Pnr(
                        apiData.journeyBPList?.get(0)?.pnr ?: return@launch,
                        Segment.fromBoardingPassList(apiData),
                        System.currentTimeMillis()
                    )
                    repository.saveBoardingPass(pnr)
                    pnr.selectedPassengerId = selectedPassengerId
                    pnr.selectedPassengerType = selectedPassengerType
                    currentSelectedSegmentPositionLiveData.setLiveDataValue(
                        pnr.getSelectedSegmentIdx(
                            selectedSegment
                        )
                    )
                    boardingPassDetailsStatusLiveData.toSuccess(pnr)
                }
            } catch (e: Exception) {
                Timber.e("Boarding Pass Details Error: $e")
                CrashlyticsHolder.logException(e)
                boardingPassDetailsStatusLiveData.toError(
                    message = e.message ?: "Error",
                    state = handleError
                )
            }
        }
    }

    companion object {
        /**
         * Shared by all instances and read only when building the list request; the code that sets
         * it is outside this class.
         */
        var googleWalletAvailable = false
    }
}
