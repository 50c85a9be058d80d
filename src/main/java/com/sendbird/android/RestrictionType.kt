package com.sendbird.android

/**
 * Indicates the [User]'s restriction type.
 */
public enum class RestrictionType(val value: String) {

    /**
     * The type when [User] is muted in the channel.
     */
    MUTED("muted"),

    /**
     * The type when [User] is banned in the channel.
     */
    BANNED("banned");

    companion object {
        @JvmStatic
        fun from(value: String) = values().find { it.value == value }
    }
}
