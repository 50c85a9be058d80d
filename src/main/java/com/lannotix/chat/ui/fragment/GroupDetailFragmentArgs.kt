/*
 * Reads the required channel_id argument from a navigation Bundle. fromBundle sets the bundle's
 * class loader, then throws IllegalArgumentException when the key is missing or holds null, so any
 * instance it returns carries a non-null channelId.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class GroupDetailFragmentArgs(
    val channelId: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroupDetailFragmentArgs {
            bundle.classLoader = GroupDetailFragmentArgs::class.java.classLoader
            // Nullable because getString can return null; it is checked before the instance is
            // built.
            val __channelId : String?
            if (bundle.containsKey("channel_id")) {
                __channelId = bundle.getString("channel_id")
                if (__channelId == null) {
                    throw IllegalArgumentException("Argument \"channel_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"channel_id\" is missing and does not have an android:defaultValue")
            }
            return GroupDetailFragmentArgs(__channelId)
        }
    }
}
