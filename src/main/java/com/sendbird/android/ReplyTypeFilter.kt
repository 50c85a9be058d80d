package com.sendbird.android

/**
 * Filter options for messages whether to load message from thread, none, or all(message from thread and channel together)
 */
public enum class ReplyTypeFilter(val value: String) {
    /**
     * Only loads the non thread reply messages.
     */
    NONE("none"),

    /**
     * Loads both thread and non-thread reply messages.
     */
    ALL("all"),

    /**
     * Only loads the ONLY_REPLY_TO_CHANNEL messages.
     */
    ONLY_REPLY_TO_CHANNEL("only_reply_to_channel");

    companion object {
        @JvmStatic
        fun from(value: String) = values().find { it.value == value } ?: NONE
    }
}
