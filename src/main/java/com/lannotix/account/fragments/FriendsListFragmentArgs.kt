/*
 * Holds the optional image URI and text message arguments for the friends list screen, read from a
 * navigation bundle by fromBundle.
 */
package com.lannotix.account.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class FriendsListFragmentArgs(
    val imageUri: String? = "",
    val textMessage: String? = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FriendsListFragmentArgs {
            bundle.classLoader = FriendsListFragmentArgs::class.java.classLoader
            val __imageUri : String?
            __imageUri = if (bundle.containsKey("imageUri")) {
                bundle.getString("imageUri")
            } else {
                ""
            }
            val __textMessage : String?
            __textMessage = if (bundle.containsKey("textMessage")) {
                bundle.getString("textMessage")
            } else {
                ""
            }
            return FriendsListFragmentArgs(__imageUri, __textMessage)
        }
    }
}
