package com.lannotix.core.helper

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import android.widget.TextView
import com.lannotix.core.utils.OnLinkClickedListener

/**
 * Link markup for message texts: each web address in the text becomes a tappable span in the
 * given colour, and a tap hands the address and the campaign id to the listener.
 */
object ViewUtils {

    @JvmStatic
    fun setTextWithUrl(
        textView: TextView,
        text: String,
        campaignId: String?,
        onLinkClickedListener: OnLinkClickedListener,
        linkColor: Int
    ) {
        val spannable = SpannableString(text)
        val matcher = Patterns.WEB_URL.matcher(text)
        while (matcher.find()) {
            val link = matcher.group()
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) =
                    onLinkClickedListener.onLinkClicked(link, campaignId ?: "")

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = linkColor
                    ds.isUnderlineText = true
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = spannable
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
