/*
 * A message composer that wraps a data-bound layout with an edit text, send and close actions, and
 * a horizontal strip of attachment types. Its visual state comes from a Status LiveData handed
 * over through the static setStatus, and the lifecycle owner set with setLifeCycleOwner lets the
 * binding observe it. The attach and collapse icons replace that value to toggle the strip. The
 * attachment list starts in init from feature flags and can grow later through addGiftAttachment
 * and addTransferPoints, and taps go outward through nullable callback properties read at event
 * time.
 */
package com.lannotix.chat.ui.custom

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.chat.R
import com.lannotix.chat.databinding.LayoutChatInputBinding
import com.lannotix.chat.getPreviewThumbnail
import com.lannotix.chat.getSenderNameCaption
import com.lannotix.chat.getTextCaption
import com.lannotix.chat.isBothUserJoinedPrivateConversation
import com.lannotix.chat.isFileMessage
import com.lannotix.chat.isImage
import com.lannotix.chat.isSticker
import com.lannotix.chat.isUserMessage
import com.lannotix.chat.isVideo
import com.lannotix.chat.model.chat.AttachmentType
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.chat.ui.adapters.AttachmentTypesAdapter
import com.lannotix.chat.ui.decorators.AttachmentTypesDecorator
import com.lannotix.core.CoreManager

class ChatInputView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding: LayoutChatInputBinding =
        LayoutChatInputBinding.inflate(LayoutInflater.from(context), this, true)

    val attachmentStartSpacing: Int by lazy {
        resources.getDimensionPixelOffset(R.dimen._10sdp)
    }

    /**
     * The adapter's String argument is forwarded to onAttachmentTypeClicked, which is looked up at
     * tap time, so it may be set after construction.
     */
    val attachmentTypesAdapter =
        AttachmentTypesAdapter { onAttachmentTypeClicked?.invoke(it) }

    lateinit var attachmentTypes: MutableList<AttachmentType>

    var onSendClicked: ((text: String, baseMessage: Message?) -> Unit)? = null
    var onImageButtonClicked: (() -> Unit)? = null
    var onCloseClicked: (() -> Unit)? = null
    var onAttachmentTypeClicked: ((type: String) -> Unit)? = null

    /**
     * The initializer writes the backing field directly, so the binding only gets a LiveData when
     * setStatus assigns one; until a Status value is posted, the toggles below do nothing because
     * the value is null.
     */
    private var statusLiveData: MutableLiveData<ChatInputView.Status>? = MutableLiveData()
        set(value) {
            field = value
            binding.setStatus(value)
        }

    init {
        binding.setOnSendClickedListener {
            // Sends the current edit text together with the reply target from the current Status,
            // or null when there is no status value.
            onSendClicked?.invoke(text, statusLiveData?.value?.baseMessage)
        }
        binding.setOnCloseClickedListener { onCloseClicked?.invoke() }
        binding.collapseIcon.setOnClickListener {
            // Copies the status with only isAttachmentsExpanded flipped, so false becomes true and
            // the bound layout can expand the strip; the attach icon below performs the same
            // toggle.
            statusLiveData?.value?.let {
                statusLiveData?.value = Status(
                    baseMessage = it.baseMessage,
                    showSendButton = it.showSendButton,
                    isAttachmentsExpanded = !it.isAttachmentsExpanded,
                )
            }
        }
        binding.attachIcon.setOnClickListener {
            statusLiveData?.value?.let {
                statusLiveData?.value = Status(
                    baseMessage = it.baseMessage,
                    showSendButton = it.showSendButton,
                    isAttachmentsExpanded = !it.isAttachmentsExpanded,
                )
            }
        }
        binding.attachmentsRecycler.apply {
            adapter = attachmentTypesAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(AttachmentTypesDecorator(attachmentStartSpacing))
        }
        // The image entry always comes first; the sticker entry is appended only when its flag is
        // on.
        attachmentTypes = mutableListOf(
            AttachmentType(
                id = "attachment_image",
                label = resources.getString(R.string.chat_media),
                iconRes = R.drawable.chat_ic_image,
            ),
        )
        if (CoreManager.run { isFlagEnabled("android_gif_messages_enable_version") }) {
            attachmentTypes.add(
                AttachmentType(
                    id = "attachment_gif",
                    label = resources.getString(R.string.sticker_message_label),
                    iconRes = R.drawable.ic_sticker,
                ),
            )
        }
        attachmentTypesAdapter.updateItems(attachmentTypes)
    }

    /**
     * The gift entry goes straight to the adapter and is not added to attachmentTypes.
     */
    fun addGiftAttachment() {
        if (CoreManager.isFlagEnabled("android_enable_gifting_feature")) {
            attachmentTypesAdapter.addItem(
                AttachmentType(
                    id = "attachment_gift",
                    label = resources.getString(R.string.gift),
                    iconRes = R.drawable.chat_ic_gift,
                )
            )
        }
    }

    fun addTransferPoints(groupChannel: GroupChannel) {
        if (CoreManager.isFlagEnabled("enable_chat_point_transfer")) {
            // This runs only when the flag is on and the conversation check passes; each such call
            // appends one more entry and resubmits the whole list.
            if (groupChannel.isBothUserJoinedPrivateConversation()) {
                attachmentTypes.add(
                    AttachmentType(
                        id = "attachment_transfer_point",
                        label = resources.getString(R.string.transfer_points),
                        iconRes = R.drawable.ic_point_transfer,
                    )
                )
                attachmentTypesAdapter.updateItems(attachmentTypes)
            }
        }
    }

    fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner) {
        binding.lifecycleOwner = lifecycleOwner
    }

    /**
     * Adds the watcher alongside any earlier ones, then flushes pending bindings right away.
     */
    fun setMessageTextWatcher(textWatcher: TextWatcher) {
        binding.messageEditText.apply {
            addTextChangedListener(textWatcher)
        }
        binding.executePendingBindings()
    }

    var text: String
        get() = binding.messageEditText.text.toString()
        set(value) {
            // setText also notifies the watchers added through setMessageTextWatcher.
            binding.messageEditText.setText(value)
        }

    companion object {
        // Only replaces the bound status when a live data instance is supplied
        @JvmStatic
        fun setStatus(chatInputLayout: ChatInputView, statusLiveData: MutableLiveData<Status>?) {
            // A null argument keeps the current LiveData.
            statusLiveData?.let {
                chatInputLayout.statusLiveData = statusLiveData
            }
        }
    }

    data class Status(
        val baseMessage: Message? = null,
        val showSendButton: Boolean = false,
        val isAttachmentsExpanded: Boolean = false,
    ) {
        /**
         * True for a file message, or for any message whose og image url is non-blank; false when
         * baseMessage is null.
         */
        fun showPreviewDrawable(): Boolean = when {
            baseMessage?.isFileMessage() == true -> true
            !baseMessage?.ogMetaData?.image?.url.isNullOrBlank() -> true
            else -> false
        }

        /**
         * A file message gives the first element of its preview thumbnail pair, and a user message
         * gives its og image url or an empty string; any other case, including null, gives an
         * empty string.
         */
        val imageUrl: String?
            get() = when {
                baseMessage?.isFileMessage() == true -> baseMessage.getPreviewThumbnail().first
                baseMessage?.isUserMessage() == true -> baseMessage.ogMetaData?.image?.url ?: ""
                else -> ""
            }

        fun composeReplyString(context: Context): String {
            // Admin messages use a fixed string and file or user messages use the sender caption
            // or an empty string; anything else is empty. The name is then formatted into
            // reply_to.
            val firstName = when {
                baseMessage?.isAdminMessage() == true -> context.getString(R.string.airasia)
                baseMessage?.isFileMessage() == true ||
                        baseMessage?.isUserMessage() == true -> baseMessage.getSenderNameCaption(
                    context
                ) ?: ""
                else -> ""
            }
            return context.getString(R.string.reply_to, firstName)
        }

        fun getTextCaption(context: Context): String {
            // A non-blank caption wins; otherwise an admin message gets a label checked in the
            // order video, sticker, image. For example, an admin video with a blank caption yields
            // video_message_label.
            val text = baseMessage?.getTextCaption().takeIf {
                !it.isNullOrBlank()
            } ?: if (baseMessage?.isAdminMessage() == true) {
                when {
                    baseMessage.isVideo() -> context.getString(R.string.video_message_label)
                    baseMessage.isSticker() -> context.getString(R.string.gif)
                    baseMessage.isImage() -> context.getString(R.string.photo)
                    else -> null
                }
            } else {
                null
            }
            // Other cases fall back to the raw caption, which may be blank, or to an empty string
            // when there is no message.
            return text ?: baseMessage?.getTextCaption() ?: ""
        }
    }
}
