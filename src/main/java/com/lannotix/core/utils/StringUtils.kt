/*
 * Turns the first occurrence of a phrase in a TextView's current text into a bold, non-underlined
 * link that opens WebViewActivity with the given URL and the phrase as its title. The span is put
 * on a copy of the text, and that copy is set back on the view along with LinkMovementMethod so
 * taps reach the span. If the phrase is missing, the view is left unchanged.
 */
package com.lannotix.core.utils

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lannotix.core.R
import com.lannotix.core.ui.WebViewActivity

/**
 * Clickable links utility in a textview
 */

object StringUtils {

  @JvmStatic
  fun makeTextLinkable(clickableText: String, textView: TextView, url: String) {
    val spannableString = SpannableString(textView.text)
    // Only the first match is used, and a miss gives -1.
    val indexStart = textView.text.toString().indexOf(clickableText)
    val indexEnd = indexStart + clickableText.length

    if (indexStart >= 0 && indexEnd >= 0) {
      spannableString.setSpan(object : ClickableSpan() {

        override fun updateDrawState(ds: TextPaint) {
          ds.linkColor = ContextCompat.getColor(textView.context, R.color.primaryColor)
          ds.typeface = Typeface.DEFAULT_BOLD
          super.updateDrawState(ds)
          // This is set after super, which applies the default underline.
          ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
          val intent = WebViewActivity.createIntent(textView.context, url, clickableText)
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          textView.context.startActivity(intent)
          widget.invalidate()
        }
      }, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

      textView.text = spannableString
      textView.highlightColor = Color.TRANSPARENT
      textView.movementMethod = LinkMovementMethod.getInstance()
    }
  }
}
