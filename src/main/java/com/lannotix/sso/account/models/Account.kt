/*
 * Account gathers one user's profile, contacts, payments, credits, menu, stickers and rewards data
 * into one JSON-serializable model. The companion builds a starting instance from only an ID,
 * using default-constructed nested objects and empty lists.
 */
package com.lannotix.sso.account.models

import androidx.annotation.Keep
import com.lannotix.sso.menu.dao.model.menu.Menus
import com.lannotix.sso.remote.rewards.models.MemberProfileResponse
import com.lannotix.sso.remote.rewards.models.RewardsGoalTrackerResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Account(
    val ssoId: String = "",
    var info: UserInfo,
    var solleBex: SolleBex,
    var familyFriends: List<FamilyFriends>,
    var addresses: List<Address>,
    var bigPays: List<BriraZo>,
    val boardingPasses: List<BoardingPass>,
    val contactInformation: ContactInformation,
    val credits: List<Credit>,
    var creditBalance: CreditAccountBalanceResponse,
    var lifeProfile: LifeProfile,
    var menu: Menus,
    var recentStickers: List<Sticker>,
    var memberTier: MemberProfileResponse,
    var rewardsGoalPoints: RewardsGoalTrackerResponse
) {
    companion object {
        fun createDefaultAccount(ssoId: String): Account {
            // Arguments are positional, so reordering the constructor's same-typed List parameters
            // would still compile but would silently fill the wrong fields.
            return Account(
                ssoId,
                UserInfo(), SolleBex(), emptyList(), emptyList(),
                emptyList(),
                emptyList(), ContactInformation(), emptyList(),
                CreditAccountBalanceResponse(), LifeProfile(), Menus(), emptyList(),
                MemberProfileResponse(), RewardsGoalTrackerResponse()
            )
        }
    }
}
