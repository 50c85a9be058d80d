/*
 * Builds one tab page of boarding pass segments. newInstance stores the Type ordinal in the
 * arguments, and onViewCreated reads it back to pick the upcoming or the flown list to observe.
 * The upcoming page also starts the list fetch on its first creation, and both pages observe the
 * fetch status. Each observer gets its own BoardingPassSegmentsHandler kind number. showSegments
 * turns the Pnr list into rows and attaches an item listener built from the same list.
 */
package com.lannotix.postbooking.boardingPass.segments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavArgsLazy
import app.boardingpass.BoardingPassSegmentsHandler
import app.listeners2.MultiCallbackAdapter
import com.lannotix.core.ui.BaseFragment
import com.lannotix.postbooking.R
import com.lannotix.postbooking.boardingPass.BoardingPassViewModel
import com.lannotix.postbooking.boardingPass.db.Pnr
import com.lannotix.postbooking.databinding.FragmentBoardingPassSegmentsBinding
import org.koin.android.ext.android.getKoinScope

/**
 * One page of the boarding pass tabs: the upcoming or the flown flights of the activity-shared
 * BoardingPassViewModel, refreshed by a pull.
 */
class BoardingPassSegmentsFragment : BaseFragment<FragmentBoardingPassSegmentsBinding>() {

    /**
     * Pages are stored by ordinal, so reordering these entries changes which page an existing
     * argument bundle opens.
     */
    enum class Type { UPCOMING, FLOWN }

    companion object {
        /** The boarding pass list metric is sent once per process. */
        var isGAEventFired = false

        fun newInstance(type: Type): BoardingPassSegmentsFragment = BoardingPassSegmentsFragment().apply {
            // The ordinal comes back through args.type and Type.values() in onViewCreated.
            arguments = BoardingPassSegmentsFragmentArgs(type.ordinal).toBundle()
        }
    }

    val args: BoardingPassSegmentsFragmentArgs by NavArgsLazy(
        BoardingPassSegmentsFragmentArgs::class,
        BoardingPassSegmentsFragmentNavArgsProvider(this)
    )

    val viewModel: BoardingPassViewModel by ViewModelLazy(
        BoardingPassViewModel::class,
        BoardingPassSegmentsFragmentViewModelStoreProvider(
            BoardingPassSegmentsFragmentStoreOwnerProvider(BoardingPassSegmentsFragmentViewModelOwnerProvider(this))
        ),
        BoardingPassSegmentsFragmentViewModelFactoryProvider(
            BoardingPassSegmentsFragmentViewModelOwnerProvider(this), null, null, getKoinScope()
        )
    )

    override val layoutId: Int get() = R.layout.fragment_boarding_pass_segments

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.swipeRefreshLayout?.setOnRefreshListener(MultiCallbackAdapter(this, 6))
        // The upcoming page shows the list and sends the metric; the flown page only shows it.
        if (Type.values()[args.type] == Type.UPCOMING) {
            viewModel.upcomingLiveData.observe(viewLifecycleOwner, BoardingPassSegmentsObserverAdapter(BoardingPassSegmentsHandler(this, 0)))
            // Only on first creation: a restored page skips the fetch and relies on what the view
            // model already published.
            if (savedInstanceState == null) viewModel.refreshBoardingPassList()
        } else {
            viewModel.flownLiveData.observe(viewLifecycleOwner, BoardingPassSegmentsObserverAdapter(BoardingPassSegmentsHandler(this, 1)))
        }
        // Both page types observe the same status, whichever list they show.
        viewModel.boardingPassesStatusLiveData.observe(
            viewLifecycleOwner,
            BoardingPassSegmentsObserverAdapter(BoardingPassSegmentsHandler(this, 2))
        )
    }

    fun showSegments(segments: List<Pnr>) {
        // The listener gets the very list the rows were built from, so a row's position matches
        // its Pnr.
        binding?.segmentsView?.setList(Pnr.fromPnrToFlightData(segments, getString(R.string.postbooking_booking_no_label)))
        binding?.segmentsView?.setListener(BoardingPassSegmentListenerImpl(segments, this))
    }
}
