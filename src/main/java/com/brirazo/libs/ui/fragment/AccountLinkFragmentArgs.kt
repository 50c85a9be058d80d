/*
 * Holds the typed arguments for the account-link screen and rebuilds them from a Bundle.
 * `fromBundle` reads each key on its own: a missing key gives null, except `showBackButton`, which
 * falls back to false. The keys mix snake_case and camelCase and must match exactly what the
 * sender writes. For example, "mobile_number" and "recovery_code" are the same keys the navigation
 * directions write.
 */
package com.brirazo.libs.ui.fragment

import android.os.Bundle

import androidx.navigation.NavArgs

import com.brirazo.libs.utils.StyleRange

import kotlin.jvm.JvmStatic

/**
 * As a data class with an Array property, equals and hashCode compare textHelperStyleRanges by
 * array reference, not by content.
 */
data class AccountLinkFragmentArgs(
  val actionType: String?,
  val mobileNumber: String?,
  val recoveryCode: String?,
  val title: String?,
  val subTitle: String?,
  val description: String?,
  val btnOneText: String?,
  val btnTwoText: String?,
  val showBackButton: Boolean,
  val textHelperStyleRanges: Array<StyleRange>?,
  val imageId: String?,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AccountLinkFragmentArgs {
      // The class loader must be set before any read so the parcelable StyleRange elements can be
      // unmarshalled.
      bundle.setClassLoader(AccountLinkFragmentArgs::class.java.classLoader)
      val __actionType : String?
      if (bundle.containsKey("action_type")) {
        // A key that is present but holds null also yields null, so for strings containsKey only
        // makes the absent case explicit.
        __actionType = bundle.getString("action_type")
      } else {
        __actionType = null
      }
      val __mobileNumber : String?
      if (bundle.containsKey("mobile_number")) {
        __mobileNumber = bundle.getString("mobile_number")
      } else {
        __mobileNumber = null
      }
      val __recoveryCode : String?
      if (bundle.containsKey("recovery_code")) {
        __recoveryCode = bundle.getString("recovery_code")
      } else {
        __recoveryCode = null
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        __title = null
      }
      val __subTitle : String?
      if (bundle.containsKey("subTitle")) {
        __subTitle = bundle.getString("subTitle")
      } else {
        __subTitle = null
      }
      val __description : String?
      if (bundle.containsKey("description")) {
        __description = bundle.getString("description")
      } else {
        __description = null
      }
      val __btnOneText : String?
      if (bundle.containsKey("btnOneText")) {
        __btnOneText = bundle.getString("btnOneText")
      } else {
        __btnOneText = null
      }
      val __btnTwoText : String?
      if (bundle.containsKey("btnTwoText")) {
        __btnTwoText = bundle.getString("btnTwoText")
      } else {
        __btnTwoText = null
      }
      val __showBackButton : Boolean
      // The Boolean is the only non-nullable argument, so an absent key needs a concrete default.
      if (bundle.containsKey("showBackButton")) {
        __showBackButton = bundle.getBoolean("showBackButton")
      } else {
        __showBackButton = false
      }
      val __textHelperStyleRanges : Array<StyleRange>?
      if (bundle.containsKey("textHelperStyleRanges")) {
        // getParcelableArray returns an array of Parcelable, so each element is cast to StyleRange
        // and the results are copied into a typed array; an element of another type throws
        // ClassCastException.
        __textHelperStyleRanges = bundle.getParcelableArray("textHelperStyleRanges")?.map { it as StyleRange }?.toTypedArray()
      } else {
        __textHelperStyleRanges = null
      }
      val __imageId : String?
      if (bundle.containsKey("image_id")) {
        __imageId = bundle.getString("image_id")
      } else {
        __imageId = null
      }
      // The arguments are positional and must follow the constructor's declaration order.
      return AccountLinkFragmentArgs(__actionType, __mobileNumber, __recoveryCode, __title,
          __subTitle, __description, __btnOneText, __btnTwoText, __showBackButton,
          __textHelperStyleRanges, __imageId)
    }
  }
}
