/*
 * Provides the Android AES implementation as a new instance per call.
 */
package com.tallevel.litecore.common.crypto

fun getCryptoPlatform(): CryptoPlatform {
    return AndroidCrypto()
}
