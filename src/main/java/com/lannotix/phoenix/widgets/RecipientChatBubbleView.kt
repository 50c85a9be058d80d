/*
 * Renders an incoming chat message as a bubble with avatar, nickname, text and time, configured
 * from XML attributes or from a ChatBubbleModel. The layout binding is inflated into this
 * ConstraintLayout before init runs, so init can read the styled attributes, build a model and
 * push it through setData. setData is the one method that writes to the child views. Compose hosts
 * reach the same view and setData through the companion's Compose function.
 */
package com.lannotix.phoenix.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.databinding.PhoenixViewRecipientChatBubbleBinding
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.utils.IconData

class RecipientChatBubbleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Declared before init so the child views already exist when init calls setData; inflate
     * attaches them directly to this layout.
     */
    val binding = PhoenixViewRecipientChatBubbleBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        tag = "RecipientChatBubbleView"
        var typedArray: TypedArray? = null
        // Any failure while reading or applying attributes goes to Phoenix.exceptionListener
        // instead of breaking inflation, and the finally block still runs.
        try {
            typedArray = context?.theme?.obtainStyledAttributes(
                attrs, R.styleable.phoenix_RecipientChatBubbleView, 0, 0
            )

            val message =
                typedArray?.getString(R.styleable.phoenix_RecipientChatBubbleView_recipientMessage)

            // Both text sizes default to 14 when the attribute is not set; setData applies them in
            // sp.
            val messageSize = typedArray?.getInt(
                R.styleable.phoenix_RecipientChatBubbleView_recipientMessageSize, 14
            )
            val timeStamp =
                typedArray?.getString(R.styleable.phoenix_RecipientChatBubbleView_recipientTimeStamp)
            val timeStampSize = typedArray?.getInt(
                R.styleable.phoenix_RecipientChatBubbleView_recipientTimeStampSize, 14
            )
            val avatarUrl =
                typedArray?.getString(R.styleable.phoenix_RecipientChatBubbleView_recipientAvatarUrl)

            val avatarDrawable =
                typedArray?.getDrawable(R.styleable.phoenix_RecipientChatBubbleView_recipientAvatarDrawable)

            // A missing message becomes an empty string, so setData still overwrites the text
            // view. Nickname, colors and background are not read from XML and stay unset here. The
            // avatar is requested at 16 by 16 with a placeholder drawable.
            val chatBubbleModel = ChatBubbleModel(
                message = message.orEmpty(),
                messageSize = messageSize,
                timeStamp = timeStamp,
                timeStampSize = timeStampSize,
                userAvatar = IconData(
                    drawableIcon = avatarDrawable,
                    urlIcon = avatarUrl,
                    width = 16,
                    height = 16,
                    placeholder = R.drawable.phoenix_food_bg,
                )
            )
            setData(chatBubbleModel)

            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            // Recycling here returns the array whether reading succeeded or failed, and
            // refreshView likewise runs on both paths.
            typedArray?.recycle()
            refreshView(this)
        }
    }

    /**
     * Replaces the message background with a solid rounded rectangle and tints the tail with the
     * same color, so bubble and tail match.
     */
    private fun setBackgroundMessageStyle(color: Int, radius: Float) {
        val background = GradientDrawable()
        background.setColor(color)
        background.cornerRadius = radius
        binding.receivedMessage.background = background
        binding.tail.setColorFilter(color)
    }

    /**
     * The first size becomes the avatar height and the second its width. A null size falls back to
     * the avatar view's current height or width, which is 0 before layout. The image is always
     * cropped into a rectangle.
     */
    private fun setRecipientAvatar(
        userDrawableAvatarSize: Int?,
        userUrlAvatarSize: Int?,
        userDrawableAvatar: Drawable?,
        userUrlAvatar: String?,
    ) {
        binding.avatar.setAvatar(
            height = userDrawableAvatarSize ?: binding.avatar.height,
            width = userUrlAvatarSize ?: binding.avatar.width,
            avatarImageUrl = userUrlAvatar,
            avatarDrawable = userDrawableAvatar,
            imageShape = AvatarView.ImageShape.RECTANGLE,
            scaleType = ImageView.ScaleType.CENTER_CROP
        )
    }

    /**
     * Applies only the model's non-null fields, so a later call with a partial model keeps the
     * earlier nickname, sizes, colors and avatar; only the message text is written on every call.
     */
    @SuppressLint("UseKtx")
    fun setData(chatBubbleModel: ChatBubbleModel) {
        binding.receivedMessageText.text = chatBubbleModel.message
        chatBubbleModel.nickname?.let { binding.nickname.text = it }
        chatBubbleModel.nicknameSize?.let {
            binding.nickname.setTextSize(
                TypedValue.COMPLEX_UNIT_SP, it.toFloat()
            )
        }
        chatBubbleModel.messageSize?.let {
            binding.receivedMessageText.setTextSize(
                TypedValue.COMPLEX_UNIT_SP, it.toFloat()
            )
        }
        chatBubbleModel.timeStamp?.let {
            binding.receivedMessageTime.text = it
        }
        chatBubbleModel.timeStampSize?.let {
            binding.receivedMessageTime.setTextSize(
                TypedValue.COMPLEX_UNIT_SP, it.toFloat()
            )
        }
        // The corner radius is used only together with a background color. A color with a null
        // radius gets 4f, giving a bubble rounded by 4 pixels.
        chatBubbleModel.messageBackgroundColor?.let {
            setBackgroundMessageStyle(
                it,
                chatBubbleModel.messageBackgroundCornerRadius?.toFloat() ?: 4f
            )
        }
        // Height is passed first and width second, matching the parameter order of
        // setRecipientAvatar.
        chatBubbleModel.userAvatar?.let {
            setRecipientAvatar(
                it.height, it.width, it.drawableIcon, it.urlIcon
            )
        }

        chatBubbleModel.textColor?.let {
            binding.receivedMessageText.setTextColor(it)
        }

        chatBubbleModel.timestampColor?.let {
            binding.receivedMessageTime.setTextColor(it)
        }
    }

    companion object {
        /** Hosts a [RecipientChatBubbleView] showing [model] inside Compose. */
        @Composable
        fun Compose(
            modifier: Modifier = Modifier,
            model: ChatBubbleModel = ChatBubbleModel(message = ""),
        ) {
            // factory runs only when the view is created, so setData sees the model from that
            // composition; with no update block, a later model is not applied to the existing
            // view.
            AndroidView(
                factory = { context ->
                    RecipientChatBubbleView(context).apply { setData(model) }
                },
                modifier = modifier,
            )
        }
    }
}
