/*
 * Epoxy model for a login row: binding connects the holder's login button to the listener
 * attribute set when the model is built.
 */
package com.lannotix.ui.messages.views

import android.annotation.SuppressLint
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class LogInView : EpoxyModelWithHolder<LogInViewHolder>() {
    /**
     * An unset listener throws only when the button is clicked, because it is read inside the
     * click lambda.
     */
    @EpoxyAttribute
    lateinit var listener: (() -> Unit)

    override fun bind(holder: LogInViewHolder) {
        bindHolder(holder)
    }

    @SuppressLint("CheckResult")
    private fun bindHolder(holder: LogInViewHolder) {
        super.bind(holder)

        holder.buttonLoginIn.setOnClickListener {
            listener()
        }
    }
}
