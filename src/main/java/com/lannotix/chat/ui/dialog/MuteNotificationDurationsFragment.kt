/*
 * Shows a bottom sheet where the user picks how long to mute one chat channel, then mutes it. The
 * fragment reads the channel URL from its arguments and fetches the duration list through
 * ChatViewModel once its view exists. It passes that list to the MuteNotificationBottomSheet
 * composable inside the binding's ComposeView. The composable keeps the chosen duration id in
 * local state and hands the matching MuteDuration back on confirm. The fragment then calls
 * muteChannelWithDuration and, if the returned channel reports muted, notifies the listener and
 * dismisses.
 */
package com.lannotix.chat.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lannotix.chat.R
import com.lannotix.chat.databinding.MuteNotificationDurationOptionDialogFragmentBinding
import com.lannotix.chat.model.chat.cls.MutedChannelWithDuration
import com.lannotix.chat.models.MuteDuration
import com.lannotix.chat.models.MuteDurationList
import com.lannotix.chat.viewmodel.ChatViewModel
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.showToast
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.models.compose
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.toShape
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class MuteNotificationDurationsFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Stores the URL in arguments under "channel_url", the key onCreate reads back. Arguments
         * are restored when the fragment is recreated; plain fields are not.
         */
        fun newInstance(channelUrl: String) =
            MuteNotificationDurationsFragment().apply {
                val bundle = Bundle()
                bundle.putString("channel_url", channelUrl)
                arguments = bundle
            }
    }

    lateinit var binding: MuteNotificationDurationOptionDialogFragmentBinding
    /**
     * Set by the host after construction and not kept in arguments, so a recreated instance has no
     * listener until the host sets it again. While it is null, a successful mute still dismisses
     * the sheet but reports nothing.
     */
    var listener: MuteSuccessfulCallback? = null
    /**
     * Stays empty when the "channel_url" argument is missing, and that empty string is then passed
     * to the mute call.
     */
    var channelUrl = ""
    private val chatViewModel: ChatViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            channelUrl = getString("channel_url") ?: ""
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Expand the sheet fully once it is shown
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as? BottomSheetDialog)
                ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            // If the dialog is not a BottomSheetDialog or the sheet view is not found, the safe
            // calls yield null and the sheet keeps its default state.
            bottomSheet?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = MuteNotificationDurationOptionDialogFragmentBinding.inflate(
            LayoutInflater.from(requireContext()),
            container,
            false
        )
        return binding.root
    }

    /**
     * Dropping the listener here stops the sheet from holding on to the host after detaching.
     */
    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        // Clears the window background so only the inflated layout draws behind the sheet content.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on the view lifecycle scope, so the work is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                // With no context, response is null and an empty MuteDurationList is used, so the
                // sheet opens with no options.
                val response = context?.let { chatViewModel.getMuteNotificationDurations(it) }
                val muteChannelDuration = response?.data?.muteChannelDuration ?: MuteDurationList()
                setupComposeView(muteChannelDuration)
            }.onFailure {
                // Any exception while fetching or building the UI closes the sheet instead of
                // showing a partial list.
                dialog?.dismiss()
            }
            // Runs after both the success path and the failure path.
            binding.loaderView.hide()
        }
    }

    private fun setupComposeView(muteDurations: MuteDurationList) {
        // Each setContent call replaces any composition already in the view.
        binding.composeView.setContent {
            // Title and confirm text are null when the context is gone; the composable renders
            // them as empty strings.
            MuteNotificationBottomSheet(
                muteDurations,
                context?.getString(R.string.mute_notifications),
                context?.getString(R.string.confirm_label),

                { dismiss() },
                { duration ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        // Any exception from the mute call is caught here and only shows a generic
                        // toast, leaving the sheet open.
                        runCatching {
                            // A null id becomes an empty string. A null result from
                            // muteChannelWithDuration skips the whole block, so there is no toast,
                            // no dismissal and no loader change.
                            context?.let { ctx ->
                                chatViewModel.muteChannelWithDuration(
                                    channelUrl,
                                    duration.id ?: "",
                                )?.let { channel ->
                                    if (channel.isChannelMuted == true) {
                                        listener?.let {
                                            // Wraps the returned channel and records the
                                            // duration's display name, not its id, for the host.
                                            val mutedChannel = MutedChannelWithDuration(channel)
                                            mutedChannel.durationSelected = duration.name
                                            it.onMutedSuccess(mutedChannel)
                                        }
                                        // Dismisses even when no listener is set.
                                        dismiss()
                                    } else {
                                        // The server answered but the channel is not muted, so the
                                        // sheet stays open for another try.
                                        ctx.showToast(getString(R.string.something_went_wrong))
                                    }
                                    // Reached only when a channel object came back, whether muted
                                    // or not.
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

    /**
     * The host implements this to learn which channel was muted and for which duration.
     */
    interface MuteSuccessfulCallback {
        fun onMutedSuccess(groupChannel: MutedChannelWithDuration)
    }
}

/**
 * Renders a close button, the title, one radio row per duration and a confirm button. The only
 * state it holds is the selected id. With ids "a" and "b", "a" starts selected; tapping b's radio
 * sets the id to "b", and confirm then passes the "b" entry to onConfirmButtonClick.
 */
@Composable
fun MuteNotificationBottomSheet(
    muteDurationList:MuteDurationList,
    title: String? = "",
    confirmText: String? = "",
    onCloseButtonClicked: () -> Unit,
    onConfirmButtonClick:(MuteDuration)->Unit
) {
    // remember has no key, so if a new list arrives at the same position the old id is kept. An
    // empty or null list starts the id at null.
    var selectedDuration by remember {
        mutableStateOf(muteDurationList.data?.firstOrNull()?.id)
    }
Column {
    Box(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(16.dp),
        contentAlignment = Alignment.BottomCenter
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(
                    onClick = {onCloseButtonClicked()}
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_chat_close),
                        contentDescription = "Arrow back",
                        tint = Color.Black
                    )
                }
                Text(
                    modifier = Modifier
                        .padding(vertical = 8.dp),
                    text = title?:"",
                    style = TextStyle(fontSize = 16.sp)
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Radios are matched by id, so two entries sharing an id show as selected together,
            // and confirm returns the first of them.
            muteDurationList.data?.forEach { duration ->
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TextView(
                        text = duration.text?:"",
                        modifier = Modifier.padding(start = 16.dp),
                        color = DesignTokens.comp.list.primaryText.colour.color(),
                        fontSize = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = DesignTokens.comp.list.primaryText.type.textStyle()
                    )
                    // Tapping a radio only updates the local id; nothing is sent until confirm is
                    // pressed.
                    RadioButton(
                        selected = selectedDuration == duration.id,
                        onClick = {
                            selectedDuration = duration.id
                        },
                        colors = RadioButtonDefaults.colors(
                            selectedColor = DesignTokens.comp.radiobutton.selected.outline.colour.compose(),
                            unselectedColor = DesignTokens.comp.radiobutton.outline.colour.compose(),
                            disabledColor = DesignTokens.comp.radiobutton.disabled.outline.colour.compose()
                        )
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The button is always enabled, but with no entry matching the selected id (for
            // example an empty list) the find returns null and no callback fires.
            ButtonView(
                text = confirmText?:"",
                style = ButtonView.Styles.PRIMARY,
                modifier = Modifier.fillMaxWidth()
                    .height(48.dp),
                enabled = true,
                shape = DesignTokens.comp.button_primary.container.shape.toShape(),
                onClick = {
                    muteDurationList.data?.find { it.id == selectedDuration }?.let(onConfirmButtonClick)
                }
            )
        }
    }

}
}
