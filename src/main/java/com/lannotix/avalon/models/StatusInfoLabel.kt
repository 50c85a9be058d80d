/*
 * The label styles a StatusInfo can carry, serialized by constant name.
 */
package com.lannotix.avalon.models

enum class StatusInfoLabel {
    TonedSuccess,
    TonedMedium,
    TonedHigh,
    TonedLow,
    Filled
}
