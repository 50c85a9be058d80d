/*
 * Plain, non-serializable holder of three required strings: title, subTitle and ok.
 */
package com.lannotix.sso.models

import androidx.annotation.Keep

@Keep
data class NoInternetConnectionDialogStrings(
    val title: String,
    val subTitle: String,
    val ok: String
)
