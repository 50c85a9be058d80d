/*
 * Holds the eight navigation arguments of the login screen and rebuilds them from a Bundle.
 * fromBundle reads each key on its own and falls back to false, null or 0 when a key is missing,
 * so an empty Bundle gives an all-default instance. equals, hashCode and toString all cover the
 * same eight properties in the same order. As a result, two instances read from Bundles with
 * matching values compare equal and hash alike.
 */
package com.lannotix.ui.sso

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lannotix.sso.otp.OtpModel
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform
import java.io.Serializable

/**
 * Values are fixed at construction. The nullable otpModel and socialPlatform are null whenever the
 * Bundle lacked their keys.
 */
class LoginFragmentArgs(
    val startDestinationSignUp: Boolean, val isAfterSignUp: Boolean,
    val otpModel: OtpModel?, val socialPlatform: SocialPlatform?,
    val startForResult: Boolean, val fromSplash: Boolean,
    val fromAccount: Boolean, val otpRateLimit: Int
) : NavArgs {

    /**
     * Compares every property in declaration order and stops at the first mismatch. The nullable
     * fields use ==, so two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginFragmentArgs) return false
        if (startDestinationSignUp != other.startDestinationSignUp) return false
        if (isAfterSignUp != other.isAfterSignUp) return false
        if (otpModel != other.otpModel) return false
        if (socialPlatform != other.socialPlatform) return false
        if (startForResult != other.startForResult) return false
        if (fromSplash != other.fromSplash) return false
        if (fromAccount != other.fromAccount) return false
        if (otpRateLimit != other.otpRateLimit) return false
        return true
    }

    /**
     * Folds each property in with the usual multiply-by-31 step, so the result depends on field
     * order. A null otpModel or socialPlatform adds 0 at its step.
     */
    override fun hashCode(): Int {
        var result = startDestinationSignUp.hashCode()
        result = 31 * result + isAfterSignUp.hashCode()
        result = 31 * result + (otpModel?.hashCode() ?: 0)
        result = 31 * result + (socialPlatform?.hashCode() ?: 0)
        result = 31 * result + startForResult.hashCode()
        result = 31 * result + fromSplash.hashCode()
        result = 31 * result + fromAccount.hashCode()
        result = 31 * result + otpRateLimit.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoginFragmentArgs(startDestinationSignUp=$startDestinationSignUp, isAfterSignUp=$isAfterSignUp, otpModel=$otpModel," +
                " socialPlatform=$socialPlatform, startForResult=$startForResult, fromSplash=$fromSplash, fromAccount=$fromAccount," +
                " otpRateLimit=$otpRateLimit)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // The Bundle needs this class loader before the typed reads below, so that it can
            // unmarshal app-defined Parcelable or Serializable values such as OtpModel.
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            val __startDestinationSignUp: Boolean
            if (bundle.containsKey("startDestinationSignUp")) {
                __startDestinationSignUp = bundle.getBoolean("startDestinationSignUp")
            } else {
                __startDestinationSignUp = false
            }
            val __isAfterSignUp: Boolean
            if (bundle.containsKey("isAfterSignUp")) {
                __isAfterSignUp = bundle.getBoolean("isAfterSignUp")
            } else {
                __isAfterSignUp = false
            }
            val __otpModel : OtpModel?
            if (bundle.containsKey("otpModel")) {
                // The value is read only if OtpModel is Parcelable or Serializable. Otherwise a
                // present key raises UnsupportedOperationException instead of returning null.
                if (Parcelable::class.java.isAssignableFrom(OtpModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(OtpModel::class.java)) {
                    // The cast to a nullable type lets a stored null through as null. A stored
                    // value of another type throws ClassCastException here.
                    __otpModel = bundle.get("otpModel") as OtpModel?
                } else {
                    throw UnsupportedOperationException(OtpModel::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __otpModel = null
            }
            val __socialPlatform: SocialPlatform?
            if (bundle.containsKey("socialPlatform")) {
                // Same rule as for otpModel: a present key with a type that is neither Parcelable
                // nor Serializable throws instead of defaulting.
                if (Parcelable::class.java.isAssignableFrom(SocialPlatform::class.java) ||
                    Serializable::class.java.isAssignableFrom(SocialPlatform::class.java)) {
                    __socialPlatform = bundle.get("socialPlatform") as SocialPlatform?
                } else {
                    throw UnsupportedOperationException(SocialPlatform::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __socialPlatform = null
            }
            val __startForResult: Boolean
            if (bundle.containsKey("startForResult")) {
                __startForResult = bundle.getBoolean("startForResult")
            } else {
                __startForResult = false
            }
            val __fromSplash: Boolean
            if (bundle.containsKey("fromSplash")) {
                __fromSplash = bundle.getBoolean("fromSplash")
            } else {
                __fromSplash = false
            }
            val __fromAccount : Boolean
            if (bundle.containsKey("fromAccount")) {
                __fromAccount = bundle.getBoolean("fromAccount")
            } else {
                __fromAccount = false
            }
            val __otpRateLimit: Int
            // A missing key gives 0 rather than an error, so callers cannot tell an absent limit
            // from an explicit 0.
            if (bundle.containsKey("otpRateLimit")) {
                __otpRateLimit = bundle.getInt("otpRateLimit")
            } else {
                __otpRateLimit = 0
            }
            return LoginFragmentArgs(__startDestinationSignUp, __isAfterSignUp, __otpModel, __socialPlatform, __startForResult, __fromSplash, __fromAccount, __otpRateLimit)
        }
    }
}
