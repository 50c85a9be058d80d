/*
 * Binds a message card whose text comes from remote strings, turning the first match of a second
 * remote string into a tappable link. Tapping the link logs an analytics event and, if the
 * deeplink remote string is non-empty, passes it to the optional listener. The item argument is
 * not read; all content comes from the view's context.
 */
package com.lannotix.wallet.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.utils.getRemoteString
import com.lannotix.wallet.R
import com.lannotix.wallet.data.TopUpMethod
import com.lannotix.wallet.databinding.WalletLayoutTopUpMessageBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TopUpMessageViewHolder(
    private val binding: WalletLayoutTopUpMessageBinding,
    private val listener: TopUpMessageViewHolderInterface?
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    val analyticsWrapper: AnalyticsWrapper by inject()
    fun bind(item: TopUpMethod) {

        val clickSearchSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                analyticsWrapper.trackPocketTopupApplyBriraZoTapEvent()
                // The deeplink is read at tap time, not bind time. An empty result means the
                // listener is not called, although the analytics event has already been sent.
                val deeplink = binding.root.context?.getRemoteString(R.string.wallet_top_up_text_brirazo_deeplink) ?: ""
                if (deeplink.isNotEmpty()) {
                    listener?.onHyperLinkClicked(deeplink)
                }
            }

            // The base updateDrawState copies linkColor into the paint color and turns on
            // underlining. So the purple link color must be set before calling it, and the
            // underline cleared after.
            override fun updateDrawState(ds: TextPaint) {
                ds.linkColor = ContextCompat.getColor(binding.root.context, R.color.color_purple)
                ds.typeface = Typeface.DEFAULT_BOLD
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        val userName = binding.root.context?.getRemoteString(R.string.wallet_top_up_text_brirazo_card_message_hyperlink) ?: ""
        val message = binding.root.context?.getRemoteString(R.string.wallet_top_up_text_brirazo_card_message) ?: ""

        // When the message is empty, the view's existing text is left unchanged.
        if (message.isNotEmpty()) {
            val spanTxt = SpannableString(message)
            // This is a case-sensitive search for the first occurrence and returns -1 when there
            // is none. An empty userName would match at 0, which the check below excludes.
            val spanStart = spanTxt.indexOf(userName, 0, false)
            // Without a match, the message is still shown, just without a link.
            if (userName.isNotEmpty() && spanStart >= 0) {
                spanTxt.setSpan(
                    clickSearchSpan, spanStart, spanStart + userName.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.topUpMsg.apply {
                this.text = spanTxt
                // LinkMovementMethod routes touches on the span to onClick. The transparent
                // highlight hides the tap highlight.
                this.movementMethod = LinkMovementMethod.getInstance()
                this.highlightColor = Color.TRANSPARENT
            }
        }
    }

    interface TopUpMessageViewHolderInterface {
        fun onHyperLinkClicked(url: String)
    }
}
