/*
 * Shows a bottom sheet with the selected chat message's sender, a preview of the message and the
 * actions allowed for it. The sheet shares ChatActionBottomSheetViewModel with its activity. It
 * reads selectedMessage and channel from the view model, asks it which actions are enabled, and
 * reports a tapped action by posting its key to selectedActionLiveData before dismissing.
 * Cancelling the sheet posts "close" instead.
 */
package com.lannotix.chat.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.chat.R
import com.lannotix.chat.databinding.FragmentChatActionBottomSheetBinding
import com.lannotix.chat.getTextCaption
import com.lannotix.chat.isFileMessage
import com.lannotix.chat.isImage
import com.lannotix.chat.isSticker
import com.lannotix.chat.isVideo
import com.lannotix.chat.model.chat.ChatActionItem
import com.lannotix.chat.model.chat.MessageActions
import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.chat.ui.adapters.BottomSheetChatActionAdapter
import com.lannotix.chat.viewmodel.ChatActionBottomSheetViewModel
import com.lannotix.core.utils.loadImageWithTextPlaceHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ChatActionBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * activityViewModels scopes the view model to the host activity, so values set elsewhere in
     * that activity are visible here, and posted actions reach observers there.
     */
    private val viewModel: ChatActionBottomSheetViewModel by activityViewModels()
    private val adapter = BottomSheetChatActionAdapter()
    private var binding: FragmentChatActionBottomSheetBinding? = null
    /**
     * Read once in onViewCreated. If nothing is selected it is null, and the avatar, name and
     * preview then receive null values.
     */
    private var message: Message? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated directly here and bound to the generated binding in onViewCreated.
        return inflater.inflate(R.layout.fragment_chat_action_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentChatActionBottomSheetBinding.bind(view)
        message = viewModel.selectedMessage?.baseMessage
        viewModel.channel

        binding?.actionList?.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        binding?.actionList?.adapter = adapter
        // The view model decides which actions are enabled from the channel and the selection;
        // createActionList turns them into rows.
        adapter.setData(createActionList(viewModel.createMessageActions(viewModel.channel, viewModel.selectedMessage)))

        //Set data
        binding?.userImage?.let { avatar ->
            avatar.loadImageWithTextPlaceHolder(
                message?.sender?.nickname,
                message?.sender?.profileUrl,
                ResourcesCompat.getDrawable(avatar.resources, R.drawable.ic_aa_placeholder, null),
                ContextCompat.getColor(requireContext(), R.color.white),
                ContextCompat.getColor(requireContext(), R.color.black)
            )
        }
        binding?.nameText?.text = message?.sender?.nickname

        // A blank caption falls back to a media label, checked in this order: photo for images,
        // gif for stickers, video for videos. Other file messages and non-file messages get an
        // empty string. A non-blank caption, or null when there is no message, is used as it is.
        binding?.selectedMessageText?.text =
            if (message?.getTextCaption()?.isBlank() == true) {
                val fileMessage = message
                when {
                    fileMessage != null && fileMessage.isFileMessage() -> {
                        if (fileMessage.isImage()) {
                            getString(R.string.photo)
                        } else if (fileMessage.isSticker()) {
                            getString(R.string.gif)
                        } else if (fileMessage.isVideo()) {
                            getString(R.string.video)
                        } else {
                            ""
                        }
                    }
                    else -> {
                        ""
                    }
                }
            } else message?.getTextCaption()

        //set click events
        binding?.closeButton?.setOnClickListener {
            dismiss()
        }

        // postValue delivers on the main thread later, so observers may get the key after dismiss
        // has already run.
        adapter.onClickListener = { actionName ->
            viewModel.selectedActionLiveData.postValue(actionName)
            dismiss()
        }
    }

    /**
     * Builds rows in a fixed order (reply, share, copy, report, delete) and keeps only the enabled
     * ones, so if every action is disabled the list is empty. The labels come from getString, so
     * the fragment must be attached when this runs.
     */
    fun createActionList(actions: MessageActions): List<ChatActionItem> {
        val list = mutableListOf<ChatActionItem>()
        if (actions.replyEnabled) {
            list.add(ChatActionItem("reply", R.drawable.ic_reply, getString(R.string.reply)))
        }
        if (actions.shareEnabled) {
            list.add(ChatActionItem("share", R.drawable.ic_share, getString(R.string.share)))
        }
        if (actions.copyEnabled) {
            list.add(ChatActionItem("copy", R.drawable.ic_copy, getString(R.string.copy)))
        }
        if (actions.reportEnabled) {
            list.add(ChatActionItem("report", R.drawable.ic_report, getString(R.string.chat_report)))
        }
        if (actions.deleteEnabled) {
            list.add(ChatActionItem("delete", R.drawable.ic_delete_outline, getString(R.string.delete)))
        }
        return list
    }

    override fun onCancel(dialog: DialogInterface) {
        // The close button calls dismiss, which doesn't go through onCancel, so closing with it
        // posts nothing.
        viewModel.selectedActionLiveData.postValue("close")
        super.onCancel(dialog)
    }
}
