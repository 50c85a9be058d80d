/*
 * Chained setup, then one check: with wraps a non-null context, addPackageName and setDebug return
 * the same instance so calls can chain, and detect tests build properties and each listed package.
 * It reports an emulator if either test matches. The list and flag are plain mutable fields, so
 * setup should finish before detect runs.
 */
package com.lannotix.core

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import timber.log.Timber

/**
 * Tells whether the app runs on an emulator: the build properties that emulator images report,
 * or an installed package of a known emulator (added with [addPackageName]).
 */
class EmulatorDetector private constructor(private val context: Context) {

    /**
     * Kept in insertion order; a duplicate only repeats a lookup.
     */
    private val packageNames = mutableListOf<String>()
    private var debug = false

    fun addPackageName(packageName: String): EmulatorDetector {
        packageNames.add(packageName)
        return this
    }

    fun setDebug(debug: Boolean): EmulatorDetector {
        this.debug = debug
        return this
    }

    fun detect(): Boolean {
        val byBuild = Build.FINGERPRINT.startsWith("generic") ||
            Build.FINGERPRINT.startsWith("unknown") ||
            Build.MODEL.contains("google_sdk") ||
            Build.MODEL.contains("Emulator") ||
            Build.MODEL.contains("Android SDK built for") ||
            Build.MANUFACTURER.contains("Genymotion") ||
            (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
            Build.PRODUCT == "google_sdk" ||
            Build.HARDWARE == "goldfish" ||
            Build.HARDWARE == "ranchu"
        // Runs even when byBuild is already true; any stops at the first installed package, and
        // NameNotFoundException counts as not installed.
        val byPackage = packageNames.any { name ->
            try {
                context.packageManager.getPackageInfo(name, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
        if (debug) Timber.d("EmulatorDetector build=$byBuild package=$byPackage")
        return byBuild || byPackage
    }

    companion object {
        /**
         * A null context yields null, not a detector.
         */
        @JvmStatic
        fun with(context: Context?): EmulatorDetector? = context?.let { EmulatorDetector(it) }
    }
}
