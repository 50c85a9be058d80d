/*
 * Hosts a two-tab pager of boarding pass segments for one booking reference that arrives in the
 * navigation arguments. While its view is being created, it asks CoreManager to handle an app
 * update, tells the activity-shared view model which record to select, and observes that model's
 * details status to drive the loading and error dialogs. The record selection can also name a
 * segment and a passenger. Once the view exists, BoardingPassSegmentAdapter fills the pager and a
 * TabLayoutMediator titles the tabs: position 1 is the return flight and any other position is the
 * departure flight.
 */
package com.lannotix.postbooking.boardingPass.segments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.onBackPressed
import com.lannotix.postbooking.R
import com.lannotix.postbooking.boardingPass.BoardingPassViewModel
import com.lannotix.postbooking.boardingPass.db.Pnr
import com.lannotix.postbooking.databinding.FragmentBoardingPassSegmentTabBinding
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BoardingPassSegmentTabFragment :
    BaseFragment<FragmentBoardingPassSegmentTabBinding>() {

    val args: BoardingPassSegmentTabFragmentArgs by navArgs()

    override val layoutId: Int get() = R.layout.fragment_boarding_pass_segment_tab

    override val toolbarView: androidx.appcompat.widget.Toolbar? get() = binding?.toolbar

    /**
     * Koin's sharedViewModel scopes this model to the host activity, so the selection made here is
     * held outside this fragment's own lifecycle.
     */
    val viewModel: BoardingPassViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        context?.let {
            CoreManager.handleLobAppUpdate(
                it,
                parentFragmentManager,
                "boarding_pass",
                "postbooking"
            )
        }
        // When pnr is not set, nothing is selected or observed, so the pager is still built but
        // the dialogs never show.
        if (args.pnr.isSet()) {
            // A set segment key picks the detailed overload, which also receives passenger id and
            // type even when they are null; otherwise only the reference is selected.
            if (args.selectedSegmentKey.isSet())
                viewModel.selectPnr(
                    args.pnr!!,
                    args.selectedSegmentKey!!,
                    args.selectedPassengerId,
                    args.selectedPassengerType
                )
            else viewModel.selectPnr(args.pnr!!)
            // Each status passes through resultHandler, so a Resource that LiveData delivers
            // again, for example to a recreated view, does not reopen a dialog.
            viewModel.boardingPassDetailsStatusLiveData.observe(viewLifecycleOwner) { status ->
                status.resultHandler { handleResult(status) }
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.toolbar?.setNavigationOnClickListener { onBackPressed() }

        // Passing this fragment rather than its activity makes the adapter hold the pages in this
        // fragment's child fragment manager and lifecycle.
        binding?.pager?.adapter = BoardingPassSegmentAdapter(this)

        // Tabs are linked only when both views exist in the binding, and attach() creates the tabs
        // and keeps them in step with page swipes.
        binding?.tabLayout?.let { tabLayout ->
            binding?.pager?.let { viewPager ->
                TabLayoutMediator(tabLayout, viewPager, {
                    tab, position ->
                    if (position == 1) {
                        tab.text = getString(R.string.return_flight)
                    } else {
                        tab.text = getString(R.string.depart_flight)
                    }
                }).attach()

            }
        }
    }

    /** Runs [block] once per delivered status: a repeated delivery of a handled resource is skipped. */
    private inline fun Resource<Pnr>.resultHandler(block: () -> Unit) {
        if (isNotHandled()) {
            isHandled = true
            block()
        }
    }

    /** The loader shows while the pass details load; a failure shows its message. */
    private fun handleResult(status: Resource<Pnr>) {
        // Any status other than LOADING hides the loader, so for an ERROR status the loader closes
        // before the error dialog opens.
        if (status.status == Resource.Status.LOADING) showLoadingDialog() else hideLoadingDialog()
        if (status.status == Resource.Status.ERROR) showErrorMessageDialog(status.message)
    }
}
