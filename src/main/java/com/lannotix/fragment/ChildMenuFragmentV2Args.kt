/*
 * Rebuilds the child menu arguments from a navigation bundle, and fails when either entry is
 * absent.
 */
package com.lannotix.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import com.lannotix.core.holder.ConstantHolder

/**
 * The arguments that MainFragmentDirections.ActionMainFragmentToChildMenuFragmentV2 puts in the
 * bundle: the screen's title and which menu it lists.
 */
data class ChildMenuFragmentV2Args(
    val title: String,
    val type: ConstantHolder.MENU_ITEM_TYPE
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChildMenuFragmentV2Args {
            // Lets getSerializable resolve the enum class with this class's loader when the bundle
            // is unparcelled.
            bundle.classLoader = ChildMenuFragmentV2Args::class.java.classLoader
            val title = requireNotNull(bundle.getString("title")) { "Argument \"title\" is missing" }
            // A missing key throws IllegalArgumentException with the message below, while a value
            // of another type fails the cast with ClassCastException instead.
            val type = requireNotNull(bundle.getSerializable("type") as ConstantHolder.MENU_ITEM_TYPE?) {
                "Argument \"type\" is missing"
            }
            return ChildMenuFragmentV2Args(title, type)
        }
    }
}
