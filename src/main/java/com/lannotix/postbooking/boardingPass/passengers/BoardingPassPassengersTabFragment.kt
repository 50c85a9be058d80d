package com.lannotix.postbooking.boardingPass.passengers

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.lannotix.core.ui.BaseFragment
import com.lannotix.postbooking.R
import com.lannotix.postbooking.boardingPass.BoardingPassViewModel
import com.lannotix.postbooking.databinding.FragmentBoardingPassPassengersTabBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BoardingPassPassengersTabFragment :
    BaseFragment<FragmentBoardingPassPassengersTabBinding>() {
    private val args: BoardingPassPassengersTabFragmentArgs by navArgs()
    /**
     * Koin's sharedViewModel scopes this to the activity, so the selected segment position is
     * shared with other fragments that use the same view model.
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
            // Goes through the dispatcher so any registered back callbacks run before the default
            // back behaviour.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        /**
         * Observe boarding pass details
         */
        viewModel.boardingPassDetailsStatusLiveData.observe(
            viewLifecycleOwner,
        ) {
            // Forward the selected tab position to the shared view model
            binding?.tabLayout?.addOnTabSelectedListener(
                BoardingPassPassengersTabSelectedListener(this),
            )
        }
    }
}
