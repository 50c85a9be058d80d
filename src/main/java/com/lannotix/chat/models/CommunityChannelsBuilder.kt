/*
 * Collects community channel fields one setter at a time and then makes a CommunityChannels from
 * them. Each setter stores its value and returns the same builder so calls chain, and build copies
 * every stored field into a new instance.
 */
package com.lannotix.chat.models

class CommunityChannelsBuilder {

    private var _name: String? = null

    private var _customType: String?=null

    private var _channelUrl: String?=null

    private var _coverUrl: String?=null

    private var _data: String?=null

    /**
     * Starts as null, and build passes it on explicitly, so an unset count ends up null rather
     * than the data class default of 0.
     */
    private var _memberCount: Int? = null

    fun name(name: String?) = this.apply { _name = name }

    fun customType(customType: String?) = this.apply { _customType = customType }

    fun channelUrl(channelUrl: String?) = this.apply { _channelUrl = channelUrl }

    fun coverUrl(coverUrl: String?) = this.apply { _coverUrl = coverUrl }

    fun data(data: String?) = this.apply { _data = data }

    fun memberCount(memberCount: Int?) = this.apply { _memberCount = memberCount }

    fun build() = CommunityChannels(
        name = _name,
        customType = _customType,
        channelUrl = _channelUrl,
        coverUrl = _coverUrl,
        data = _data,
        memberCount = _memberCount,
    )

    companion object {
        @JvmStatic
        fun builder() = CommunityChannelsBuilder()
    }

}
