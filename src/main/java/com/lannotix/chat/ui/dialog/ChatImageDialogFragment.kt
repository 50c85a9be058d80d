package com.lannotix.chat.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.ui.clicks.ChatImageDialogClickListener
import com.bumptech.glide.Glide
import com.lannotix.chat.databinding.FragmentChatImageDialogBinding
import com.lannotix.core.utils.ShareUtils

/** Shows a chat message's image full screen, with its sender and time, to close, download or share. */
class ChatImageDialogFragment : DialogFragment() {

    lateinit var binding: FragmentChatImageDialogBinding

    val fullImageUrl: String? get() = arguments?.getString(IMAGE_URL)
    val messageId: String? get() = arguments?.getString(MESSAGE_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChatImageDialogBinding.inflate(layoutInflater)
        val args = requireArguments()
        binding.nameTextView.text = args.getString(NICKNAME)
        binding.timeTextView.text = args.getString(TIME)
        Glide.with(this).load(args.getString(PROFILE_URL)).into(binding.iconImageView)
        Glide.with(this).load(fullImageUrl)
            .thumbnail(Glide.with(this).load(args.getString(THUMBNAIL)))
            .into(binding.fullImageView)
        binding.closeImageView.setOnClickListener(ChatImageDialogClickListener(this, 0))
        binding.downloadImageView.setOnClickListener(ChatImageDialogClickListener(this, 1))
        binding.shareImageView.setOnClickListener(ChatImageDialogClickListener(this, 2))
        return binding.root
    }

    /** Shares the image's address as text. */
    fun shareImage(imageUrl: String) {
        ShareUtils.shareImage(requireContext(), null, imageUrl)
    }

    companion object {
        private const val IMAGE_URL = "image_url"
        private const val THUMBNAIL = "thumbnail"
        private const val NICKNAME = "nickname"
        private const val TIME = "time"
        private const val PROFILE_URL = "profile_url"
        private const val MESSAGE_ID = "message_id"

        fun newInstance(
            imageUrl: String?,
            thumbnail: String?,
            reactionsCount: Int?,
            nickname: String?,
            time: String?,
            likedByUser: Boolean,
            coverUrl: String?,
            muted: Boolean,
            profileUrl: String?,
            messageId: String?,
            readOnly: Boolean,
            customType: String?,
            channelName: String?
        ) = ChatImageDialogFragment().apply {
            // The dialog shows the image, its sender and time; the reaction, channel and mute
            // details that callers hand in have no view here.
            arguments = bundleOf(
                IMAGE_URL to imageUrl, THUMBNAIL to thumbnail, NICKNAME to nickname, TIME to time,
                PROFILE_URL to profileUrl, MESSAGE_ID to messageId
            )
        }
    }
}
