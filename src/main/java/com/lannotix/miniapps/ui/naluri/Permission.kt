/*
 * One icon-and-text row; @Keep stops shrinking tools from renaming or removing it.
 */
package com.lannotix.miniapps.ui.naluri

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
data class Permission(@DrawableRes val icon: Int, val text: String)
