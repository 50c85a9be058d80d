/*
 * Holds a toolbar option's identifier and its optional display text.
 */
package com.lannotix.chat.ui.compose

class ChatToolbar {
    data class ToolbarMoreOptions(val optionId: String, val moreOptionText: String?)
}
