/*
 * Shows interest chips in one of three modes picked by the navigation argument comingFrom: the
 * user's own interests, another profile's public interests, or an editable catalog requested
 * through getInterests in which the user's current interests start selected. Two coroutines tied
 * to the view lifecycle collect the shared view model's interest-list and update states, turning
 * Loading, Success and Error into a loading dialog, chips or a toast. While editing, a chip click
 * listener enables the save button only at three or more selected chips, and a successful update
 * navigates to the social profile and then resets the update state.
 */
package com.lannotix.account.fragments

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.account.InterestsChipClick
import com.lannotix.account.AccountAnalytics
import com.lannotix.account.AccountViewModel
import com.lannotix.account.AccountViewModelV2
import com.lannotix.account.R
import com.lannotix.account.databinding.FragmentInterestsChipBinding
import com.lannotix.account.models.AccountData
import com.lannotix.core.R as CoreR
import com.lannotix.core.model.VisibleScreenModel
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.hide
import com.lannotix.phoenix.adapters.ChipsViewAdapter
import com.lannotix.phoenix.components.ChipClickListener
import com.lannotix.phoenix.models.ChipData
import com.lannotix.phoenix.widgets.ToolbarView
import com.lannotix.sso.account.models.ErrorDetails
import com.lannotix.sso.account.models.State
import com.lannotix.sso.account.models.UserInterests
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class InterestsChipFragment : BaseFragment<FragmentInterestsChipBinding>() {

    val accountViewModel: AccountViewModel by sharedViewModel()
    /**
     * Obtained through Koin's sharedViewModel, so the instance and its states are shared with the
     * host activity and outlive this fragment's view.
     */
    val accountViewModelV2: AccountViewModelV2 by sharedViewModel()
    private val navArgs: InterestsChipFragmentArgs by navArgs()
    val analytics: AccountAnalytics by inject()
    override var customStyleId: Int? = CoreR.style.RedMaterialTheme
    override val layoutId: Int
        get() = R.layout.fragment_interests_chip
    /**
     * Set in onViewCreated before either collector starts and read by the Success branch to mark
     * chips as selected, so it must not be read earlier or an UninitializedPropertyAccessException
     * is thrown.
     */
    lateinit var userInterestList: List<UserInterests>

    /**
     * A new model is built on every read, always with the same three values.
     */
    override val visibleViewArgument: VisibleScreenModel get() {
        return VisibleScreenModel(
            "social-profile-interest",
            "homepage",
            "general",
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbarView?.binding?.closeButton?.setOnClickListener(InterestsChipClick(this, 0))
        binding?.toolbarView?.setTitlePosition(ToolbarView.TitlePosition.START)
        binding?.toolbarView?.setTitle(context?.getString(R.string.account_my_interests))
        // Zero insets plus constraints to the parent's top, bottom and start keep the title
        // vertically centered and flush with the start edge.
        binding?.toolbarView?.binding?.let {
            it.root.setContentInsetsRelative(0, 0)
            val param = (it.toolbarTitle.layoutParams as ConstraintLayout.LayoutParams)
            param.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            param.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            param.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            // Assigning the params back is what makes the view take the changed constraints.
            it.toolbarTitle.layoutParams = param
            it.closeButton.setOnClickListener(InterestsChipClick(this, 1))
        }
        binding?.toolbarView?.showCloseButton()

        // Requires the shared UI state to already hold AccountData, since the cast throws
        // otherwise; a missing profile or interest list gives an empty list.
        val myUserInterest =
            (accountViewModelV2.accountUiState.value as AccountData).lifeProfile?.interests ?: emptyList()
        userInterestList = myUserInterest

        if (navArgs.comingFrom == "see_user_interests") {
            val chipList = mutableListOf<ChipData>()
            for (interest in userInterestList) {
                // A null id becomes an empty string so every chip still has an id.
                chipList.add(ChipData(id = interest.id ?: "", text = interest.value))
            }
            binding?.chipList?.setList(chipList)
            binding?.chipList?.setHasFixedSize(true)
            binding?.saveBtn?.text = context?.getString(R.string.chat_btn_edit)

        } else if (navArgs.comingFrom == "public_user_see_interests") {
            val chipList = mutableListOf<ChipData>()
            // This replaces the user's own interests with the public profile's interests, so
            // anything read from userInterestList afterwards refers to that profile.
            userInterestList = accountViewModelV2.socialPublicProfilesState.value?.lifeProfile?.interests ?: emptyList()

            for (interest in userInterestList) {
                chipList.add(ChipData(id = interest.id ?: "", text = interest.value))
            }
            binding?.chipList?.setList(chipList)
            binding?.chipList?.setHasFixedSize(true)
            binding?.saveBtn?.hide()
            binding?.headerTv?.hide()
        } else {
            binding?.saveBtn?.text = context?.getString(R.string.save_btn_text)
            // Only this branch requests the catalog; its result arrives through userInterestsState
            // in the collector below.
            accountViewModelV2.getInterests()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each chip is marked selected when its id matches one of userInterestList's ids, so
            // the user's saved interests start checked.
            accountViewModelV2.userInterestsState.collect { interestState ->
                interestState?.let {
                    when (it.state) {
                        is State.Loading -> {
                            showLoadingDialog()
                        }
                        is State.Success -> {
                            val chipList = mutableListOf<ChipData>()
                            interestState.userInterests?.let { interestItem ->
                                for (interest in interestItem) {
                                    chipList.add(
                                        ChipData(
                                            id = interest.id ?: "",
                                            text = interest.value,
                                            isSelected = userInterestList.any { myUserInterest -> myUserInterest.id == interest.id }),
                                    )
                                }
                            }
                            binding?.chipList?.setList(chipList)
                            binding?.chipList?.setHasFixedSize(true)

                            // The click listener is attached only after a successful load, so
                            // chips shown by the two read-only branches get no listener here.
                            binding?.chipList?.setListener(chipClickListener)
                            // Saving needs at least three selected interests
                            binding?.saveBtn?.isEnabled = (chipList.filter { chip -> chip.isSelected }.size >= 3)
                            hideLoadingDialog()
                        }
                        is State.Error -> {
                            hideLoadingDialog()
                            // No internet and every other error type each get their own toast, and
                            // the loading dialog is hidden first in both cases.
                            if ((it.state as State.Error).error.type == ErrorDetails.ErrorType.NO_INTERNET) {
                                showToast(getString(R.string.no_internet))
                            } else {
                                showToast(getString(R.string.error_unknown))
                            }
                        }
                        null -> {}
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            accountViewModelV2.updateInterestsState.collect { interestsState ->
                interestsState?.let {
                    when (it.state) {
                        is State.Loading -> {
                            showLoadingDialog()
                        }
                        is State.Success -> {
                            hideLoadingDialog()
                            // Navigates to the social profile with a "CLEAR_NAVIGATION" argument
                            // once the update succeeds.
                            findNavController().navigate(
                                VisitedCountrySelectionFragmentDirections.actionToSocialProfile(
                                    "CLEAR_NAVIGATION"
                                ),
                            )
                            // Resets the update state after it is handled, since the shared view
                            // model keeps it beyond this screen.
                            accountViewModelV2.clearUpdateUserInterestMutableData()
                        }
                        is State.Error -> {
                            hideLoadingDialog()
                            if ((it.state as State.Error).error.type == ErrorDetails.ErrorType.NO_INTERNET) {
                                showToast(getString(R.string.no_internet))
                            } else {
                                showToast(getString(R.string.error_unknown))
                            }
                        }
                        null -> {}
                    }
                }
            }
        }

        binding?.saveBtn?.setOnClickListener(InterestsChipClick(this, 2))
    }

    private val chipClickListener: ChipClickListener = object : ChipClickListener {
        // Interest selections are tracked only for chips with non-empty text, together with the
        // chip's isSelected value as received.
        override fun onItemClicked(chipData: ChipData) {
            if (chipData.text?.isNotEmpty() == true) {
                analytics.trackSocialInterestSelection(chipData.text ?: "", chipData.isSelected)
            }
            binding?.chipList?.chipClickedAction(chipData)
            val chipAdapter = binding?.chipList?.adapter as ChipsViewAdapter
            // The clicked chip's selection flips, so its old state is corrected for
            val count = chipAdapter.getItemList().count { item ->
                item.isSelected
            } + (if (chipData.isSelected) -1 else 1)
            binding?.saveBtn?.isEnabled = (count >= 3)
        }
    }
}
