/*
 * Exposes the login row's button, found by resource id, so LogInView can attach its click handler.
 */
package com.lannotix.ui.messages.views

import androidx.appcompat.widget.AppCompatButton
import com.lannotix.mobile.R
import com.lannotix.core.utils.KotlinEpoxyHolder

class LogInViewHolder : KotlinEpoxyHolder() {
    val buttonLoginIn by bind<AppCompatButton>(R.id.buttonLoginIn)
}
