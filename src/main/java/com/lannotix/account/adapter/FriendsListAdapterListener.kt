/*
 * Callbacks for friend row, avatar and gift clicks; the gift callback receives a loyalty ID.
 */
package com.lannotix.account.adapter

import com.lannotix.sso.account.models.SocialFriend

interface FriendsListAdapterListener {
    fun onItemClicked(socialFriend: SocialFriend)
    fun onAvatarClicked(socialFriend: SocialFriend)
    fun onGiftClicked(loyaltyId: String?)
}
