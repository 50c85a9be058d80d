/*
 * Data binding adapters for plain views: one joins two strings into a content description, the
 * other replaces only the bottom padding.
 */
@file:JvmName("CoreBindingAdapter")

package com.lannotix.core.ui.binding

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter("contentDescription", "contentDescString", requireAll = true)
fun setContentDescription(view: View, prefix: String, contentDesc: String) {
    // Example: "btn" and "ok" give "btn_ok".
    view.contentDescription = prefix + "_" + contentDesc
}

@BindingAdapter("layout_paddingBottom")
fun setLayoutPaddingBottom(view: View, dimen: Float) {
    view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, dimen.toInt())
}
