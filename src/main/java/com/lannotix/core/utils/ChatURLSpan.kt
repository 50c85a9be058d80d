package com.lannotix.core.utils

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Clickable span that reports clicks to [onLinkClickedListener].
 * @param mUrl link passed to the listener on click.
 * @param campaignId id passed to the listener along with the link.
 * @param onLinkClickedListener notified when the span is clicked.
 * @param highlightColor color used for the link.
 */
class ChatURLSpan(private val mUrl: String,
              private val campaignId: String,
              private val onLinkClickedListener: OnLinkClickedListener,
              private val highlightColor: Int) : ClickableSpan() {

    override fun onClick(widget: View) {
        onLinkClickedListener.onLinkClicked(mUrl, campaignId)
    }

    /**
     * linkColor must be set before super, which copies it into the text color and turns on
     * underlining. The typeface is reset so links ignore custom fonts.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.linkColor = highlightColor
        ds.typeface = Typeface.DEFAULT
        super.updateDrawState(ds)
    }
}
