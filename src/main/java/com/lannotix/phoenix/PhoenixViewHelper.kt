/*
 * Attaches the shared click listener from Phoenix to a view when Phoenix enables it; otherwise
 * initView leaves the view unchanged.
 */
package com.lannotix.phoenix

import android.view.View

object PhoenixViewHelper {

    @JvmStatic
    val instance: PhoenixViewHelper
        get() = this

    fun initView(view: View) {
        if (Phoenix.viewHelperClickListenerEnabled) {
            Phoenix.viewsClickListener?.let { viewsClickListener ->
                view.setOnClickListener {
                    viewsClickListener(it)
                }
            }
        }
    }
}
