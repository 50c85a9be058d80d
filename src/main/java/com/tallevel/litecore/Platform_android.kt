/*
 * Supplies the Android platform implementation as a fresh instance on each call.
 */
package com.tallevel.litecore

fun getPlatform(): Platform {
    return AndroidPlatform()
}
