package io.quateza.kmp.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import java.security.MessageDigest

/** The platform side of the KMP clients: the application context and what only the OS can answer. */
class CoreClient(context: Context) {

    init {
        Companion.context = context.applicationContext ?: context
    }

    /**
     * Whether [packageName] is installed and, when [fingerprint] is given, signed with the
     * certificate of that SHA-256 fingerprint ("AB:CD:..").
     */
    @Suppress("DEPRECATION")
    @SuppressLint("PackageManagerGetSignatures")
    fun isAppInstalled(packageName: String, fingerprint: String): Boolean {
        val info = try {
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
        if (fingerprint.isBlank()) return true
        return info.signatures.orEmpty().any { signature ->
            MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())
                .joinToString(":") { "%02X".format(it) }
                .equals(fingerprint, ignoreCase = true)
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
            internal set

        /** Turns on the clients' debug log. */
        fun debugLogger() {
            Log.debugEnabled = true
        }
    }
}
