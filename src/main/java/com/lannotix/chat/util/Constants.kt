package com.lannotix.chat.util

/**
 * The tags that addBoldTagToText puts around each match; the list views render them as bold
 * markup.
 */
object Constants {
    const val OPEN_BOLD_TAG_FOR_SYS_EVENT = "<b>"
    const val CLOSE_BOLD_TAG_FOR_SYS_EVENT = "</b>"
}
