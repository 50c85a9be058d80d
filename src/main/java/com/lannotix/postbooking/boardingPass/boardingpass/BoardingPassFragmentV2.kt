package com.lannotix.postbooking.boardingPass.boardingpass

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.clicklisteners.ClickDispatcher
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.isSet
import com.lannotix.phoenix.pages.BoardingPassPageView
import com.lannotix.postbooking.R
import com.lannotix.postbooking.boardingPass.BoardingPassViewModel
import com.lannotix.postbooking.boardingPass.db.BoardingPass
import com.lannotix.postbooking.boardingPass.db.Pnr
import com.lannotix.postbooking.boardingPass.getFormattedDate
import com.lannotix.postbooking.boardingPass.getFormattedTime
import com.lannotix.postbooking.boardingPass.model.BoardingPassDetailsRequestBody
import com.lannotix.postbooking.databinding.FragmentBoardingPassV2Binding
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The boarding pass of one passenger on one flight (its Directions are
 * BoardingPassFragmentV2Directions, its arguments BoardingPassFragmentV2Args). It shows, in Phoenix's
 * BoardingPassPageView, the pass of the booking that the activity-shared BoardingPassViewModel
 * holds, for the passenger and segment of its arguments; a pull fetches the booking's passes again.
 * Its bag tag QR and FACES chip are ClickDispatcher's kinds 2 and 1.
 */
class BoardingPassFragmentV2 : BaseFragment<FragmentBoardingPassV2Binding>() {

    companion object {
        /** The host's side of the screen, set once at the app's start. */
        var boardingPassBridge: Bridge? = null
    }

    /** What the boarding pass screen asks of the app that hosts it. */
    interface Bridge {
        fun getAdUnitId(fragment: Fragment): String
        fun isGPSAvailable(): Boolean
        fun openFeedback(
            fragment: Fragment,
            spacesKey: String,
            spacesToken: String,
            gsheetName: String,
            screenName: String,
            productName: String,
            additionalInfo: JSONObject?
        )
    }

    private val args: BoardingPassFragmentV2Args by navArgs()

    val viewModel: BoardingPassViewModel by sharedViewModel()

    /** The pass on screen; null until the booking's passes are there. */
    var boardingPass: BoardingPass? = null

    override val layoutId: Int get() = R.layout.fragment_boarding_pass_v2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            // The pass's booking and last name, else the arguments'; without both nothing is
            // fetched.
            val pnr = boardingPass?.pnr ?: args.pnr
            val lastName = boardingPass?.passenger?.lastName ?: args.lastName
            if (pnr.isSet() && lastName.isSet()) {
                fetchBoardingPass(pnr!!, lastName!!)
            } else {
                binding?.swipeRefreshLayout?.isRefreshing = false
            }
        }
        viewModel.boardingPassDetailsStatusLiveData.observe(viewLifecycleOwner) { status ->
            if (status.status != Resource.Status.LOADING) binding?.swipeRefreshLayout?.isRefreshing = false
            if (status.status == Resource.Status.SUCCESS) status.data?.let { showBoardingPass(it) }
            // A failed refresh says so once; the pass on screen stays.
            if (status.status == Resource.Status.ERROR && status.state == true && status.isNotHandled()) {
                status.isHandled = true
                showSnackBar(status.message.orEmpty())
            }
        }
    }

    /** Fetches the booking's passes again; the view model publishes them with this segment and passenger selected. */
    fun fetchBoardingPass(pnr: String, lastName: String) {
        viewModel.fetchBoardingPassDetails(
            BoardingPassDetailsRequestBody(pnr = pnr, lastName = lastName),
            args.segmentKey,
            boardingPass?.passenger?.id,
            boardingPass?.passenger?.type,
            handleError = true
        )
    }

    private fun showBoardingPass(pnr: Pnr) {
        val pass = pnr.getSelectedBoardingPass(
            pnr.getSelectedSegmentIdx(args.segmentKey),
            args.passengerUnique
        ) ?: return
        boardingPass = pass
        val data = pass.toBoardingPassData()
        val page = binding?.boardingPassView ?: return
        page.setData(data)
        page.binding.showQrButton.setOnClickListener(ClickDispatcher(2, this, pass))
        page.binding.facesStatusChip.setOnClickListener(ClickDispatcher(1, this, data))
    }

    private fun BoardingPass.toBoardingPassData(): BoardingPassPageView.BoardingPassData {
        // An estimated departure replaces the scheduled one.
        val departure = etd.takeIf { it.isSet() } ?: std
        return BoardingPassPageView.BoardingPassData(
            boardingPassTitle = getString(R.string.phoenix_e_boarding_pass),
            docVerificationVisible = documentCheckRequired,
            isEbpAllowed = ebpAllowed,
            passengerName = passenger?.fullName,
            departureName = departureStationFullName,
            arrivalName = arrivalStationFullName,
            departureAirport = departureStationAirport,
            arrivalAirport = arrivalStationAirport,
            departureCode = departureStation,
            arrivalCode = arrivalStation,
            flightNumber = getString(R.string.phoenix_flight_no),
            departureDate = getString(R.string.phoenix_depart_date),
            boardingTime = getString(R.string.phoenix_boarding_time),
            flightNumberValue = "$carrierCode $flightNumber",
            departureDateValue = departure?.getFormattedDate(),
            departureTimeValue = departure?.getFormattedTime(),
            boardingTimeValue = boardingDateTime?.getFormattedTime(),
            boardingDateValue = boardingDateTime?.getFormattedDate(),
            gate = getString(R.string.phoenix_gate),
            zone = getString(R.string.phoenix_zone),
            seat = getString(R.string.phoenix_seat),
            seq = getString(R.string.phoenix_seq),
            gateValue = boardingGate,
            zoneValue = boardingZone,
            seatValue = seatDesignator,
            seqValue = boardingSequence,
            // A passenger with a checked bag gets the bag tag QR.
            showBaggageSSR = ssrList?.any { it in viewModel.validBaggageSSRList } == true,
            barCodeImageBase64 = contactLessBarcodeBase64 ?: barcodeBase64,
            barCodeUrl = contactLessBarcodeUrl,
            immigrationSealUrl = immigrationSeal,
            securitySealUrl = securitySeal,
            ssrList = ssrList,
            isInfant = passenger?.isInfant == true,
            showConnectingFlight = isConnectingFlight,
            facesStatus = BoardingPassPageView.FacesStatus.getStatus(facesStatus)
        )
    }
}
