package com.lannotix.chat.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.lannotix.chat.R
import com.lannotix.chat.databinding.MuteNotificationDurationOptionDialogFragmentBinding
import com.lannotix.chat.model.chat.cls.MutedChannelWithDuration
import com.lannotix.chat.models.MuteDurationList
import com.lannotix.chat.viewmodel.ChatViewModel
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.showToast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class MuteNotificationDurationsFragment : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(channelUrl: String) =
            MuteNotificationDurationsFragment().apply {
                val bundle = Bundle()
                bundle.putString("channel_url", channelUrl)
                arguments = bundle
            }
    }

    lateinit var binding: MuteNotificationDurationOptionDialogFragmentBinding
    var listener: MuteSuccessfulCallback? = null
    var channelUrl = ""
    private val chatViewModel: ChatViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // A missing argument leaves channelUrl empty rather than null.
            channelUrl = getString("channel_url") ?: ""
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Expand the sheet fully once it is shown
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as? BottomSheetDialog)
                ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MuteNotificationDurationOptionDialogFragmentBinding.inflate(
            LayoutInflater.from(requireContext()),
            container,
            false
        )
        return binding.root
    }

    override fun onDetach() {
        // Cleared on detach so the sheet keeps no reference to its host afterwards.
        listener = null
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        // Transparent window so only the sheet layout's own background is visible.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fetches durations off the view lifecycle; on any failure the dialog is dismissed, and
        // the loader is hidden either way.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                val response = context?.let { chatViewModel.getMuteNotificationDurations(it) }
                // A null context, response or data falls back to an empty MuteDurationList, so the
                // sheet still renders with no options.
                val muteChannelDuration = response?.data?.muteChannelDuration ?: MuteDurationList()
                setupComposeView(muteChannelDuration)
            }.onFailure {
                dialog?.dismiss()
            }
            binding.loaderView.hide()
        }
    }

    private fun setupComposeView(muteDurations: MuteDurationList) {
        binding.composeView.setContent {
            MuteNotificationBottomSheet(
                muteDurations,
                context?.getString(R.string.mute_notifications),
                context?.getString(R.string.confirm_label),

                { dismiss() },
                { duration ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        // Any failure in the mute request only shows a toast and keeps the sheet
                        // open so another duration can be picked.
                        runCatching {
                            context?.let { ctx ->
                                chatViewModel.muteChannelWithDuration(
                                    channelUrl,
                                    duration.id ?: "",
                                )?.let { channel ->
                                    if (channel.isChannelMuted == true) {
                                        // The listener is null once detached, so the result is
                                        // dropped then, but the sheet still dismisses.
                                        listener?.let {
                                            val mutedChannel = MutedChannelWithDuration(channel)
                                            // Records which duration label was chosen alongside
                                            // the muted channel for the host.
                                            mutedChannel.durationSelected = duration.name
                                            it.onMutedSuccess(mutedChannel)
                                        }
                                        dismiss()
                                    } else {
                                        ctx.showToast(getString(R.string.something_went_wrong))
                                    }
                                    binding.loaderView.hide()
                                }
                            }
                        }.onFailure {
                            context?.showToast(getString(R.string.something_went_wrong))
                        }
                    }
                }

            )
        }

    }

    interface MuteSuccessfulCallback {
        fun onMutedSuccess(groupChannel: MutedChannelWithDuration)
    }
}
