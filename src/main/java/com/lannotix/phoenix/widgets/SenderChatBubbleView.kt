/*
 * Draws a sent chat message: a bubble with a tail, message text, a timestamp and a small
 * read-receipt avatar. During construction the XML attributes are packed into a ChatBubbleModel,
 * and setData pushes that model into the inflated binding. Bubble colour and corners come only
 * from a model passed to setData directly, because the attribute path never sets them. Compose
 * wraps the same view and applies one model when it is created.
 */
package com.lannotix.phoenix.widgets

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
import com.lannotix.phoenix.databinding.PhoenixViewSenderChatBubbleBinding
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.utils.IconData

class SenderChatBubbleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Declared before init, so the layout is inflated and attached to this view before init calls
   * setData on it.
   */
  val binding = PhoenixViewSenderChatBubbleBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    tag = "SenderChatBubbleView"

    var typedArray: TypedArray? = null
    try {
      typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.phoenix_SenderChatBubbleView, 0, 0)

      // A missing message becomes empty text and missing sizes become 14. The read-receipt avatar
      // is fixed at 16 by 16 with a placeholder, and the model is marked as sent.
      val model = ChatBubbleModel(
        message = typedArray.getString(R.styleable.phoenix_SenderChatBubbleView_sentMessage) ?: "",
        messageSize = typedArray.getInt(R.styleable.phoenix_SenderChatBubbleView_sentMessageSize, 14),
        timeStamp = typedArray.getString(R.styleable.phoenix_SenderChatBubbleView_sentTimeStamp),
        timeStampSize = typedArray.getInt(R.styleable.phoenix_SenderChatBubbleView_sentTimeStampSize, 14),
        readReceiptAvatar = IconData(urlIcon = typedArray.getString(R.styleable.phoenix_SenderChatBubbleView_sentReadReceiptAvatarURL), drawableIcon = typedArray.getDrawable(R.styleable.phoenix_SenderChatBubbleView_sentReadReceiptAvatarDrawable), height = 16, width = 16, placeholder = R.drawable.phoenix_food_bg),
        isSent = true,
      )

      setData(model)

      PhoenixViewHelper.initView(this)
    } catch (e: Exception) { Phoenix.exceptionListener?.invoke(e) }
    finally {
      // Recycling and refreshing happen even when reading the attributes or binding the model
      // throws.
      typedArray?.recycle()
      refreshView(this)
    }
  }

  private fun setBackgroundMessageStyle(backgroundColor: Int, cornerRadius: Float) {
    val primaryDrawable = GradientDrawable()
    primaryDrawable.setColor(backgroundColor)
    // The radius is in pixels, and only the bubble's corners are rounded.
    primaryDrawable.cornerRadius = cornerRadius
    binding.bubbleLayout.background = primaryDrawable
    // Tints the tail with the bubble colour so both parts read as one shape.
    binding.messageTail.setColorFilter(backgroundColor)
  }

  private fun setReceivedTickIcon(height: Int?, width: Int?, drawable: Drawable?, url: String?) {
    // A null height or width falls back to the avatar's current size, which is 0 until it has been
    // laid out.
    binding.readReceipt.setAvatar(height = height ?: binding.readReceipt.height, width = width ?: binding.readReceipt.width, avatarImageUrl = url, avatarDrawable = drawable, imageShape = AvatarView.ImageShape.RECTANGLE, scaleType = ImageView.ScaleType.CENTER_CROP)
  }

  /**
   * Each part is set only when its model value is non-null, so a later call with null fields keeps
   * the values shown earlier instead of clearing them. The bubble background changes only when a
   * colour is given, and its radius then defaults to 4 pixels.
   */
  fun setData(model: ChatBubbleModel) {
    /*Set the message text*/
    binding.messageText.text = model.message
    // The size goes through toInt and is applied as sp, so a fractional value such as 14.7 shows
    // as 14 sp.
    model.messageSize?.toInt()?.let { binding.messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat()) }

    /*Set the message time*/
    model.timeStamp?.let { binding.messageTime.text = it }
    // Follows the same whole-number sp conversion as the message size.
    model.timeStampSize?.toInt()?.let { binding.messageTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat()) }

    /*Set background message style*/
    model.messageBackgroundColor?.toInt()?.let { setBackgroundMessageStyle(backgroundColor = it, cornerRadius = model.messageBackgroundCornerRadius?.toFloat() ?: 4f) }

    /*Initialize the avatar for read-receipt icon*/
    model.readReceiptAvatar?.let { setReceivedTickIcon(height = it.height, width = it.width, url = it.urlIcon, drawable = it.drawableIcon) }

    /*Set the text color*/
    model.textColor?.toInt()?.let { binding.messageText.setTextColor(it) }

    /*Set the timestamp color*/
    model.timestampColor?.toInt()?.let { binding.messageTime.setTextColor(it) }
  }

  companion object {
    @Composable
    fun Compose(modifier: Modifier = Modifier, model: ChatBubbleModel = ChatBubbleModel(message = "", isSent = false)) {
      AndroidView(
        factory = { context: Context ->
          SenderChatBubbleView(context).apply {
            // The model is applied once, when AndroidView creates the view.
            setData(model)
          }
        },
        modifier = modifier,
      )
    }
  }
}
