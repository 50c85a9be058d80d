/*
 * Declares the platform hook that encrypts bytes with AES under a given key and IV.
 */
package com.tallevel.litecore.common.crypto

interface CryptoPlatform {
    fun aesEncryption(shareKey: ByteArray, iv: ByteArray, payload: ByteArray): ByteArray
}
