/*
 * A label with an optional icon drawable, which defaults to null.
 */
package com.lannotix.chat.model

import android.graphics.drawable.Drawable

data class ExtraLabel(val label: String, val icon: Drawable? = null)
