/*
 * Shows a full-screen, non-cancelable preview of a picked image or video file with an editable
 * caption before it is sent. newInstance puts the file path and the starting caption into the
 * arguments bundle, and onCreateView reads them back. For a video it binds an ExoPlayer to
 * videoView; for an image it shows a copy with corrected rotation. The send button passes the
 * current caption and path to listener and then dismisses. For video files the player is built in
 * onStart and onResume and released in onPause and onStop, and any rotated image copy is deleted
 * in onDestroyView.
 */
package com.lannotix.chat.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.lannotix.chat.R
import com.lannotix.chat.isVideoFile
import com.lannotix.chat.databinding.DialogChatImageSendBinding
import com.lannotix.core.CoreManager
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.GetProperImageRotation
import com.lannotix.core.utils.asyncLoadImagePreservingAspectRatio
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import java.io.File

class ChatImageSendDialogFragment : DialogFragment() {

    lateinit var binding: DialogChatImageSendBinding

    private var picturePath: String? = null
    private var caption: String = ""
    /**
     * Called with (caption, path); the path is an empty string when no path argument was supplied.
     */
    var listener: ((String, String) -> Unit)? = null

    private var player: ExoPlayer? = null

    /**
     * Set only when the rotated copy is a different file from the source, so onDestroyView never
     * deletes the picked original.
     */
    private var rotatedImageFile: File? = null

    /**
     * Listener to be invoked when a video exceeds the maximum allowed length.
     */
    var onVideoLengthMaxLimitExceed: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Blocks dismissal with the back button; with setCanceledOnTouchOutside(false), the dialog
        // closes only through the close button, send, or the video length check.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogChatImageSendBinding.inflate(layoutInflater)

        arguments?.apply {
            picturePath = getString(PICTURE_PATH)
            // Falls back to an empty caption when newInstance received null, because the key is
            // then absent from the bundle.
            caption = getString(CAPTION, "")

            picturePath?.let { path ->
                if (File(path).isVideoFile()) {
                    // Calling this again later is harmless, because initializeVideoPlayer releases
                    // any earlier player first.
                    initializeVideoPlayer(path)
                    binding.videoOverlay.show()
                    binding.videoView.apply {
                        setOnClickListener {
                            player?.let { videoPlayer ->
                                if (videoPlayer.isPlaying) videoPlayer.pause() else videoPlayer.play()
                            }
                        }
                    }
                    binding.fullImage.apply {
                        // The same dimension is passed for both bounds below.
                        val videoThumbnailSize =
                            binding.root.context.resources.getDimension(R.dimen.chat_image_message_max_dimension)
                        asyncLoadImagePreservingAspectRatio(
                            File(path),
                            R.drawable.ic_move_placeholder,
                            videoThumbnailSize, videoThumbnailSize
                        )
                    }
                } else {
                    // Image case: the video overlay is hidden and videoView loses its play/pause
                    // click handler.
                    binding.videoOverlay.hide()
                    binding.videoView.apply {
                        setOnClickListener(null)
                    }


                    try {
                        val imgFile = File(path)
                        // On an exception, the error is logged and fullImage stays empty, but
                        // sending remains possible.
                        val rotatedImg = GetProperImageRotation.getRotatedImageFile(
                            imgFile,
                            binding.fullImage.context
                        )
                        binding.fullImage.setImageURI(Uri.fromFile(rotatedImg))
                        // The rotated copy is deleted when the view is destroyed, so it stays
                        // readable while the view shows it.
                        rotatedImageFile = rotatedImg?.takeIf { it != imgFile }
                    } catch (e: Exception) {
                        CrashlyticsHolder.logException(e)
                    }
                }
            }
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // Set before the watcher is attached, so the initial caption is sent as given unless the
        // user edits it.
        binding.messageEditText.setText(caption)

        binding.messageSendButton.setOnClickListener {
            // Sends the caption last trimmed by the watcher; for example, typing "  hi " sends
            // "hi".
            listener?.invoke(caption, picturePath.orEmpty())
            dismiss()
        }

        binding.messageEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Strips every character whose code is at or below a space, including control
                // characters, from both ends.
                caption = s.toString().trim { it <= ' ' }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Returning false leaves touches unconsumed, so videoView's own handling and the click
        // listener still receive them.
        binding.videoView.setOnTouchListener { _, _ -> false }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Frees the decoder while the dialog is paused; onResume builds a new player.
        player?.apply {
            stop()
            release()
        }
        player = null
    }

    override fun onResume() {
        super.onResume()
        picturePath?.let {
            if (File(it).isVideoFile()) {
                initializeVideoPlayer(it)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // The window fills the screen from the top over black at alpha 200 of 255, so the screen
        // behind stays faintly visible.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            attributes = attributes.apply {
                gravity = Gravity.TOP
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            ColorDrawable(Color.BLACK).apply {
                alpha = 200
                setBackgroundDrawable(this)
            }
        }

        // onResume follows onStart, so a second player is built right away; initializeVideoPlayer
        // releases this first one.
        picturePath?.let {
            if (File(it).isVideoFile()) {
                initializeVideoPlayer(it)
            }
        }
    }

    private fun initializeVideoPlayer(path: String) {
        // Release a previously created player so it is not leaked
        player?.apply {
            stop()
            release()
        }
        val mediaItem = MediaItem.fromUri(path)
        // requireActivity throws if the fragment is not attached to an activity.
        player = ExoPlayer.Builder(requireActivity())
            .build()
        binding.videoView.apply {
            player = this@ChatImageSendDialogFragment.player
            controllerAutoShow = false
            controllerHideOnTouch = false
        }
        player?.apply {
            setMediaItem(mediaItem)
            prepare()
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    when (playbackState) {
                        Player.STATE_READY -> {
                            // The limit is in seconds, defaulting to 60 when CoreManager has no
                            // value.
                            val lengthOfVideoInSeconds =
                                CoreManager.getLong("chat_maximum_video_length_attachment", 60L)

                            val videoLengthInMilliSeconds =
                                this@ChatImageSendDialogFragment.player?.duration ?: 0L
                            // Integer division truncates: 60 999 ms gives 60 s, which does not
                            // exceed a limit of 60, while 61 000 ms gives 61 and does.
                            val videoLengthInSeconds = videoLengthInMilliSeconds / 1000
                            // The isVisible check keeps the callback and dismiss from firing when
                            // the dialog is not visible.
                            if (videoLengthInSeconds > lengthOfVideoInSeconds &&
                                isVisible
                            ) {
                                onVideoLengthMaxLimitExceed?.invoke()
                                dismiss()
                            }
                        }

                        Player.STATE_ENDED -> {
                            // Shows the controls once playback ends so the user can replay the
                            // video.
                            binding.videoView.showController()
                        }
                    }
                }
            })
        }
    }

    override fun onStop() {
        super.onStop()
        player?.apply {
            stop()
            release()
        }
        player = null
        // Shows the controls so they are visible when the dialog returns.
        binding.videoView.showController()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        rotatedImageFile?.delete()
        rotatedImageFile = null
    }

    companion object {

        private const val PICTURE_PATH = "picturePath"
        private const val CAPTION = "caption"


        /**
         * A null caption is simply not stored, and onCreateView then defaults it to an empty
         * string.
         */
        fun newInstance(picturePath: String, caption: String?) =
            ChatImageSendDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(PICTURE_PATH, picturePath)

                    caption?.let {
                        putString(CAPTION, it)
                    }
                }
            }
    }

    // For a sender that takes the picked file as a Uri: the path is handed on as a file Uri
    @JvmName("setUriListener")
    fun setListener(onSend: (Uri, String) -> Unit) {
        // Swaps the argument order and wraps the path as a file Uri before calling onSend.
        listener = { caption, path -> onSend(Uri.fromFile(File(path)), caption) }
    }
}
