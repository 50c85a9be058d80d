/*
 * Carries three nullable outcome flags that start as null, so an unset result stays distinct from
 * false.
 */
package com.lannotix.wallet.data

import androidx.annotation.Keep

@Keep
data class ValidatePinData(
    var isPinValidated: Boolean? = null,
    var isMobileNumberSuccessfullyUpdated: Boolean? = null,
    var isCDCVMPinChangedSuccessfully : Boolean? = null
) {
    /**
     * Lists all three flags in declaration order.
     */
    override fun toString(): String {
        return "ValidatePinData(isPinValidated=$isPinValidated, " +
                "isMobileNumberSuccessfullyUpdated=$isMobileNumberSuccessfullyUpdated, " +
                "isCDCVMPinChangedSuccessfully=$isCDCVMPinChangedSuccessfully)"
    }
}
