/*
 * Converts a seconds value held in a Float into whole milliseconds.
 */
@file:JvmName("FloatKt")

package com.tallenix.mobileid.sdk.services.mobile.api.common.extension

public fun Float.toMillis(): Long {
    // The value is scaled before truncating toward zero, so 1.5f gives 1500 and 0.0004f gives 0.
    return (this * 1000).toLong()
}
