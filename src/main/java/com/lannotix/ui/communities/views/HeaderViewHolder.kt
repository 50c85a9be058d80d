/*
 * Holds the header text view, found by its id, that HeaderView writes its title into.
 */
package com.lannotix.ui.communities.views

import androidx.appcompat.widget.AppCompatTextView
import com.lannotix.mobile.R
import com.lannotix.core.utils.KotlinEpoxyHolder

class HeaderViewHolder : KotlinEpoxyHolder() {
    val title by bind<AppCompatTextView>(R.id.textViewHeader)
}
