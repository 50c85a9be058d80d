/*
 * Holds resource IDs for an existing-account message; only the title and the first button's text
 * are required, and the other fields stay null when unused.
 */
package com.brirazo.libs.models

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.brirazo.libs.utils.StyleRange

@Keep
data class ExistingAccountInfo(
    @StringRes val titleResId: Int,
    @StringRes val subTitleResId: Int? = null,
    @StringRes val descriptionResId: Int? = null,
    @StringRes val btnOneTextResId: Int,
    val textHelperStyleRanges: Array<StyleRange>? = null,
)
