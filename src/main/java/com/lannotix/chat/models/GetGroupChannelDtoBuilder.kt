/*
 * Takes all ten GetGroupChannelDto values up front, through the constructor or the static factory,
 * and build copies them field by field into a new DTO.
 */
package com.lannotix.chat.models

/**
 * Every argument is required, so the DTO's own defaults never apply to objects built here.
 */
class GetGroupChannelDtoBuilder(
    private val _customTypes: String, private val _userId: String,
    private val _order: String, private val _showEmpty: Boolean,
    private val _showFrozen: Boolean, private val _memberStateFilter: String,
    private val _limit: Int, private val _metadataKey: String, private val _metadataValue: String,
    private val _includeUsers: String
) {
    fun build(): GetGroupChannelDto {
        return GetGroupChannelDto(
            customTypes = _customTypes,
            userId = _userId,
            order = _order,
            showEmpty = _showEmpty,
            showFrozen = _showFrozen,
            memberStateFilter = _memberStateFilter,
            limit = _limit,
            metadataKey = _metadataKey,
            metadataValue = _metadataValue,
            includeUsers = _includeUsers,
        )
    }

    companion object {
        @JvmStatic
        fun builder(
            customTypes: String, userId: String, order: String, showEmpty: Boolean,
            showFrozen: Boolean, memberStateFilter: String, limit: Int, metadataKey: String,
            metadataValue: String, includeUsers: String
        ): GetGroupChannelDtoBuilder {
            // Arguments pass by position, so their order must match the constructor's; swapping
            // two String parameters would still compile.
            return GetGroupChannelDtoBuilder(
                customTypes, userId, order, showEmpty, showFrozen, memberStateFilter,
                limit, metadataKey, metadataValue, includeUsers
            )
        }
    }
}
