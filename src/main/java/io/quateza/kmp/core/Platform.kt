/*
 * Describes the Android runtime to the clients: the name carries the SDK level, and the user agent
 * is the JVM's http.agent property, falling back to the OS release.
 */
package io.quateza.kmp.core

import android.os.Build

interface Platform {
    val name: String
    val type: Type
    val userAgent: String

    enum class Type { ANDROID, IOS }
}

class AndroidPlatform : Platform {
    override val name: String = "Android ${Build.VERSION.SDK_INT}"
    override val type: Platform.Type = Platform.Type.ANDROID
    override val userAgent: String = System.getProperty("http.agent") ?: "Android ${Build.VERSION.RELEASE}"
}

fun getPlatform(): Platform = platform
