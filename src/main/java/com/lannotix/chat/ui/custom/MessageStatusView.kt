/*
 * Status indicator for a message that swaps between an indeterminate progress bar and one icon.
 * The init block inflates the layout and can tint the progress bar from an XML attribute. After
 * that, each show method hides one of the two views and shows the other, and every method except
 * showLoading sets the icon drawable. The methods can be called in any order, because each one
 * sets both views.
 */
package com.lannotix.chat.ui.custom

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannotix.chat.R
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show

class MessageStatusView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
): ConstraintLayout(context, attributeSet, defStyle) {

    val progressBar: ProgressBar
    val statusIcon: AppCompatImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_message_status, this, true)
        this.progressBar = requireViewById<ProgressBar>(R.id.progress_bar)
        this.statusIcon = requireViewById<AppCompatImageView>(R.id.ic_tick_mark)

        // progress_bar_color is read as an integer, and 0, the default, keeps the tint from the
        // layout. The TypedArray is recycled once the value has been read.
        val typedArray = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.MessageStatusView,
            defStyle,
            0
        )
        val forceLightTheme = typedArray.getInteger(R.styleable.MessageStatusView_progress_bar_color, 0)
        if (forceLightTheme != 0) {
            progressBar.indeterminateTintList = ColorStateList.valueOf(forceLightTheme)
        }
        typedArray.recycle()
        invalidate()
        requestLayout()
    }

    fun showSent() {
        progressBar.hide()
        statusIcon.setImageResource(R.drawable.ic_tick_message_sent)
        statusIcon.show()
        invalidate()
        requestLayout()
    }

    fun showDelivered() {
        progressBar.hide()
        statusIcon.setImageResource(R.drawable.ic_text_field_delivered)
        statusIcon.show()
        invalidate()
        requestLayout()
    }

    fun showRead() {
        progressBar.hide()
        statusIcon.setImageResource(R.drawable.ic_text_field_read)
        statusIcon.show()
        invalidate()
        requestLayout()
    }

    /**
     * The only state without an icon; whichever drawable was set last stays on the hidden icon.
     */
    fun showLoading() {
        progressBar.show()
        statusIcon.hide()
        invalidate()
        requestLayout()
    }

    fun showError() {
        progressBar.hide()
        statusIcon.setImageResource(R.drawable.ic_text_field_error)
        statusIcon.show()
        invalidate()
        requestLayout()
    }

}
