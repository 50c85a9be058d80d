/*
 * Shows one passengers page per segment of the booking held in the shared boarding pass view
 * model, in a pager with a tab for each page. When the details status carries data, the fragment
 * sets the pager adapter and attaches a tab mediator that gives each tab a view with the flight's
 * stations. It then jumps to the segment position stored in the view model and registers a
 * listener that writes later tab selections back to that same position. The shared position is
 * read here at setup and written by the listener, which keeps the chosen segment across screens.
 */
package com.lannotix.postbooking.boardingPass.passengers

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.getColorCompat
import com.lannotix.phoenix.components.FlightTabView
import com.lannotix.postbooking.R
import com.lannotix.postbooking.boardingPass.BoardingPassViewModel
import com.lannotix.postbooking.boardingPass.db.Segment
import com.lannotix.postbooking.databinding.FragmentBoardingPassPassengersTabBinding
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BoardingPassPassengersTabFragment :
    BaseFragment<FragmentBoardingPassPassengersTabBinding>() {
    private val args: BoardingPassPassengersTabFragmentArgs by navArgs()
    /**
     * Public, because the tab selection listener reaches the view model through this property; it
     * is shared with the host activity, so other screens see the same selected segment.
     */
    val viewModel: BoardingPassViewModel by sharedViewModel()

    override val layoutId: Int get() {
        return R.layout.fragment_boarding_pass_passengers_tab
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * Back navigation
         */
        binding?.toolbar?.setNavigationOnClickListener {
            // Going through the dispatcher runs any registered back callbacks, just as the system
            // back button would.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        /**
         * Observe boarding pass details
         */
        viewModel.boardingPassDetailsStatusLiveData.observe(
            viewLifecycleOwner,
        ) { status ->
            // One passengers page per segment of the selected booking, each tab its flight's
            // stations, opened on the selected segment; set up once per view.
            val pnr = status.data
            val pager = binding?.pager
            val tabLayout = binding?.tabLayout
            // The adapter check makes setup happen once per view: later status emissions would
            // otherwise replace the adapter and attach a second mediator and listener.
            if (pnr != null && pager != null && tabLayout != null && pager.adapter == null) {
                pager.adapter = BoardingPassPassengerFragmentAdapter(this, pnr.segments)
                TabLayoutMediator(tabLayout, pager) { tab, position ->
                    tab.customView = flightTab(pnr.segments[position])
                }.attach()
                // The pager clamps the stored position to its page range, so a stored 3 with two
                // segments opens page 1. The listener is added only after this jump, so the
                // initial selection is not posted back.
                pager.setCurrentItem(viewModel.currentSelectedSegmentPositionLiveData.value ?: 0, false)
                // Forward the selected tab position to the shared view model
                tabLayout.addOnTabSelectedListener(
                    BoardingPassPassengersTabSelectedListener(this),
                )
            }
        }
    }

    /** A tab's view: its flight's departure and arrival stations. */
    private fun flightTab(segment: Segment): View {
        // Passing no parent is needed because the tab attaches this view itself later.
        val view = layoutInflater.inflate(R.layout.fragment_boarding_flight_tab_item, null)
        view.findViewById<FlightTabView>(R.id.component).setData(
            FlightTabView.FlightTabData(
                departureCode = segment.departureStation,
                arrivalCode = segment.arrivalStation,
                departureCodeTextSize = 12.0f,
                arrivalCodeTextSize = 12.0f,
                departureCodeTextColor = getColorCompat(R.color.black),
                arrivalCodeTextColor = getColorCompat(R.color.black),
            )
        )
        // The inflated layout must contain a FlightTabView with the id component, or the lookup
        // above fails.
        return view
    }
}
