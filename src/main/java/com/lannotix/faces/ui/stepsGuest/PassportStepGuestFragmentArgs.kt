/*
 * Holds the guest passport step's two boolean navigation arguments and rebuilds them from a
 * Bundle, treating a missing key as false. Equality, hashing and the text form all use both flags.
 */
package com.lannotix.faces.ui.stepsGuest

import android.os.Bundle
import androidx.navigation.NavArgs

class PassportStepGuestFragmentArgs(
    public val fromCamera: Boolean,
    public val scanAgain: Boolean
) : NavArgs {
    /**
     * Two instances are equal only when both fromCamera and scanAgain match.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is PassportStepGuestFragmentArgs) return false
        if(this.fromCamera != other.fromCamera) return false
        if(this.scanAgain != other.scanAgain) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines both flags; for example fromCamera=true and scanAgain=false give 31 * 1231 +
        // 1237 = 39398.
        var result = this.fromCamera.hashCode()
        result = 31 * result + this.scanAgain.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder("PassportStepGuestFragmentArgs(")
        builder.append("fromCamera=")
        builder.append(this.fromCamera)
        builder.append(", ")
        builder.append("scanAgain=")
        builder.append(this.scanAgain)
        builder.append(")")
        return builder.toString()
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PassportStepGuestFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = PassportStepGuestFragmentArgs::class.java.classLoader
            val __fromCamera : Boolean
            // Each key is checked separately, so an empty bundle yields fromCamera=false and
            // scanAgain=false.
            if(bundle.containsKey("fromCamera")) {
                __fromCamera = bundle.getBoolean("fromCamera")
            } else {
                __fromCamera = false
            }
            val __scanAgain : Boolean
            if(bundle.containsKey("scanAgain")) {
                __scanAgain = bundle.getBoolean("scanAgain")
            } else {
                __scanAgain = false
            }
            return PassportStepGuestFragmentArgs(__fromCamera, __scanAgain)
        }
    }
}
