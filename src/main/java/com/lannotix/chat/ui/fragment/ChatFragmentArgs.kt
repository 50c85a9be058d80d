/*
 * Rebuilds the chat screen's navigation arguments from a Bundle, using the same key names that
 * ChatFragmentDirections.ActionChatFragmentSelf writes. channel_id is the only required key.
 * Missing optional keys fall back to null, false or an empty string, so a bundle holding only
 * channel_id still produces a complete object.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lannotix.chat.model.chat.cls.GroupChannel
import java.io.Serializable

data class ChatFragmentArgs(
  val channelId: String,
  val tabIndex : String?,
  val groupChannel: GroupChannel?,
  val isBirthdayToday: Boolean,
  val imageUri: String?,
  val textMessage: String?,
  val groupAutoJoin:Boolean,
  val openTransferPoints:Boolean
) : NavArgs {

  companion object {
    
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChatFragmentArgs {
      // Sets the class loader so that a Parcelable or Serializable GroupChannel stored in the
      // bundle can be unmarshalled when it is read.
      bundle.classLoader = ChatFragmentArgs::class.java.classLoader
      val __tabIndex : String?
      if (bundle.containsKey("tabIndex")) {
        __tabIndex = bundle.getString("tabIndex")
      } else {
        __tabIndex = null
      }
      val __groupChannel : GroupChannel?
      if (bundle.containsKey("group_channel")) {
        // The type check runs at read time. If GroupChannel is neither Parcelable nor
        // Serializable, a present group_channel key fails with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(GroupChannel::class.java) ||
            Serializable::class.java.isAssignableFrom(GroupChannel::class.java)) {
          // A key present with a null value yields null. A value of some other type throws
          // ClassCastException.
          __groupChannel = bundle.get("group_channel") as GroupChannel?
        } else {
          throw UnsupportedOperationException(GroupChannel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __groupChannel = null
      }
      // channel_id is checked only after tabIndex and group_channel have been read. A missing
      // channel_id throws the exception in the else branch.
      if (bundle.containsKey("channel_id")) {
        val __channelId : String?
        __channelId = bundle.getString("channel_id")
        // A present key holding null is rejected, because the channelId property is a non-null
        // String.
        if (__channelId == null) {
          throw IllegalArgumentException("Argument \"channel_id\" is marked as non-null but was passed a null value.")
        }
        val __isBirthdayToday : Boolean
        if (bundle.containsKey("isBirthdayToday")) {
          __isBirthdayToday = bundle.getBoolean("isBirthdayToday")
        } else {
          __isBirthdayToday = false
        }
        val __imageUri : String?
        if (bundle.containsKey("imageUri")) {
          __imageUri = bundle.getString("imageUri")
        } else {
          // A missing imageUri becomes an empty string, not null, matching the default in
          // actionChatFragmentSelf. A key that is present but holds null still gives null.
          __imageUri = ""
        }
        val __textMessage : String?
        if (bundle.containsKey("textMessage")) {
          __textMessage = bundle.getString("textMessage")
        } else {
          __textMessage = ""
        }
        val __groupAutoJoin : Boolean
        if (bundle.containsKey("groupAutoJoin")) {
          __groupAutoJoin = bundle.getBoolean("groupAutoJoin")
        } else {
          __groupAutoJoin = false
        }
        val __openTransferPoints : Boolean
        if (bundle.containsKey("openTransferPoints")) {
          __openTransferPoints = bundle.getBoolean("openTransferPoints")
        } else {
          __openTransferPoints = false
        }
        return ChatFragmentArgs(__channelId, __tabIndex, __groupChannel, __isBirthdayToday,
            __imageUri, __textMessage, __groupAutoJoin, __openTransferPoints)
      } else {
        throw IllegalArgumentException("Required argument \"channel_id\" is missing and does not have an android:defaultValue")
      }
    }
  }
}
