/*
 * Carries the secondsLeft argument for the rate-limit screen. fromBundle reads it and uses 0 when
 * the key is absent.
 */
package com.lannotix.ui.sso

import android.os.Bundle
import androidx.navigation.NavArgs

class OtpRateLimitFragmentArgs(val secondsLeft: Int) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtpRateLimitFragmentArgs) return false
        if (secondsLeft != other.secondsLeft) return false
        return true
    }

    /**
     * The hash is simply secondsLeft, which is consistent with equals comparing only that field.
     */
    override fun hashCode(): Int {
        var result = secondsLeft
        return result
    }

    override fun toString(): String {
        return "OtpRateLimitFragmentArgs(secondsLeft=$secondsLeft)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpRateLimitFragmentArgs {
            bundle.classLoader = OtpRateLimitFragmentArgs::class.java.classLoader
            val __secondsLeft: Int
            if (bundle.containsKey("secondsLeft")) {
                // Any stored Int is accepted, including 0 or negative values.
                __secondsLeft = bundle.getInt("secondsLeft")
            } else {
                __secondsLeft = 0
            }
            return OtpRateLimitFragmentArgs(__secondsLeft)
        }
    }
}
