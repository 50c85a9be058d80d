/*
 * Reports the fixed platform name "android" for the Android target.
 */
package com.tallevel.litecore

class AndroidPlatform : Platform {
    override val name: String = "android"
}
