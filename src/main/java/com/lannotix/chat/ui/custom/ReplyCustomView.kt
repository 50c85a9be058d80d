/*
 * Shows a compact preview of the message being replied to: a sender caption, a title line and an
 * optional thumbnail. Construction inflates the reply layout and applies an optional title colour
 * from XML. setReplyView then fills the text and picks the thumbnail source: the preview thumbnail
 * for file messages, or the Open Graph image URL for other messages.
 */
package com.lannotix.chat.ui.custom

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannotix.chat.R
import com.lannotix.chat.databinding.LayoutReplyImageBinding
import com.lannotix.chat.getPreviewThumbnail
import com.lannotix.chat.getSenderNameCaption
import com.lannotix.chat.getTextCaption
import com.lannotix.chat.isFileMessage
import com.lannotix.chat.isImage
import com.lannotix.chat.isSticker
import com.lannotix.chat.isVideo
import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.loadImage
import com.lannotix.core.utils.show

class ReplyCustomView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    // region Fields
    val binding: LayoutReplyImageBinding = LayoutReplyImageBinding.inflate(LayoutInflater.from(context), this, true)
    // endregion Fields

    // region Init Block
    init {
        // Set up the styled attributes provided in the xml.
        context.theme.obtainStyledAttributes(
                attributeSet,
                R.styleable.ReplyCustomView,
                defStyleAttr,
                0
        ).apply {
            // Apply text colour if included in the styles
            val newTextColor = getInteger(R.styleable.ReplyCustomView_text_color, 0)

            // A colour of 0 counts as "attribute not set", so a fully transparent colour
            // (0x00000000) leaves the layout's default title colour in place.
            if (newTextColor != 0) {
                binding.replyTitleText
                        .setTextColor(ColorStateList.valueOf(newTextColor))
            }

            // The TypedArray must be recycled once the colour has been read, and no attribute may
            // be read from it after this call.
            recycle()
        }

        // Redraws and relayouts so the colour set during construction takes effect.
        invalidate()
        requestLayout()
    }
    // endregion Init Block

    fun setReplyView(parentMessage: Message) {
        binding.apply {
            replyBodyText.text = parentMessage.getSenderNameCaption(context)
            // The image, sticker and video branches below overwrite this default title, so it
            // stays only for other file types and for non-file messages.
            replyTitleText.text = parentMessage.getTextCaption()

            if (parentMessage.isFileMessage()) {
                replyImage.show()

                // Branches are tested in order, so a message for which both isImage and isSticker
                // are true is shown as a photo.
                when {
                    parentMessage.isImage() -> {
                        // Image replies keep their own caption, and a null or blank caption falls
                        // back to the photo label.
                        replyTitleText.text =
                                if (parentMessage.getTextCaption().isNullOrBlank()) {
                                    context.getString(R.string.photo)
                                } else {
                                    parentMessage.getTextCaption()
                                }

                        // A null thumbnail URI is passed on as an empty string, with the
                        // reply-image drawable as the placeholder.
                        replyImage.loadImage(
                                uri = parentMessage.getPreviewThumbnail().first ?: "",
                                placeHolder = R.drawable.ic_reply_image,
                                circleCrop = false
                        )
                    }
                    parentMessage.isSticker() -> {
                        replyTitleText.text = context.getString(R.string.gif)

                        replyImage.loadImage(
                                uri = parentMessage.getPreviewThumbnail().first ?: "",
                                placeHolder = R.drawable.ic_reply_image,
                                circleCrop = false
                        )
                    }
                    parentMessage.isVideo() -> {
                        replyTitleText.text = context.getString(R.string.video_message_label)

                        replyImage.loadImage(
                                uri = parentMessage.getPreviewThumbnail().first ?: "",
                                placeHolder = R.drawable.ic_reply_image,
                                circleCrop = false
                        )
                    }
                    else -> replyImage.hide()
                }
            } else {
                // A non-file message gets a thumbnail only when its Open Graph metadata has a
                // non-empty image URL, such as a link preview; missing metadata or an empty URL
                // hides it.
                if (parentMessage.ogMetaData == null || parentMessage.ogMetaData?.image?.url.isNullOrEmpty()) {
                    replyImage.hide()
                } else {
                    replyImage.show()
                    replyImage.loadImage(
                            uri = parentMessage.ogMetaData?.image?.url ?: "",
                            placeHolder = R.drawable.ic_reply_image,
                            circleCrop = false
                    )
                }
            }
        }
    }
}
