package com.lannotix.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import com.lannotix.core.holder.ConstantHolder

/**
 * The arguments that the actions to the child menu (MainFragmentDirections, LoginFragmentDirections,
 * SignUpFragmentDirections) put in the bundle: the screen's title and which menu it lists.
 */
data class ChildMenuFragmentArgs(
    val title: String,
    val type: ConstantHolder.MENU_ITEM_TYPE
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChildMenuFragmentArgs {
            bundle.classLoader = ChildMenuFragmentArgs::class.java.classLoader
            val title = requireNotNull(bundle.getString("title")) { "Argument \"title\" is missing" }
            val type = requireNotNull(bundle.getSerializable("type") as ConstantHolder.MENU_ITEM_TYPE?) {
                "Argument \"type\" is missing"
            }
            return ChildMenuFragmentArgs(title, type)
        }
    }
}
