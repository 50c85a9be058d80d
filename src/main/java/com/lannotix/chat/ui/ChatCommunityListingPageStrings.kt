/*
 * Holds the display text for the community listing page, so callers can supply localised strings
 * as one value. Singular and plural member labels are separate fields, and the no-connection,
 * error, private-community dialog and empty-search states each have their own texts.
 */
package com.lannotix.chat.ui

data class ChatCommunityListingPageStrings(
    val title: String,
    val memberText: String,
    val membersText: String,
    val groupFull: String,
    val channelJoin: String,
    val noConnectionPrimaryText: String,
    val noConnectionSecondaryText: String,
    val retryText: String,
    val errorPrimaryText: String,
    val errorSecondaryText: String,
    val privateCommunityDialogHeaderText: String,
    val privateCommunityDialogDescriptionText: String,
    val privateCommunityDialogButtonText: String,
    val privateCommunityText: String,
    val searchCommunityHint: String,
    val noSearchResultHeaderText: String,
    val noSearchResultSubText: String,
)
