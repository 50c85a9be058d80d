/*
 * Holds a wallet response's first fold and trace id, with a mutable id kept outside the
 * constructor.
 */
package com.lannotix.wallet.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class WalletResponse(
    var firstFold: WalletFirstFold? = null,
    var xcstraceId: String? = null
) {
    /**
     * Because id is outside the primary constructor, it is left out of equals, hashCode, toString
     * and copy.
     */
    var id: Int = 0
}
