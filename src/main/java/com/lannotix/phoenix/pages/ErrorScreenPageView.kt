package com.lannotix.phoenix.pages

import androidx.annotation.Keep
import com.lannotix.phoenix.components.ImageView

@Keep
class ErrorScreenPageView {
    /**
     * Only imageViewModel is required; the texts default to empty but may be null.
     */
    data class Model (
        val imageViewModel: ImageView.Model,
        val primaryText: String? = "",
        val secondaryText: String? = "",
        val actionButtonText: String? = ""
    )
}
