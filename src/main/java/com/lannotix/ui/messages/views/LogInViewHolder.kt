package com.lannotix.ui.messages.views

import androidx.appcompat.widget.AppCompatButton
import com.lannotix.mobile.R
import com.lannotix.ui.helpers.KotlinEpoxyHolder

class LogInViewHolder : KotlinEpoxyHolder() {
    val buttonLoginIn by bind<AppCompatButton>(R.id.buttonLoginIn)
}
