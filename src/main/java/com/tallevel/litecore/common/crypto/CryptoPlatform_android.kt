package com.tallevel.litecore.common.crypto

actual fun getCryptoPlatform(): CryptoPlatform {
    return AndroidCrypto()
}
