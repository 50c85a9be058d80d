package io.quateza.android.views

import android.content.Context
import android.util.AttributeSet
import android.R as AndroidR
import androidx.appcompat.widget.AppCompatImageButton

/**
 * An image button that keeps the drawable resource of android:src ([resId]), for those that set its
 * image again.
 */
open class RemoteImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    /** The drawable resource of android:src, or null when none is given. */
    var resId: Int? = null

    init {
        val ta = context.obtainStyledAttributes(attrs, intArrayOf(AndroidR.attr.src), defStyleAttr, 0)
        resId = ta.getResourceId(0, 0).takeIf { it != 0 }
        ta.recycle()
    }
}
