/*
 * Carries one friend-list entry, combining user identifiers, a display model for a list row and
 * birthday-related flags.
 */
package com.lannotix.account.models

import androidx.annotation.Keep
import com.lannotix.phoenix.widgets.ItemListView

@Keep
data class FriendItem(
    var ssoUserId: String? = null,
    var item: ItemListView.Model? = null,
    var birthdayToday: Boolean? = null,
    var loyaltyId: String? = null,
    var nickname: String? = null,
    var channelUrl: String? = null,
    var isBirthdayHeader : Boolean? = null,
    var birthdaySeparator : Boolean? = null,
    var showBirthDate : Boolean? = null,
    var dateOfBirth : String? = null
)
