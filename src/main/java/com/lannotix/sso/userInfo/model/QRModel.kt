/*
 * Holds three nullable strings, which QRModelJsonAdapter reads and writes as JSON.
 */
package com.lannotix.sso.userInfo.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class QRModel {
    var qrString: String? = null
    var encryptedQRString: String? = null
    var cId: String? = null
}
