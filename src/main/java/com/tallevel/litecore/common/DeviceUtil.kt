/*
 * Declares the device identity and OS version values that a platform must provide.
 */
package com.tallevel.litecore.common

interface DeviceUtil {
    val deviceID: String
    val osApiLevel: Int?
    val osVersion: String
}
