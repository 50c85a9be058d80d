/*
 * Builds the profile screen's navigation arguments from a Bundle. Required keys are checked before
 * their values are read, and a missing key or a null required value throws
 * IllegalArgumentException.
 */
package com.lannotix.account.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class PublicSocialProfileFragmentArgs(
    val loyaltyId: String,
    val nickname: String,
    val textMessage: String?,
    val imageUri: String?
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PublicSocialProfileFragmentArgs {
            // The class loader is set before any value is read, so the bundle unparcels with this
            // class's loader.
            bundle.setClassLoader(PublicSocialProfileFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("loyaltyId")) {
                throw IllegalArgumentException("Required argument \"loyaltyId\" is missing and does not have an android:defaultValue")
            }
            // A present key can still hold null, so this check gives a different error from the
            // missing-key check.
            val loyaltyId = bundle.getString("loyaltyId") ?: throw IllegalArgumentException("Argument \"loyaltyId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("nickname")) {
                throw IllegalArgumentException("Required argument \"nickname\" is missing and does not have an android:defaultValue")
            }
            val nickname = bundle.getString("nickname") ?: throw IllegalArgumentException("Argument \"nickname\" is marked as non-null but was passed a null value.")
            // The textMessage key must be present, but its value may be null.
            if (!bundle.containsKey("textMessage")) {
                throw IllegalArgumentException("Required argument \"textMessage\" is missing and does not have an android:defaultValue")
            }
            return PublicSocialProfileFragmentArgs(
                loyaltyId = loyaltyId,
                nickname = nickname,
                textMessage = bundle.getString("textMessage"),
                imageUri = if (bundle.containsKey("imageUri")) bundle.getString("imageUri") else null
            )
        }
    }
}
