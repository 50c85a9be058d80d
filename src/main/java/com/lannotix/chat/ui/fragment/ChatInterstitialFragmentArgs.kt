/*
 * Holds the two required string arguments, a receiver id and a receiver name, and rebuilds them
 * from a Bundle through fromBundle. fromBundle reads the keys "receiver_id" and "receiver_name" in
 * that order and throws IllegalArgumentException as soon as one is absent or holds null. equals,
 * hashCode and toString all work over both fields, so two instances built from the same strings
 * compare equal.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

class ChatInterstitialFragmentArgs(
    public val receiverId: String,
    public val receiverName: String
) : NavArgs {

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes means an instance of a subclass is never equal to an instance of
        // this class.
        if (other == null || this::class != other::class) return false

        other as ChatInterstitialFragmentArgs

        if (receiverId != other.receiverId) return false
        if (receiverName != other.receiverName) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = receiverId.hashCode()
        // The 31 multiplier makes field order matter, so swapping the id and name values changes
        // the hash.
        result = 31 * result + receiverName.hashCode()
        return result
    }

    public override fun toString(): String =
            "ChatInterstitialFragmentArgs(receiverId=" + receiverId + ", receiverName=" + receiverName + ")"

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ChatInterstitialFragmentArgs {
            // The class loader is set before any value is read, so unparcelling resolves classes
            // against this class's loader.
            bundle.setClassLoader(ChatInterstitialFragmentArgs::class.java.classLoader)
            val __receiverId : String?
            if (bundle.containsKey("receiver_id")) {
                __receiverId = bundle.getString("receiver_id")
                if (__receiverId == null) {
                    throw IllegalArgumentException("Argument \"receiver_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"receiver_id\" is missing and does not have an android:defaultValue")
            }
            val __receiverName : String?
            if (bundle.containsKey("receiver_name")) {
                __receiverName = bundle.getString("receiver_name")
                if (__receiverName == null) {
                    throw IllegalArgumentException("Argument \"receiver_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"receiver_name\" is missing and does not have an android:defaultValue")
            }
            return ChatInterstitialFragmentArgs(__receiverId, __receiverName)
        }
    }
}
