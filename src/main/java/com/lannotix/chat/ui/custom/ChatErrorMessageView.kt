/*
 * Inflates the fetch-messages error layout into itself and forwards that layout's refresh click to
 * onRefreshButtonClicked.
 */
package com.lannotix.chat.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannotix.chat.databinding.LayoutFetchMessagesErrorBinding

class ChatErrorMessageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    var onRefreshButtonClicked: (() -> Unit)? = null

    init {
        val binding =
            LayoutFetchMessagesErrorBinding.inflate(LayoutInflater.from(context), this, true)
        // The property is read at click time, so a callback set after construction still fires;
        // while it is null the click does nothing.
        binding.setOnRefreshClickedListener { onRefreshButtonClicked?.invoke() }
    }
}
