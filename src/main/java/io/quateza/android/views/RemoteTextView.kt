package io.quateza.android.views

import android.content.Context
import android.util.AttributeSet
import android.R as AndroidR
import androidx.appcompat.widget.AppCompatTextView
import io.quateza.android.getRemoteString

/**
 * A text view whose android:text string resource is shown through the remote strings
 * (io.quateza.android.Quateza), so a received text replaces the bundled one.
 */
open class RemoteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** The string resource of android:text, or null when the text is no resource. */
    var stringId: Int? = null

    init {
        val ta = context.obtainStyledAttributes(attrs, intArrayOf(AndroidR.attr.text), defStyleAttr, 0)
        stringId = ta.getResourceId(0, 0).takeIf { it != 0 }
        ta.recycle()
        // Set once construction is over, so that subclasses show it through their own setText.
        val inflatedText = text.toString()
        post { stringId?.let { if (text.toString() == inflatedText) text = getRemoteString(it) } }
    }
}
