/*
 * Declares the contract for turning raw bytes into Base64 text.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.common.base64

public interface IVBBase64 {

    public fun encodeBase64(byteArray: ByteArray): String
}
