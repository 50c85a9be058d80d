/*
 * Turns Eko channel objects into ChannelModel entries by reading banner, announcements and either
 * flight or public-channel fields from each channel's JSON metadata. buildChannelModels and
 * buildChannelModel run the same steps for joined channels, the first over a paged list and the
 * second for a single channel. buildPublicChannelModel maps public channels that can be joined and
 * sorts them by title. Channels with no metadata, or without the required fields, are left out or
 * give null. One flight metadata key is not written literally but is rebuilt by decodeString from
 * a character table, a flag array and four integers, using file-level state shared across calls.
 */
package com.lannotix.ui.helpers

import android.content.Context
import androidx.paging.PagedList
import com.lannotix.model.Announcements
import com.lannotix.model.ChannelModel
import com.lannotix.util.AppUtils
import com.lannotix.util.EkoHelper
import com.syvavia.ekosdk.EkoChannel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 *
 * Get the List of Channels and map them.
 * -build channel display name and other needed metadata
 */
fun buildChannelModels(context: Context, list: PagedList<EkoChannel>):ArrayList<ChannelModel>{
    // Results keep the input order of the paged list and are not sorted here.
    val ekoChannels :ArrayList<ChannelModel> = arrayListOf()
    // Per-character flags for decodeString: a 1 at index i adds one to the doubled table character
    // before the previous output character is subtracted.
    val keyBits:ByteArray? = byteArrayOf(0, 0, 0, 1, 1, 1, 1, 1, 1, 1)
    // Null entries, such as PagedList placeholders that are not loaded yet, are skipped.
    list.forEach { channel: EkoChannel? ->
        channel?.let {
            // A channel with null or empty metadata is dropped entirely, whatever its tags.
            if (it.metadata != null && it.metadata!!.size() != 0) {
                val channelModel = ChannelModel()
                // "joined" separates these models from the "available" ones built by
                // buildPublicChannelModel.
                channelModel.ekoChannelStatus = "joined"
                channelModel.lastActivity = it.lastActivity
                channelModel.totalUnreadMsg = it.unreadCount.toString()
                channelModel.totalParticipant = it.memberCount.toString()
                channelModel.channelId = it.channelId
                channelModel.isMuted = it.isMuted
                if (it.metadata!!.has("has_announcements")) {
                    // Gson's asBoolean throws on a value it cannot convert, and that would abort
                    // the whole loop, not just this channel.
                    channelModel.hasAnnouncements = it.metadata!!.get("has_announcements").asBoolean
                }
                if (it.metadata!!.has("banner"))
                    channelModel.banner = it.metadata!!.get("banner").asString
                // The isJsonArray check guards asJsonArray, and the anonymous TypeToken subclass
                // keeps the generic List<Announcements> type for Gson.
                if (it.metadata!!.has("announcements") && it.metadata!!.get("announcements").isJsonArray)
                    channelModel.chatAnnouncements =
                        Gson().fromJson(it.metadata!!.get("announcements").asJsonArray, object : TypeToken<List<Announcements>?>() {}.type) as List<Announcements>
                // Only the first tag picks the branch. A channel with no tags, or a first tag
                // other than flight or public, is dropped.
                if(it.tags.firstOrNull() == "flight"){
                    channelModel.appChannelType = "flight"
                    if (it.metadata!!.has("origin")) channelModel.depart=AppUtils.jsonToText(it.metadata!!.get("origin"))
                    if (it.metadata!!.has("destination")) channelModel.arrival=AppUtils.jsonToText(it.metadata!!.get("destination"))
                    if (it.metadata!!.has("carrierCode")) channelModel.carrierCode=AppUtils.jsonToText(it.metadata!!.get("carrierCode"))
                    if (it.metadata!!.has("flightNumber")) channelModel.flightNumber=AppUtils.jsonToText(it.metadata!!.get("flightNumber"))
                    // Parameters are offset 0, length 10, shift 0 and rotation 6, so decodeString
                    // uses all ten table characters, rotates them and subtracts nothing.
                    val keyParams = intArrayOf(0, 10, 0, 6)
                    // The key is rebuilt twice, once for has and once for get, so both calls must
                    // use identical arguments. intern returns the pooled instance of the same
                    // text.
                    if (it.metadata!!.has(decodeString(keyBits, false, keyParams).intern()))
                        channelModel . departDate = AppUtils.jsonToText(it.metadata!!.get(decodeString(keyBits, false, keyParams).intern()))
                    // A flight channel is added only when both checks pass. Otherwise it is
                    // dropped without any signal to the caller.
                    if (!channelModel.isFlightDataEmpty()) {
                        if (channelModel.isChannelEligibleToList) {
                            // The station names are set before any EkoHelper builder below
                            // receives this model.
                            channelModel.setDepartStationName(context)
                            channelModel.setArrivalStationName(context)
                            //Set the Channel Header
                            channelModel.channelDesc = EkoHelper.buildChannelDisplayName(channelModel, context)
                            channelModel.setDepartDateForDisplay()
                            //Build chat channel title
                            channelModel.channelTitle = EkoHelper.buildChannelTitle(channelModel)
                            channelModel.channelDesc = EkoHelper.buildChannelDescription(channelModel, context)
                            channelModel.chatRoomTitle = EkoHelper.buildChatRoomTitle(channelModel, context)
                            channelModel.channelGTMLabel = EkoHelper.buildChatRoomGtmLabel(channelModel)
                            channelModel.chatRoomDesc = EkoHelper.buildChatRoomDescription(channelModel)
                            channelModel.ekoChannelDisplayName = EkoHelper.buildChannelTitleSummary(channelModel)
                            ekoChannels.add(channelModel)
                        }
                    }
                }else if(it.tags.firstOrNull() == "public") {
                    // return@let ends the lambda for this channel only and works like continue.
                    // The type set just above is discarded with the model.
                    channelModel.appChannelType = "public"
                    if (!it.metadata!!.has("cover")) {
                        return@let
                    }
                    if (!it.metadata!!.has("about")) {
                        return@let
                    }
                    if (it.metadata!!.has("cover"))
                        channelModel.channelIconURL = "" + it.metadata!!.get("cover").asString
                    if (it.metadata!!.has("about"))
                        channelModel.channelDesc = "" + it.metadata!!.get("about").asString
                    // The title falls back to channelId when displayName is empty, so it is never
                    // left unset here.
                    if (AppUtils.isNotEmpty(it.displayName)) {
                        channelModel.channelTitle = it.displayName
                    } else {
                        channelModel.channelTitle = it.channelId
                    }
                    channelModel.chatRoomTitle = EkoHelper.buildChatRoomTitle(channelModel, context)
                    channelModel.channelGTMLabel = EkoHelper.buildChatRoomGtmLabel(channelModel)
                    // This branch copies the about text, while buildPublicChannelModel leaves
                    // chatRoomDesc empty.
                    channelModel.chatRoomDesc = channelModel.channelDesc
                    ekoChannels.add(channelModel)
                }
            }
        }
    }
    return ekoChannels
}
/**
 * Maps public channels that can be joined. Tags are never read, and any channel with non-empty
 * metadata holding both cover and about is accepted. The status is "available", there are no
 * flight fields, lastActivity or unread count, and the result is sorted by title.
 */
fun buildPublicChannelModel(context: Context, list: PagedList<EkoChannel>): ArrayList<ChannelModel> {
    val ekoChannels: ArrayList<ChannelModel> = arrayListOf()
    list.forEach { channel: EkoChannel? ->
        channel?.let {
            val metadata=it.metadata
            if (metadata != null && metadata.size() != 0) {//If channel metadata is available, then it will be available channel
                // Both keys are required: a channel missing either one is skipped, like continue.
                if(!metadata.has("cover")) return@let
                if(!metadata.has("about")) return@let

                val channelModel = ChannelModel()
                channelModel.appChannelType = "public"
                channelModel.ekoChannelStatus = "available"
                channelModel.channelId = it.channelId
                channelModel.totalParticipant = (it.memberCount.toString())
                // Unlike the joined-channel path, these values go through AppUtils.jsonToText
                // instead of asString.
                channelModel.channelIconURL = AppUtils.jsonToText(metadata.get("cover"))
                channelModel.channelDesc = AppUtils.jsonToText(metadata.get("about"))
                if (metadata.has("banner"))
                    channelModel.banner = metadata.get("banner").asString

                if (metadata.has("has_announcements"))
                    channelModel.hasAnnouncements = metadata.get("has_announcements").asBoolean

                if (metadata.has("announcements") && metadata.get("announcements").isJsonArray)
                    channelModel.chatAnnouncements = Gson().fromJson(metadata.get("announcements").asJsonArray, object : TypeToken<List<Announcements>?>() {}.type) as List<Announcements>

                channelModel.isMuted = (it.isMuted)
                // An empty displayName falls back to channelId, which also sets the sort key used
                // below.
                channelModel.channelTitle = if (AppUtils.isNotEmpty(it.displayName)) it.displayName else it.channelId
                channelModel.chatRoomTitle = EkoHelper.buildChatRoomTitle(channelModel, context)
                channelModel.channelGTMLabel = EkoHelper.buildChatRoomGtmLabel(channelModel)
                // The public description stays in channelDesc, and the chat room description is
                // left empty.
                channelModel.chatRoomDesc = ""
                ekoChannels.add(channelModel)
            }
        }
    }
    // sortWith sorts in place and is stable, so channels with equal titles keep the paged-list
    // order.
    ekoChannels.sortWith(ChannelTitleComparator)
    return ekoChannels
}

/**
 * Maps one channel with the same rules as buildChannelModels, but returns null wherever the list
 * version would skip. That covers null or empty metadata, a first tag other than flight or public,
 * flight data that is empty or not eligible, and a public channel without cover or about.
 */
fun buildChannelModel(context: Context, channel:EkoChannel):ChannelModel?{
    // Same flags as in buildChannelModels. decodeString gives the same key only when it gets these
    // same bits and parameters.
    val keyBits:ByteArray? = byteArrayOf(0, 0, 0, 1, 1, 1, 1, 1, 1, 1)
    if(channel.metadata != null) {
        if (channel!!.metadata!!.size() == 0) return null;
        val channelModel = ChannelModel()
        channelModel.ekoChannelStatus = "joined"
        channelModel.lastActivity = channel!!.lastActivity
        channelModel.totalUnreadMsg = channel!!.unreadCount.toString()
        channelModel.totalParticipant = channel!!.memberCount.toString()
        channelModel.channelId = channel!!.channelId
        channelModel.isMuted = channel!!.isMuted
        if (channel!!.metadata!!.has("has_announcements")) {
            channelModel.hasAnnouncements = channel!!.metadata!!.get("has_announcements").asBoolean
        }
        if (channel!!.metadata!!.has("banner"))
            channelModel.banner = channel!!.metadata!!.get("banner").asString
        if (channel!!.metadata!!.has("announcements") && channel!!.metadata!!.get("announcements").isJsonArray)
            channelModel.chatAnnouncements =
                Gson().fromJson(channel!!.metadata!!.get("announcements").asJsonArray, object : TypeToken<List<Announcements>?>() {}.type) as List<Announcements>
        if(channel!!.tags.firstOrNull() == "flight"){
            channelModel.appChannelType = "flight"
            if (channel!!.metadata!!.has("origin")) channelModel.depart=AppUtils.jsonToText(channel!!.metadata!!.get("origin"))
            if (channel!!.metadata!!.has("destination")) channelModel.arrival=AppUtils.jsonToText(channel!!.metadata!!.get("destination"))
            if (channel!!.metadata!!.has("carrierCode")) channelModel.carrierCode=AppUtils.jsonToText(channel!!.metadata!!.get("carrierCode"))
            if (channel!!.metadata!!.has("flightNumber")) channelModel.flightNumber=AppUtils.jsonToText(channel!!.metadata!!.get("flightNumber"))
            val keyParams = intArrayOf(0, 10, 0, 6)
            if (channel!!.metadata!!.has(decodeString(keyBits, false, keyParams).intern()))
                channelModel . departDate = AppUtils.jsonToText(channel!!.metadata!!.get(decodeString(keyBits, false, keyParams).intern()))
            // Both flight gates run before any station name or EkoHelper builder is touched.
            if (channelModel.isFlightDataEmpty()) return null
            if (!channelModel.isChannelEligibleToList) {
               return null
            }
            channelModel.setDepartStationName(context)
            channelModel.setArrivalStationName(context)
            //Set the Channel Header
            channelModel.channelDesc = EkoHelper.buildChannelDisplayName(channelModel, context)
            // The display date is set after the first channelDesc assignment and before the title
            // and description builders run.
            channelModel.setDepartDateForDisplay()
            //Build chat channel title
            channelModel.channelTitle = EkoHelper.buildChannelTitle(channelModel)
            channelModel.channelDesc = EkoHelper.buildChannelDescription(channelModel, context)
            channelModel.chatRoomTitle = EkoHelper.buildChatRoomTitle(channelModel, context)
            channelModel.channelGTMLabel = EkoHelper.buildChatRoomGtmLabel(channelModel)
            channelModel.chatRoomDesc = EkoHelper.buildChatRoomDescription(channelModel)
            channelModel.ekoChannelDisplayName = EkoHelper.buildChannelTitleSummary(channelModel)
            return channelModel

        }else if(channel!!.tags.firstOrNull() == "public") {
            channelModel.appChannelType = "public"
            if (!channel!!.metadata!!.has("cover")) {
                return null
            }
            if (!channel!!.metadata!!.has("about")) {
                return null
            }
            if (channel!!.metadata!!.has("cover"))
                channelModel.channelIconURL = "" + channel!!.metadata!!.get("cover").asString
            if (channel!!.metadata!!.has("about"))
                channelModel.channelDesc = "" + channel!!.metadata!!.get("about").asString
            if (AppUtils.isNotEmpty(channel!!.displayName)) {
                channelModel.channelTitle = channel!!.displayName
            } else {
                channelModel.channelTitle = channel!!.channelId
            }
            channelModel.chatRoomTitle = EkoHelper.buildChatRoomTitle(channelModel, context)
            channelModel.channelGTMLabel = EkoHelper.buildChatRoomGtmLabel(channelModel)
            channelModel.chatRoomDesc = channelModel.channelDesc
            return channelModel
        }
    }
    // Reached for non-empty metadata whose first tag is neither flight nor public, and for null
    // metadata.
    return null
}
   /**
    * Shared by every decodeString call. scrambleSeed changes only when reverse is true, so with
    * reverse false it stays 1.
    */
   private var scrambleState: Int = 0
   private var scrambleSeed: Int = 1
   /**
    * Source characters for decodeString. offset plus length must stay within these ten entries.
    */
   private val scrambleTable: CharArray = charArrayOf('9', 's', '\\', 'R', 'j', 'l', 'd', 'd', 'j', 'h')

/**
 * Rebuilds a string in four steps: it slices the table, chains each character with the flags,
 * rotates left, then optionally reverses and subtracts the shift. Chain example with made-up
 * codes: table char 50, flag 1 and previous output 40 give 100 + 1 - 40 = 61, and 61 becomes the
 * next previous value.
 */
private fun decodeString(bits: ByteArray?, reverse: Boolean, params: IntArray): String {
    scrambleState = (scrambleSeed + 35) % 128
    var offset = params[0]
    var length = params[1]
    var shift = params[2]
    val rotation = params[3]
    // copyOfRange throws when offset + length is beyond the table size.
    var chars = scrambleTable.copyOfRange(offset, offset + length)
    if (bits != null) {
        val zero = '\u0000'
        val decoded = CharArray(length)
        // The first character is chained against code zero, so it is just twice the table char
        // plus its flag.
        var previous = zero
        for (i in 0 until length) {
            scrambleState = (scrambleSeed + 49) % 128
            decoded[i] =
                (if (bits[i].toInt() == 1) (chars[i].toInt() shl 1) + 1 - previous.toInt() else (chars[i].toInt() shl 1) - previous.toInt()).toChar()
            previous = decoded[i]
        }
        scrambleState = (scrambleSeed + 49) % 128
        chars = decoded
    }
    if (rotation > 0) {
        val snapshot = chars.copyOf()
        // Worked example: length 10 with rotation 6 gives offset 4, so snapshot[0..6) moves to
        // positions 4..9 and snapshot[6..10) to 0..3, a left rotation by 6.
        offset = length - rotation
        snapshot.copyInto(chars, offset, 0, 0 + rotation)
        snapshot.copyInto(chars, 0, 0 + rotation, rotation + offset)
        scrambleState = (scrambleSeed + 117) % 128
    }
    if (reverse) {
        val reversed = CharArray(length)
        scrambleSeed = (scrambleState + 25) % 128
        // The loop starts at index 1 when scrambleSeed is even, which leaves reversed[0] as the
        // zero character.
        for (i in 0 + (1L + 0).toInt() * ((scrambleSeed + 1) % 2) until length) {
            reversed[i] = chars[(length - i) - 1]
        }
        chars = reversed
    }
    if (shift > 0) {
        scrambleState = (scrambleSeed + 63) % 128
        // With scrambleSeed 1, scrambleState is (1 + 63) % 128 = 64, which is even, so the loop
        // starts at index 0.
        for (i in 0 + (1L + 0).toInt() * (scrambleState % 2) until length) {
            // This subtracts params[2], the same value tested as shift.
            chars[i] = (chars[i] - params[2]).toChar()
        }
    }
    return String(chars)
}
