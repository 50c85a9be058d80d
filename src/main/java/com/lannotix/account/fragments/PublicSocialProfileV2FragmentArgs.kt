/*
 * Turns a navigation Bundle back into the four public profile arguments. It checks each key in
 * declaration order and throws IllegalArgumentException at the first one that fails.
 */
package com.lannotix.account.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

public data class PublicSocialProfileV2FragmentArgs(
  public val loyaltyId: String,
  public val nickname: String,
  public val textMessage: String?,
  public val imageUri: String?
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PublicSocialProfileV2FragmentArgs {
      bundle.setClassLoader(PublicSocialProfileV2FragmentArgs::class.java.getClassLoader())
      // loyaltyId and nickname must both be present and non-null. For example, a bundle whose
      // loyaltyId is null fails here, before nickname is looked at.
      val __loyaltyId : String?
      if (bundle.containsKey("loyaltyId")) {
        __loyaltyId = bundle.getString("loyaltyId")
        if (__loyaltyId == null) {
          throw IllegalArgumentException("Argument \"loyaltyId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"loyaltyId\" is missing and does not have an android:defaultValue")
      }
      val __nickname : String?
      if (bundle.containsKey("nickname")) {
        __nickname = bundle.getString("nickname")
        if (__nickname == null) {
          throw IllegalArgumentException("Argument \"nickname\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"nickname\" is missing and does not have an android:defaultValue")
      }
      // textMessage is nullable yet still required: the key must exist, but a stored null is
      // accepted. This is the case when ActionToPublicSocialProfileV2Fragment writes a null
      // message.
      val __textMessage : String?
      if (bundle.containsKey("textMessage")) {
        __textMessage = bundle.getString("textMessage")
      } else {
        throw IllegalArgumentException("Required argument \"textMessage\" is missing and does not have an android:defaultValue")
      }
      // imageUri is the only optional argument and defaults to null when its key is absent.
      val __imageUri : String?
      if (bundle.containsKey("imageUri")) {
        __imageUri = bundle.getString("imageUri")
      } else {
        __imageUri = null
      }
      return PublicSocialProfileV2FragmentArgs(__loyaltyId, __nickname, __textMessage, __imageUri)
    }
  }
}
