/*
 * Immutable snapshot of account-screen content: a load state plus optional profile, shortcuts,
 * subscriptions, menu items, static items and life profile, each defaulting to null so that any
 * subset can be absent.
 */
package com.lannotix.account.models

import androidx.annotation.Keep
import com.lannotix.account.ui.Item
import com.lannotix.account.ui.Model
import com.lannotix.account.ui.Shortcuts
import com.lannotix.account.ui.StaticItem
import com.lannotix.account.ui.Subscriptions
import com.lannotix.sso.account.models.LifeProfile
import com.lannotix.sso.account.models.State
import kotlinx.collections.immutable.ImmutableList

@Keep
data class AccountData(
    val state: State? = null,
    val userProfile: Model? = null,
    val shortcutList: ImmutableList<Shortcuts.Model>? = null,
    val subscriptions: Subscriptions.SubscriptionsData? = null,
    val menuList: ImmutableList<Item>? = null,
    val staticItems: ImmutableList<StaticItem>? = null,
    val lifeProfile: LifeProfile? = null
)
