/*
 * Exposes the views of a join-channel row as properties, each found in the row layout by resource
 * id through the inherited bind delegate.
 */
package com.lannotix.ui.messages.views

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannotix.mobile.R
import com.lannotix.core.utils.KotlinEpoxyHolder

class JoinChannelViewHolder : KotlinEpoxyHolder() {
    val joinChannelLayout by bind<ConstraintLayout>(R.id.joinChannelLayout)
    /**
     * Binds the generic R.id.imageView id, so the layout must use that id for the dot image.
     */
    val imageDot by bind<AppCompatImageView>(R.id.imageView)
    val channelImage by bind<AppCompatImageView>(R.id.imageViewChannel)
    val title by bind<AppCompatTextView>(R.id.textViewTitle)
    val subTitle by bind<AppCompatTextView>(R.id.textViewSubTitle)
    val date by bind<AppCompatTextView>(R.id.textViewDate)

}
