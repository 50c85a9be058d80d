/*
 * Exposes the support row's title and subtitle text views and its chat button, found by resource
 * id for SupportChannelView to fill and wire.
 */
package com.lannotix.ui.messages.views

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.lannotix.mobile.R
import com.lannotix.core.utils.KotlinEpoxyHolder

class SupportChannelViewViewHolder : KotlinEpoxyHolder() {
    val title by bind<AppCompatTextView>(R.id.textViewTitle)
    val subTitle by bind<AppCompatTextView>(R.id.textViewSubTitle)
    val startChat by bind<AppCompatButton>(R.id.buttonChat)
}
