/*
 * Builds a new game snack MiniApp with id 2 on each call. Its titles, its single age permission
 * text and its terms are read from the given context's string resources.
 */
package com.lannotix.miniapps

import android.content.Context
import com.lannotix.miniapps.ui.naluri.MiniApp
import com.lannotix.miniapps.ui.naluri.Permission

object MiniAppHelper {
    fun getGameSnacksMiniApp(context: Context): MiniApp =
        MiniApp(id = 2,
            toolbarTitle = context.getString(R.string.mini_apps_game_snacks_toolbar),
            title = context.getString(R.string.mini_apps_game_snacks_you_have_to_be),
            permissions = listOf(
                Permission(
                    R.drawable.ic_person,
                    context.getString(R.string.mini_apps_game_snacks_thirteen_years_old)),
            ),
            icon = R.drawable.ic_game_snack, name = "game snack",
            tnc = context.getString(R.string.mini_apps_game_snacks_tnc),
        )
}
