/*
 * Builds the ordered list of account menu options for a screen, choosing entries from feature
 * flags, passkey support and the account's login type. Sign-out is always present, and each
 * optional entry is inserted at a fixed index in front of it. With every option enabled the order
 * becomes change password, passkeys, delete account, sign out.
 */
@file:JvmName("MenuOptionKt")

package com.lannotix.sso.account.delete.models

import android.content.Context

import com.lannotix.core.CoreManager
import com.lannotix.sso.R
import com.lannotix.sso.account.delete.isAllowedLoginTypeForAccountDeletion
import com.lannotix.sso.account.view.ProfileInfoFragment

import io.quateza.android.getRemoteString

import java.util.ArrayList

fun menuOptionList(ctx: Context?, createdBySocial: String?): ArrayList<MenuOption> {
    // With no context there are no strings to load, so the caller gets an empty list.
    ctx ?: return arrayListOf()

    var menuList = arrayListOf(
        MenuOption(
            title = ctx.getString(R.string.sc_sign_out),
            description = ctx.getString(R.string.sc_sign_out_description),
            type = MenuOptionTypes.LOGOUT, false
        )
    )

    if(CoreManager.isFlagEnabled("enable_change_password")) {
        menuList.add(
            0, MenuOption(
                title = ctx.getString(R.string.sc_title_change_password),
                description = ctx.getString(R.string.title_change_your_password),
                type = MenuOptionTypes.CHANGE_PASSWORD
            )
        )
    }

    if(ProfileInfoFragment.ssoBridge?.isPasskeyEnabled() == true) {
        // Index 1 is always valid here because the list already holds at least sign-out, so
        // passkeys lands after change password when that is present.
        menuList.add(
            1, MenuOption(
                title = ctx.getRemoteString(R.string.account_security_connections_text_passkeys),
                description = ctx.getRemoteString(R.string.account_security_connections_text_passkeys_description),
                type = MenuOptionTypes.PASSKEYS
            )
        )
    }

    //add Delete account option if it is allowed by flag and login type.
    if(
        CoreManager.isFlagEnabled("enable_account_deletion") &&
        isAllowedLoginTypeForAccountDeletion(createdBySocial)
    ) {
        // minOf keeps the index within bounds. With only sign-out in the list (size 1) it inserts
        // at 1, after sign-out; with three entries it inserts at 2, before sign-out.
        menuList.add(
            minOf(2, menuList.size), MenuOption(
                title = ctx.getString(R.string.sc_delete_account),
                description = ctx.getString(R.string.sc_delete_account_description),
                type = MenuOptionTypes.DELETE_ACCOUNT
            )
        )
    }
    return menuList
}
