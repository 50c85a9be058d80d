/*
 * Holds the recipient id and channel URL for ChatSendPointsDialogFragment and rebuilds them from a
 * navigation Bundle.
 */
package com.lannotix.chat.ui.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of [ChatSendPointsDialogFragment].
 */
data class ChatSendPointsDialogFragmentArgs(
    val recipientMemberId: String,
    val channelUrl: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChatSendPointsDialogFragmentArgs {
      // Set before any key is read so the bundle unparcels with this class's loader.
      bundle.classLoader = ChatSendPointsDialogFragmentArgs::class.java.classLoader
      val __recipientMemberId : String?
      if (bundle.containsKey("recipientMemberId")) {
        __recipientMemberId = bundle.getString("recipientMemberId")
        // A recipientMemberId key that is present but holds null is rejected, since the field is
        // non-null.
        if (__recipientMemberId == null) {
          throw IllegalArgumentException("Argument \"recipientMemberId\" is marked as non-null but was passed a null value.")
        }
      }
      else {
        throw IllegalArgumentException("Required argument \"recipientMemberId\" is missing and does not have an android:defaultValue")
      }
      val __channelUrl : String?
      if (bundle.containsKey("channelUrl")) {
        // A null value is accepted here, but a missing key still throws below even though the type
        // is nullable.
        __channelUrl = bundle.getString("channelUrl")
      }
      else {
        throw IllegalArgumentException("Required argument \"channelUrl\" is missing and does not have an android:defaultValue")
      }
      return ChatSendPointsDialogFragmentArgs(__recipientMemberId, __channelUrl)
    }
  }
}
