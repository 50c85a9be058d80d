/*
 * Exposes the notification row's clickable root layout and its title and subtitle text views, each
 * found by resource id through the bind delegate.
 */
package com.lannotix.ui.messages.views

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannotix.mobile.R
import com.lannotix.core.utils.KotlinEpoxyHolder

class NotificationChannelViewHolder : KotlinEpoxyHolder() {
    val notificationLayout by bind<ConstraintLayout>(R.id.notificationLayout)
    val title by bind<AppCompatTextView>(R.id.textViewTitle)
    val subTitle by bind<AppCompatTextView>(R.id.textViewSubTitle)
}
