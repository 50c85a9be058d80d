package com.tallevel.litecore

actual fun getPlatform(): Platform {
    return AndroidPlatform()
}
