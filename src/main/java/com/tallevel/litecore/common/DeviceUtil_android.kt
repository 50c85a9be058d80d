package com.tallevel.litecore.common

actual fun getDeviceUtil(): DeviceUtil {
    return AndroidDeviceUtil
}
