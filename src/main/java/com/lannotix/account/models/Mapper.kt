/*
 * Extension functions that turn contacts, group chat channels, birthday responses and friend-list
 * items into SocialFriend, turn SocialFriend back into a FriendItem list row, and turn a
 * recommended post into a tile card. Each function is self-contained and keeps no state. Only the
 * contact mapping reaches outside its inputs: it resolves SecureCryptography from Koin and reports
 * failures to Crashlytics. FriendItem and SocialFriend convert both ways, so fields dropped or
 * defaulted in one direction stay that way after a round trip.
 */
package com.lannotix.account.models

import com.lannotix.chat.getConversationMember
import com.lannotix.chat.model.BirthdayResponse
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.model.chat.cls.Member
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.SecureCryptography
import com.lannotix.data.contacts.model.ContactsItem
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.components.LabelView
import com.lannotix.phoenix.models.TileCardAvatar
import com.lannotix.phoenix.models.TileCardData
import com.lannotix.phoenix.models.TileCardMain
import com.lannotix.phoenix.widgets.ItemListView
import com.lannotix.phoenix.widgets.TileCardView
import com.lannotix.sso.account.models.RecommendedPostItem
import com.lannotix.sso.account.models.SocialFriend
import org.koin.java.KoinJavaComponent

/**
 * Maps a contact to a SocialFriend with fromContacts set to true and phone copied into
 * mobileNumber.
 */
internal fun ContactsItem.toSocialFriend(): SocialFriend {
    val className = SecureCryptography::class.java
    // Looked up from Koin on every call, so a SecureCryptography binding must already be
    // registered, or the lookup fails before the try block.
    val secureCryptography = KoinJavaComponent.get<SecureCryptography>(className)
    var newLoyaltyId: String

    // A null id (thrown by !!) and a decrypt failure both get logged, and loyaltyId falls back to
    // an empty string instead of failing the mapping.
    try {
        newLoyaltyId = id!!
        newLoyaltyId = secureCryptography.decrypt(newLoyaltyId)
        newLoyaltyId = newLoyaltyId.trim()
    } catch (th: Throwable) {
        CrashlyticsHolder.logException(th)
        newLoyaltyId = "";
    }

    return SocialFriend(
        ssoUserId = ssoUserId,
        loyaltyId = newLoyaltyId,
        nickname = nickname,
        mobileNumber = phone,
        showBirthDate = showBirthDate,
        dateOfBirth = dateOfBirth,
        isBirthdayToday = isBirthdayToday,
        fromContacts = true,
        avatar = avatar,
        channelUrl = null
    )
}

/**
 * The member's userId fills both ssoUserId and loyaltyId; with no member, both ids are null and
 * nickname and avatar become empty strings.
 */
fun GroupChannel.toSocialFriend(): SocialFriend {

    val conversationMember = getConversationMember()

    return SocialFriend(
        ssoUserId = conversationMember?.userId,
        loyaltyId = conversationMember?.userId,
        nickname = conversationMember?.nickname ?: "",
        avatar = conversationMember?.profileUrl ?: "",
        channelUrl = channelUrl
    )
}

/**
 * Identity and avatar come from the chat member, while loyaltyId and birthday fields come from the
 * response; a null member gives a null ssoUserId and empty nickname and avatar.
 */
internal fun BirthdayResponse.toSocialFriend(
    member: Member?,
    channelUrl: String?
): SocialFriend {
    return SocialFriend(
        ssoUserId = member?.userId,
        loyaltyId = loyaltyId,
        nickname = member?.nickname ?: "",
        showBirthDate = showBirthDate,
        dateOfBirth = dateOfBirth,
        isBirthdayToday = isBirthdayToday,
        avatar = member?.profileUrl ?: "",
        channelUrl = channelUrl
    )
}

/**
 * The avatar is read from the nested list-row model, and a null nickname becomes an empty string.
 */
internal fun FriendItem.toSocialFriend(): SocialFriend {
    return SocialFriend(
        ssoUserId = ssoUserId,
        loyaltyId = loyaltyId,
        nickname = nickname ?: "",
        showBirthDate = showBirthDate,
        dateOfBirth = dateOfBirth,
        isBirthdayToday = birthdayToday,
        avatar = item?.avatarUrl,
        channelUrl = channelUrl
    )
}

/**
 * Row id is ssoUserId or an empty string, the first line shows loyaltyId, and both the second and
 * third lines show the nickname. A null loyaltyId becomes an empty string here, so a later
 * toSocialFriend returns an empty string instead of null.
 */
internal fun SocialFriend.toFriendItem(): FriendItem {
    return FriendItem(
        ssoUserId = ssoUserId,
        item = ItemListView.Model(
            id = ssoUserId ?: "",
            firstLine = loyaltyId ?: "",
            secondLine = nickname,
            thirdLine = nickname,
            avatarUrl = avatar
        ),
        birthdayToday = isBirthdayToday,
        loyaltyId = loyaltyId ?: "",
        nickname = nickname,
        channelUrl = channelUrl,
        showBirthDate = showBirthDate,
        dateOfBirth = dateOfBirth
    )
}

/**
 * Builds a 164x164 rounded-rectangle tile with corner radius 16 and a blue category label; an
 * author "Staff" gives the description "By: Staff", and a null or empty author gives an empty
 * string.
 */
fun RecommendedPostItem.toTileModelUsedForSeeMore(): TileCardData = TileCardData(
    id = id,
    redirectUrl = redirectLink,
    type = TileCardView.ViewType.MAIN,
    avatar = TileCardAvatar(
        url = heroImage,
        shape = AvatarView.ImageShape.ROUNDED_RECTANGLE,
        radius = 16f,
        width = 164,
        height = 164,
    ),
    mainDetail = TileCardMain(
        label = category,
        labelColor = LabelView.ColorCode.BLUE,
        title = title,
        description = if (author.isNullOrEmpty()) "" else "By: ${author}"
    )
)
