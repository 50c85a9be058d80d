/*
 * Wraps a chat Message, which is null for a local video still uploading, together with per-row
 * display state: upload progress, selection, delivery and read flags, and whether to show the
 * date, sender image and bottom tail. Instances are immutable and change by copying, and equals,
 * hashCode and the day checks compare these snapshots.
 */
package com.lannotix.chat.model

import com.lannotix.chat.getAbsoluteId
import com.lannotix.chat.isDaysAfter
import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.chat.reactionsEqualTo
import java.util.Calendar

data class AbstractMessage(
    val baseMessage: Message?,
    val progress: Int = 0,
    val localPath: String? = null,
    val parentMessage: Message? = null,
    val isSelected: Boolean = false,
    val channelCustomType:String,
    val shouldShowDate: Boolean = false,  // should show date
    val isDelivered: Boolean = false, // is message delivered.
    val isUploadingToExternalServer: Boolean = false,
    val isRead: Boolean = false, // is message read
    val showSenderImage: Boolean = true, // show the sender image if its true
    val showBottomTail: Boolean = true,// show the bottom tail if its true
) {

    companion object {
        /**
         * Builds a placeholder for an unsent video that has no Message, only the local file path,
         * with isUploadingToExternalServer set. Its absoluteId is therefore empty and its day
         * checks return false.
         */
        fun createTempVideoMessage(path: String, channelCustomType: String) =
            AbstractMessage(
                baseMessage = null,
                progress = 0,
                localPath = path,
                parentMessage = null,
                isSelected = false,
                channelCustomType = channelCustomType,
                shouldShowDate = false,
                isDelivered = false,
                isUploadingToExternalServer = true,
                showSenderImage = true,
                showBottomTail = true
            )
    }

    /**
     * If either timestamp is null the result is false; otherwise both are read in the default
     * Calendar time zone and match only when the year and the day of year both match.
     */
    fun Long?.isSameDay(prevMessage: Long?): Boolean {
        return if (this == null || prevMessage == null) false else {
            val cal1: Calendar = Calendar.getInstance()
            cal1.setTimeInMillis(this)
            val cal2: Calendar = Calendar.getInstance()
            cal2.timeInMillis = prevMessage
            // For example, 23:59 and 00:01 of the next day have different days of year, so the
            // result is false.
            cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR] && cal1[Calendar.YEAR] == cal2[Calendar.YEAR]
        }
    }

    /**
     * Compares the wrapper flags and chosen Message fields rather than the Message objects, and
     * ignores parentMessage, channelCustomType and isUploadingToExternalServer. The reactions
     * check must be true, so an instance with a null baseMessage is never equal to any other
     * instance.
     */
    override fun equals(other: Any?): Boolean =
        if (this === other) true
        else if (other !is AbstractMessage) false
        else  baseMessage.let { a ->
            val b = other.baseMessage
            progress == other.progress &&
            isSelected == other.isSelected &&
            shouldShowDate == other.shouldShowDate &&
            a?.messageId == b?.messageId &&
            a?.sender == b?.sender &&
            a?.parentMessageId == b?.parentMessageId &&
             a?.parentMessageText == b?.parentMessageText &&
            a?.customType == b?.customType &&
            a?.messageText == b?.messageText &&
            a?.createdAt == b?.createdAt &&
            a?.data == b?.data &&
            a?.updatedAt == b?.updatedAt &&
            a?.sendingStatus == b?.sendingStatus &&
            a?.reactionsEqualTo(b) == true &&
            isDelivered == other.isDelivered &&
            isRead == other.isRead &&
            showSenderImage == other.showSenderImage &&
            showBottomTail == other.showBottomTail &&
            localPath == other.localPath
    }



    /**
     * A null baseMessage gives false; otherwise the Message extension decides, given the previous
     * row's Message.
     */
    fun isDaysAfter(previousAbstractMessage: AbstractMessage): Boolean {
        baseMessage?.let {
            return it.isDaysAfter(previousAbstractMessage.baseMessage)
        }
        return false
    }

    // returns the days are equals or not.
    fun areDatesEqual(prevMessage: AbstractMessage?)= baseMessage?.createdAt?.let {
        // A missing Message or createdAt on this side gives false through the elvis, and nulls on
        // the other side make isSameDay return false.
        it.isSameDay(prevMessage?.baseMessage?.createdAt)
    }?: false

    /**
     * Mixes only baseMessage, progress and localPath with the usual 31 multiplier, and a null
     * value contributes 0.
     */
    override fun hashCode(): Int {
        var result = baseMessage.hashCode()
        result = 31 * result + progress
        result = 31 * result + localPath.hashCode()
        return result
    }

    override fun toString(): String {
        return "AbstractMessage(baseMessage=$baseMessage, progress=$progress, localPath=$localPath, parentMessage=$parentMessage, isSelected=$isSelected, channelCustomType=$channelCustomType, shouldShowDate=$shouldShowDate, isDelivered=$isDelivered, isUploadingToExternalServer=$isUploadingToExternalServer, isRead=$isRead, showSenderImage=$showSenderImage, showBottomTail=$showBottomTail)"
    }

    /**
     * Empty when there is no Message, as for a temporary upload.
     */
    val absoluteId: String
        get() = baseMessage?.getAbsoluteId() ?: ""
}
