/*
 * Reads the fragment's required group_link argument from a navigation Bundle. fromBundle sets the
 * bundle's class loader, then throws IllegalArgumentException when the key is absent or maps to
 * null, so any instance it returns holds a non-null groupLink.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class GroupChatQrCodeFragmentArgs(
    val groupLink: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroupChatQrCodeFragmentArgs {
            bundle.classLoader = GroupChatQrCodeFragmentArgs::class.java.classLoader
            // Nullable because getString can return null; the checks below narrow it before
            // construction.
            val __groupLink : String?
            if (bundle.containsKey("group_link")) {
                __groupLink = bundle.getString("group_link")
                if (__groupLink == null) {
                    throw IllegalArgumentException("Argument \"group_link\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"group_link\" is missing and does not have an android:defaultValue")
            }
            return GroupChatQrCodeFragmentArgs(__groupLink)
        }
    }
}
