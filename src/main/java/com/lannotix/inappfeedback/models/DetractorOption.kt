/*
 * Data holder pairing an option identifier with whether it is selected.
 */
package com.lannotix.inappfeedback.models

import androidx.annotation.Keep

@Keep
data class DetractorOption(
    var optionId: String,
    var selected: Boolean = false
)
