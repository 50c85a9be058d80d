package com.lannotix.chat.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.navigation.fragment.navArgs
import app.ui.clicks.SendPointsObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lannotix.chat.R
import com.lannotix.chat.databinding.ChatSendPointsDialogFragmentBinding
import com.lannotix.chat.model.chat.reward.TransferData
import com.lannotix.chat.model.chat.reward.TransferInfo
import com.lannotix.chat.ui.adapters.ConstantPointsAdapter
import com.lannotix.chat.viewmodel.ChatRewardsViewModel
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The chat's send-points sheet: the sender's balance and the amounts that may go to the recipient
 * (loaded by SendPointsObserver state 0); the button transfers the picked amount (state 1).
 */
class ChatSendPointsDialogFragment : BottomSheetDialogFragment(), ConstantPointsAdapter.OnPointsClickListener {

    /** Told by the transfer observer when points were sent. */
    interface TransferAPICallback {
        fun onTransferSuccess()
    }

    private val args: ChatSendPointsDialogFragmentArgs by navArgs()
    private val preferenceHelper: IPreferenceHelper by inject()
    val rewardsViewModel: ChatRewardsViewModel by sharedViewModel()
    lateinit var binding: ChatSendPointsDialogFragmentBinding
    lateinit var transferInfo: TransferInfo
    var isLimitReached = false
    val constantPointsAdapter = ConstantPointsAdapter(this)
    private var selectedPoints: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChatSendPointsDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ConstantPointsAdapter.selectedIndex = -1
        binding.rvPointSelection.adapter = constantPointsAdapter
        binding.composeButton.setContent {
            Button(onClick = ::transfer) { Text(getString(R.string.transfer_points)) }
        }
        rewardsViewModel.validatePointsLiveData.observe(viewLifecycleOwner, SendPointsObserver(this, 0))
        rewardsViewModel.transferPointsLiveData.observe(viewLifecycleOwner, SendPointsObserver(this, 1))
        rewardsViewModel.validateChatRewardsPoints(args.recipientMemberId)
    }

    override fun onPointsClick(title: String) {
        selectedPoints = title
    }

    /** Sends nothing until an amount is picked. */
    private fun transfer() {
        val points = selectedPoints?.toIntOrNull() ?: return
        rewardsViewModel.transferChatRewardsPoints(
            TransferData(args.recipientMemberId, preferenceHelper.userLoyalty, args.channelUrl, points)
        )
    }

    // The two ends of the swipe that confirms a transfer
    enum class ConfirmationState { UNCONFIRMED, CONFIRMED }
}
