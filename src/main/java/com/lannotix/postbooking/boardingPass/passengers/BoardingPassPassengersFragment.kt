/*
 * Shows the passengers of one booking segment as a tappable list under an informational banner.
 * The segment arrives through arguments that newInstance packs and navArgs unpacks, so the
 * fragment must be created through newInstance or through a navigation action carrying the same
 * arguments. Each passenger becomes a PassengerData row. A tap stores the choice in the shared
 * view model, then opens the boarding pass screen with a key built from that row and the segment
 * key.
 */
package com.lannotix.postbooking.boardingPass.passengers

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.getColorCompat
import com.lannotix.core.utils.safeNavigate
import com.lannotix.core.utils.toTitleCase
import com.lannotix.phoenix.adapters.BoardingPassPassengerAdapterListener
import com.lannotix.phoenix.components.NotificationView
import com.lannotix.phoenix.widgets.PassengerData
import com.lannotix.postbooking.R
import com.lannotix.postbooking.boardingPass.BoardingPassViewModel
import com.lannotix.postbooking.boardingPass.db.Segment
import com.lannotix.postbooking.databinding.FragmentBoardingPassPassengerBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BoardingPassPassengersFragment
    : BaseFragment<FragmentBoardingPassPassengerBinding>() {

    companion object {
        /**
         * Stores the segment and page index as a bundle in arguments, which navArgs later reads
         * back through BoardingPassPassengersFragmentArgs.fromBundle.
         */
        fun newInstance(segment: Segment, position: Int): BoardingPassPassengersFragment {
            return BoardingPassPassengersFragment().apply {
                arguments = BoardingPassPassengersFragmentArgs(segment, position).toBundle()
            }
        }
    }

    private val navArgs by navArgs<BoardingPassPassengersFragmentArgs>()

    // Shared with the hosting activity through Koin
    private val viewModel by sharedViewModel<BoardingPassViewModel>()

    override val layoutId = R.layout.fragment_boarding_pass_passenger

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val segment = navArgs.segment
        // Every view call goes through the nullable binding, so if it is absent the banner and
        // list are silently left unset.
        binding?.notificationLayout?.apply {
            handleHtml = true
            handleCustomHtmlTags = true
            // The banner text is a format resource filled with three other strings, in this order.
            setMessage(getString(R.string.passengers_notification, getString(R.string.postbooking_guests_own_bp), getString(R.string.postbooking_tap_to_view), getString(R.string.postbooking_download_share_ebp)))
            setTextColor(getColorCompat(R.color.phoenix_black))
            setBackgroundColorCode(NotificationView.ViewColorCode.BLUE)
            setImageSize("10")
            setImage(ResourcesCompat.getDrawable(resources, R.drawable.ic_mobile_checkin, null), null)
        }

        // Only the full name is title-cased for display; the last name is kept as given and is
        // forwarded unchanged to the next screen.
        val list = segment.passengers.map {
            PassengerData(
                pnr = segment.pnr,
                passengerId = it.id,
                passengerType = it.type,
                passengerName = it.fullName?.toTitleCase(),
                passengerLastName = it.lastName
            )
        }
        binding?.passengersLayout?.setList(list)

        binding?.passengersLayout?.setListener(object : BoardingPassPassengerAdapterListener {
            override fun onItemClicked(passengerData: PassengerData?) {
                viewModel.selectPnr(passengerData)
                // A missing pnr or last name becomes an empty string; the key joins passenger id
                // and type with an underscore, so id 7 and type ADT give "7_ADT".
                navigateToBoardingPass(
                    pnr = passengerData?.pnr ?: "",
                    lastName = passengerData?.passengerLastName ?: "",
                    passengerKey = "${passengerData?.passengerId}_${passengerData?.passengerType}"
                )
            }
        })
    }

    private fun navigateToBoardingPass(pnr: String, lastName: String, passengerKey: String) {
        findNavController()
            .safeNavigate(
                BoardingPassPassengersTabFragmentDirections
                    .actionBoardingPassFromPassengersToBoardingPassV2(
                        passengerKey,
                        navArgs.segment.getSegmentKey(),
                        pnr,
                        lastName,
                    )
            )
    }
}
