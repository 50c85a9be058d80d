/*
 * Returns the single Android device utility object as the DeviceUtil implementation.
 */
package com.tallevel.litecore.common

fun getDeviceUtil(): DeviceUtil {
    return AndroidDeviceUtil
}
