/*
 * Holds the five navigation arguments for the request-OTP screen and rebuilds them from a Bundle.
 * fromBundle reads each key only if it is present; a missing object argument becomes null and a
 * missing flag becomes false. It then passes all five values to the constructor. equals, hashCode
 * and toString each cover all five fields in the same order, so two instances read from bundles
 * with the same contents compare equal.
 */
package com.lannotix.ui.sso

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lannotix.sso.otp.OtpModel
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform
import java.io.Serializable

/**
 * Implements NavArgs so the navigation library can pass these values to the screen. All five
 * properties are read-only, and any combination of nulls and flags is accepted without checks.
 */
class RequestOtpFragmentArgs(
    val otpModel: OtpModel?,
    val socialPlatform: SocialPlatform?,
    val startDestinationRequestOtp: Boolean,
    val isOldOtp: Boolean,
    val startForResult: Boolean
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestOtpFragmentArgs) return false
        if (otpModel != other.otpModel) return false
        if (socialPlatform != other.socialPlatform) return false
        if (startDestinationRequestOtp != other.startDestinationRequestOtp) return false
        if (isOldOtp != other.isOldOtp) return false
        if (startForResult != other.startForResult) return false
        return true
    }

    /**
     * Folds the fields together with the multiplier 31, and a null counts as 0. Kotlin booleans
     * hash to 1231 when true and 1237 when false. With null models and all flags false, the
     * running value goes 0, 0, 1237, 39584 and ends at 1228341.
     */
    override fun hashCode(): Int {
        var result = otpModel?.hashCode() ?: 0
        result = 31 * result + (socialPlatform?.hashCode() ?: 0)
        result = 31 * result + startDestinationRequestOtp.hashCode()
        result = 31 * result + isOldOtp.hashCode()
        result = 31 * result + startForResult.hashCode()
        return result
    }

    override fun toString(): String {
        return "RequestOtpFragmentArgs(otpModel=$otpModel, socialPlatform=$socialPlatform," +
                " startDestinationRequestOtp=$startDestinationRequestOtp," +
                " isOldOtp=$isOldOtp," +
                " startForResult=$startForResult" +
                ")"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): RequestOtpFragmentArgs {
            // Set before any read so that Parcelable values are unmarshalled with this class's
            // loader. Without it, custom classes may fail to load when the Bundle is unpacked.
            bundle.classLoader = RequestOtpFragmentArgs::class.java.classLoader
            val otpModel: OtpModel?
            otpModel = if (bundle.containsKey("otpModel")) {
                when {
                    // The type check runs only when the key exists. It throws
                    // UnsupportedOperationException if OtpModel is neither Parcelable nor
                    // Serializable. A key that is present but holds null yields null. A value of
                    // another type fails the cast with a ClassCastException.
                    Parcelable::class.java.isAssignableFrom(OtpModel::class.java) || Serializable::class.java.isAssignableFrom(
                        OtpModel::class.java
                    ) -> bundle.get("otpModel") as OtpModel?

                    else -> throw UnsupportedOperationException(OtpModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }

            val socialPlatform: SocialPlatform?
            socialPlatform = if (bundle.containsKey("socialPlatform")) {
                when {
                    Parcelable::class.java.isAssignableFrom(SocialPlatform::class.java) ||
                            Serializable::class.java.isAssignableFrom(SocialPlatform::class.java) ->
                        bundle.get("socialPlatform") as SocialPlatform?

                    else -> throw UnsupportedOperationException(SocialPlatform::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            val startDestinationRequestOtp: Boolean
            // A missing key gives false, so an empty Bundle yields null, null, false, false and
            // false.
            startDestinationRequestOtp = if (bundle.containsKey("startDestinationRequestOtp")) {
                bundle.getBoolean("startDestinationRequestOtp")
            } else false

            val isOldOtp: Boolean
            isOldOtp = if (bundle.containsKey("isOldOtp")) {
                bundle.getBoolean("isOldOtp")
            } else false

            val startForResult: Boolean
            startForResult = if (bundle.containsKey("startForResult")) {
                bundle.getBoolean("startForResult")
            } else false

            return RequestOtpFragmentArgs(
                otpModel = otpModel,
                socialPlatform = socialPlatform,
                startDestinationRequestOtp = startDestinationRequestOtp,
                isOldOtp = isOldOtp,
                startForResult = startForResult
            )
        }
    }
}
