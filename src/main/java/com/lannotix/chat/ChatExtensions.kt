package com.lannotix.chat

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import com.lannotix.chat.manager.ChatManagerImpl
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.model.chat.cls.Member
import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.core.CoreManager
import com.lannotix.core.utils.DateUtils
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

/**
 * Returns the ID of the message to display based on the sending status.
 * @receiver The message to extract the ID from.
 * @return A string representing the message ID.
 */
fun Message.getAbsoluteId(): String {
    // Only SUCCEEDED or NONE messages use the messageId. Any other status falls back to the
    // requestId, and returns "" when that is blank.
    return if (sendingStatus.equals("SUCCEEDED", true) || sendingStatus.equals("NONE", true)) {
        messageId ?: ""
    } else if (!requestId.isNullOrBlank()) {
        requestId ?: ""
    } else {
        ""
    }
}

/**
 * Gets the cover URL for a chat group channel.
 * @receiver The group channel to get the cover URL from.
 * @return A string representing the cover URL, or null if not available.
 */
fun GroupChannel.getChatCoverUrl(): String? {
    // One-on-one conversations show the other participant's profile picture. Every other channel
    // type uses the channel cover.
    return if (customType == "conversation") getConversationMember()?.profileUrl else coverUrl
}

/**
 * Gets the conversation member that is not the current user.
 * @receiver The group channel to get the conversation member from.
 * @return The member who is not the current user, or null if not found.
 */
fun GroupChannel.getConversationMember(): Member? {
    // Takes the first member whose id differs from the signed-in user. In a one-on-one channel
    // that is the other participant.
    return members?.firstOrNull { it.userId != currentUserId() }
}

/**
 * Gets the date posted for a message.
 * @receiver The message to get the date posted from.
 * @return A string representing the date posted.
 */
fun Message.getDatePosted(): String {
    return createdAt?.toFormattedDate("HH:mm") ?: ""
}

/**
 * Gets the caption for the sender's name.
 * @receiver The message to get the sender's name caption from.
 * @param context The context used to resolve the caption shown for the current user.
 * @return A string representing the sender's name caption.
 */
fun Message.getSenderNameCaption(context: Context?): String? {
    return if (sender?.userId == currentUserId()) {
        context?.getString(R.string.groupChatYou)
    } else {
        sender?.nickname
    }
}

/**
 * Gets the text caption for a message.
 * @receiver The message to get the text caption from.
 * @return A string representing the text caption.
 */
fun Message.getTextCaption(): String? {
    var textCaption = fileData?.name
    // When the message APIs are enabled, messageText is always used. Otherwise file messages show
    // the file name, with the placeholder "default_caption" shown as empty.
    if (ChatManagerImpl.isChatMessageApisEnabled()) {
        textCaption = messageText
    } else {
        if (isFileMessage()) {
            if (textCaption == "default_caption") {
                textCaption = ""
            }
        } else {
            textCaption = messageText
        }
    }
    return textCaption
}

/**
 * Checks if the current receiver is invited to the conversation.
 * @receiver The group channel to check the invitation status from.
 * @return A boolean indicating whether the current receiver is invited.
 */
fun GroupChannel.isReceiverInvited(): Boolean? {
    return getConversationMember()?.isInvited
}

/**
 * Checks if both users have joined the private conversation.
 * @receiver The group channel to check the joined status from.
 * @return A boolean indicating whether both users have joined the conversation.
 */
fun GroupChannel.isBothUserJoinedPrivateConversation(): Boolean {
    // A missing conversation member counts as not joined. The signed-in user must have joined as
    // well.
    return getConversationMember()?.isJoined == true && this.isJoined()
}

/**
 * Checks if the channel is a group conversation.
 * @receiver The group channel to check the type from.
 * @return A boolean indicating whether the channel is a group conversation.
 */
fun GroupChannel?.isGroupConversation(): Boolean {
    return this?.customType == "groupConversation"
}

/**
 * Checks if the channel is a system channel.
 * @receiver The group channel to check the type from.
 * @return A boolean indicating whether the channel is a system channel.
 */
fun GroupChannel?.isSystemChannel(): Boolean {
    return this?.customType == "system"
}

/**
 * Checks if the channel is a one-on-one conversation channel.
 * @receiver The group channel to check the type from.
 * @return A boolean indicating whether the channel is a one-on-one conversation channel.
 */
fun GroupChannel?.isOneOnOneConversation(): Boolean {
    return this?.customType == "conversation"
}

/**
 * Checks if the channel is a community channel.
 * @receiver The group channel to check the type from.
 * @return A boolean indicating whether the channel is a community channel.
 */
fun GroupChannel?.isCommunityChannel(): Boolean {
    return this?.customType == "community"
}

/**
 * Checks if the channel is full.
 * @receiver The group channel to check the full status from.
 * @return A boolean indicating whether the channel is full.
 */
fun GroupChannel.isFull(): Boolean {
    // A null memberCount counts as 0. The channel is full at exactly 20000 members or more.
    return (memberCount ?: 0) >= 20000
}

/**
 * Checks if the receiver has declined the conversation.
 * @receiver The group channel to check the declined status from.
 * @return A boolean indicating whether the receiver has declined the conversation.
 */
fun GroupChannel.isDeclined(): Boolean? {
    return getConversationMember()?.isDeclined
}


/**
 * Checks if the receiver has participant has joined conversation.
 * @receiver The group channel to check the joined status from.
 * @return A boolean indicating whether the receiver has profile has joined the conversation.
 */
fun GroupChannel.participantJoined(): Boolean? {
    return getConversationMember()?.isJoined
}


/**
 * Checks if the receiver has participant has left conversation.
 * @receiver The group channel to check the left status from.
 * @return A boolean indicating whether the receiver has profile has left the conversation.
 */
fun GroupChannel.isLeft(): Boolean? {
    return getConversationMember()?.isLeft
}

/**
 * Checks if the sender is an operator.
 * @receiver The message to check the sender's operator status from.
 * @return A boolean indicating whether the sender is an operator.
 */
fun Message.isSenderOperator(): Boolean {
    return sender?.isOperator() == true
}

/**
 * Checks if the message is an image.
 * @receiver The message to check the image status from.
 * @return A boolean indicating whether the message is an image.
 */
fun Message.isImage(): Boolean {
    val fileData = fileData ?: return false
    val fileType = fileData.type
    // GIF types are left out here because isSticker treats them as stickers.
    return fileType != null && fileType.contains("image") && !fileType.contains("gif")
}

/**
 * Gets the image from a data object.
 * @receiver The message to get the image from.
 * @return A string representing the image URL, or null if not available.
 */
fun Message.getImageFromDataObject(): String? {
    // Non-admin messages get "" rather than null. For admin messages, the "image" data property
    // wins over the open-graph image.
    if (!isAdminMessage()) {
        return ""
    }
    var image = this.getDataProperty<String>("image")
    if (image == null && withValidOgImageData()) {
        image = ogMetaData?.image?.url
    }
    return image
}

/**
 * Checks if ogData contains valid metaData object containing imageData for a url.
 * @receiver the message to check the ogMetaData from.
 * @return true if metaData object exists and contains valid imageData for a url.
 */
fun Message.withValidOgImageData(): Boolean {
    val imageUrl: String? = ogMetaData?.image?.url
    // Only http and https URLs are accepted. Any other scheme counts as having no usable image.
    return !imageUrl.isNullOrEmpty() && (URLUtil.isHttpUrl(imageUrl) || URLUtil.isHttpsUrl(
        imageUrl
    ))
}

/**
 * Checks if the message is a sticker.
 * @receiver The message to check the sticker status from.
 * @return A boolean indicating whether the message is a sticker.
 */
fun Message.isSticker(): Boolean {
    val fileData = fileData ?: return false
    val fileType = fileData.type
    val url = fileData.data
    // A message is a sticker when its type mentions gif or its data string contains "sticker".
    return (fileType != null && fileType.contains("gif")) || url?.contains("sticker") == true
}

/**
 * Checks if the message is a video.
 * @receiver The message to check the video status from.
 * @return A boolean indicating whether the message is a video.
 */
fun Message.isVideo(): Boolean {
    val fileData = fileData ?: return false
    val fileType = fileData.type
    return fileType != null && fileType.contains("video/")
}

/**
 * Gets the preview thumbnail for a message.
 * @receiver The message to get the preview thumbnail from.
 * @return A triple containing the thumbnail URL, width, and height.
 */
fun Message.getPreviewThumbnail(): Triple<String?, Float, Float> {
    val thumbnails = thumbnails?.firstOrNull() ?: Message.Thumbnails(fileData?.url)
    val width = thumbnails.real_width?.toInt()
    val height = thumbnails.real_height?.toInt()

    return if (width != null && height != null) {
        Triple(thumbnails.url, width.toFloat(), height.toFloat())
    } else {
        Triple(thumbnails.url, 0f, 0f)
    }
}

/**
 * Checks if the current user has performed a specific reaction on a message.
 * @receiver The message to check the reaction from.
 * @param key The key of the reaction to check.
 * @return A boolean indicating whether the current user performed the reaction.
 */
fun Message.isReactionPerformedByUser(key: String): Boolean {
    // Returns early so an empty user id never counts as a reaction by the current user.
    if (currentUserId().isEmpty()) return false
    return reactions?.firstOrNull { it.key == key }?.userIds?.contains(currentUserId()) ?: false
}

/**
 * Gets the count of reactions for a specific key.
 * @receiver The message to get the reaction count from.
 * @param key The key of the reaction to count.
 * @return An integer representing the count of reactions.
 */
fun Message.getReactionsCountForKey(key: String): Int {
    val reactions = reactions?.firstOrNull { it.key == key }
    // When no reaction has this key, the count is 0.
    return reactions?.userIds?.size ?: 0
}

/**
 * Checks if a message is a user message.
 * @receiver The message to check the user message status from.
 * @return A boolean indicating whether the message is a user message.
 */
fun Message.isUserMessage(): Boolean {
    return messageType == "MESG"
}

/**
 * Checks if a message is a file message.
 * @receiver The message to check the file message status from.
 * @return A boolean indicating whether the message is a file message.
 */
fun Message.isFileMessage(): Boolean {
    return messageType == "FILE"
}

/**
 * Gets a property from a message's data object.
 * @receiver The message to get the property from.
 * @param propertyName The name of the property to get.
 * @return The value of the property, or null if not found.
 */
fun <T> Message.getDataProperty(propertyName: String): T? {
    return try {
        // A parse failure, a null data string or a missing key all end up in the catch and return
        // null.
        val json = JSONObject(data)
        json.get(propertyName) as T
    } catch (e: Exception) {
        null
    }
}

/**
 * Checks if a message was created at least one calendar day after a previous message.
 * @receiver The message to check.
 * @param previousBaseMessage The previous message to compare with.
 * @return A boolean indicating whether the message is on a later calendar day than the previous message.
 */
fun Message.isDaysAfter(previousBaseMessage: Message?): Boolean {
    val days = previousBaseMessage?.let { prevMsg ->
        prevMsg.createdAt?.let { prevCreatedAt ->
            createdAt?.let { DateUtils.getCalendarDaysBetween(it, prevCreatedAt) }
        }
    }
    // A missing previous message or a missing timestamp gives 0 days, so the result is false.
    return (days ?: 0) > 0
}

fun GroupChannel?.isBroadCastChannel(): Boolean {
    // Both local and regular broadcast types count as broadcast channels.
    return this?.customType == "broadcast_local" || this?.customType == "broadcast"
}

@SuppressLint("SimpleDateFormat")
fun Long.toFormattedDate(format: String): String {
    // A new formatter is built on every call, and the locale is fixed to English. The device's
    // default time zone applies.
    val sdf = SimpleDateFormat(format, Locale.ENGLISH)

    return sdf.format(Date(this))
}

/**
 * Checks if a message has the same reactions as another message.
 *
 * @return `true` if the messages have the same reactions, `false` otherwise
 */
fun Message.reactionsEqualTo(other: Message?): Boolean {
    // Sizes are compared first, so two null lists count as equal. Each reaction must then equal
    // the other message's first reaction with the same key.
    if (this.reactions?.size != other?.reactions?.size) {
        return false
    }
    this.reactions?.forEach {
        if (it != other?.reactions?.firstOrNull { second -> it.key == second.key }) return false
    }
    return true
}

/**
 * Resolved from Koin when this file's top-level members are first initialised, which happens on
 * the first call to any function here, so Koin must already be started by then.
 */
private val preferenceHelper: IPreferenceHelper = KoinJavaComponent.get(
    IPreferenceHelper::class.java
)

fun getIPreferenceHelper(): IPreferenceHelper {
    return preferenceHelper
}

fun currentUserId(): String {
    return SsoManager.getUserId()
}


/**
 * Built once on first use and shared by every formatMemberCount call.
 */
private val decimalFormat = lazy {
    DecimalFormat("#,###.0")
}

fun Int?.formatMemberCount(): String {
    return if (this == null) "0" else when {
        // 1234567 / 1000000.0 = 1.234567 and formats as "1.2M". 1500 formats as "1.5K", and
        // anything below 1000 is printed as is.
        this >= 1000000 -> "${decimalFormat.value.format(this / 1000000.0)}M"

        this >= 1000 -> "${decimalFormat.value.format(this / 1000.0)}K"
        else -> this.toString()
    }
}

/**
 * The result is always marked online. A null role becomes "member", a null state becomes "none"
 * and a null userId becomes "".
 */
fun com.lannotix.chat.models.Member.toChatMember(): Member {
    return Member(
        userId = this.userId.orEmpty(),
        isOnline = true,
        isActive = this.isActive,
        lastSeenAt = this.lastSeenAt,
        role = this.role ?: "member",
        nickname = this.nickname,
        profileUrl = this.profileUrl,
        isMuted = this.isMuted,
        state = this.state ?: "none",
    )
}

/**
 * Gets the label for a group channel to be used in analytics tracking.
 * @receiver The group channel to get the label from.
 * @return A string representing the label for the group channel.
 */
fun GroupChannel.getGtmLabel(): String {
    return when (customType) {
        "broadcast", "broadcast_local" -> {
            "public channel | %s".format(name)
        }

        else -> {
            name.orEmpty()
        }
    }

}

/**
 * Gets the chat label name for a group channel
 * @receiver The group channel to get the label from.
 * @return A string representing the label for the group channel.
 */
fun GroupChannel.getDisplayName(): String? {
    return when (customType) {
        "conversation" -> getConversationMember()?.nickname.orEmpty()
        "system" -> CoreManager.getString("chat_conversation_title_system_type")
        else -> name
    }
}

fun GroupChannel.getDescription(): String? {
    return try {
        data ?: ""
    } catch (ex: Exception) {
        ""
    }
}

fun GroupChannel.getBanner(): String? {
    return try {
        // A missing metaData map or key gives "".
        metaData?.get("banner") ?: ""
    } catch (ex: Exception) {
        ""
    }
}

fun GroupChannel.getChannelInputType(): String? {
    return try {
        metaData?.get("inputType") ?: ""
    } catch (ex: Exception) {
        ""
    }
}

/**
 * Checks if the group channel is muted.
 *
 * This property returns a boolean value indicating whether the group channel is muted or not.
 * If the `isChannelMuted` property is `true`, the group channel is considered muted and this property returns `true`.
 * If the `isChannelMuted` property is `false`, the group channel is considered not muted and this property returns `false`.
 */
val GroupChannel.isMuted: Boolean
    get() {
        return isChannelMuted == true
    }

/**
 * Gets the campaignId associated with the sender of the specified message from the metadata.
 *
 * @receiver The Message instance from which to get the campaignId.
 * @return The campaignId of the specified message, or an empty string if it is not present.
 */
fun Message.getCampaignId(): String? {
    return try {
        // An empty or absent sender metaData gives "". JSON that fails to parse or lacks
        // "campaignId" also gives "" through the catch.
        val metaDataString = this.sender?.metaData?.takeIf { it.isNotEmpty() }
        metaDataString?.let {
            JSONObject(it).getString("campaignId")
        } ?: ""
    } catch (_: Exception) {
        ""
    }
}

fun File.isVideoFile(): Boolean {
    // The extension is lowercased before lookup. An unknown or missing extension gives no MIME
    // type and returns false.
    val mimeType: String = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(
        this.extension.lowercase(Locale.getDefault())
    ) ?: return false
    return mimeType.startsWith("video/")
}

fun GroupChannel.isFeaturedInCountry(countryCode: String): Boolean {
    // "featured" holds a comma-separated list of country codes. Entries are trimmed and compared
    // case-insensitively, so "MY, th" matches "TH".
    return this.metaData?.get("featured")?.split(",")?.any {
        it.trim().equals(countryCode, true)
    } ?: false
}
