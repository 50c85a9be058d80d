/*
 * Implements that Base64 contract by delegating to the core `toBase64String` byte-array extension.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.common.base64

import com.tallenix.mobileid.core.utils.toBase64String

public class VBBase64 : IVBBase64 {

    // region IVBBase64

    override fun encodeBase64(byteArray: ByteArray): String {
        return byteArray.toBase64String()
    }

    // endregion
}
