/*
 * Models a serializable icon category that is fixed by a name and an Icons.Style, and hands out
 * Icon objects by icon name. Those two constructor values are the only state. They never change
 * after construction, and every successful lookup passes both into the Icon it creates, along with
 * the requested name. The lookup is a closed, case-sensitive list of names written into the code.
 * Supporting a new icon therefore means editing that list, and nothing in the serialized data can
 * extend it. No setup or call order is needed, because get reads only immutable fields.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContentIconCategory(
    @SerialName("name") val _name: String,
    val _style: Icons.Style
) {
    /**
     * Returns the icon of this category with the given name, or null if the category has no such icon.
     */
    operator fun get(name: String) : Icon? {
        // Every matching branch builds the same Icon(_style, _name, name), so the when works only
        // as a membership test, and reordering branches changes no result. A new Icon is created
        // on each call. For example, with _name "content" and style S, get("add") yields Icon(S,
        // "content", "add"). By contrast, get("Add") or get(" add") falls through to else and
        // returns null.
        return when (name) {
            "save_alt" -> Icon(_style, _name, name)
            "inventory" -> Icon(_style, _name, name)
            "move_to_inbox" -> Icon(_style, _name, name)
            "how_to_vote" -> Icon(_style, _name, name)
            "select_all" -> Icon(_style, _name, name)
            "font_download_off" -> Icon(_style, _name, name)
            "flag_circle" -> Icon(_style, _name, name)
            "ballot" -> Icon(_style, _name, name)
            "create" -> Icon(_style, _name, name)
            "drafts" -> Icon(_style, _name, name)
            "file_copy" -> Icon(_style, _name, name)
            "change_circle" -> Icon(_style, _name, name)
            "calculate" -> Icon(_style, _name, name)
            "add_link" -> Icon(_style, _name, name)
            "stacked_bar_chart" -> Icon(_style, _name, name)
            "add_box" -> Icon(_style, _name, name)
            "text_format" -> Icon(_style, _name, name)
            "policy" -> Icon(_style, _name, name)
            "remove" -> Icon(_style, _name, name)
            "report" -> Icon(_style, _name, name)
            "shield" -> Icon(_style, _name, name)
            "stream" -> Icon(_style, _name, name)
            "filter_list" -> Icon(_style, _name, name)
            "archive" -> Icon(_style, _name, name)
            "forward" -> Icon(_style, _name, name)
            "copy_all" -> Icon(_style, _name, name)
            "inventory_2" -> Icon(_style, _name, name)
            "reply_all" -> Icon(_style, _name, name)
            "delete_sweep" -> Icon(_style, _name, name)
            "content_cut" -> Icon(_style, _name, name)
            "block_flipped" -> Icon(_style, _name, name)
            "attribution" -> Icon(_style, _name, name)
            "biotech" -> Icon(_style, _name, name)
            "report_gmailerrorred" -> Icon(_style, _name, name)
            "gesture" -> Icon(_style, _name, name)
            "add" -> Icon(_style, _name, name)
            "tag" -> Icon(_style, _name, name)
            "bolt" -> Icon(_style, _name, name)
            "flag" -> Icon(_style, _name, name)
            "link" -> Icon(_style, _name, name)
            "mail" -> Icon(_style, _name, name)
            "redo" -> Icon(_style, _name, name)
            "save" -> Icon(_style, _name, name)
            "send" -> Icon(_style, _name, name)
            "sort" -> Icon(_style, _name, name)
            "undo" -> Icon(_style, _name, name)
            "content_paste" -> Icon(_style, _name, name)
            "block" -> Icon(_style, _name, name)
            "clear" -> Icon(_style, _name, name)
            "inbox" -> Icon(_style, _name, name)
            "reply" -> Icon(_style, _name, name)
            "waves" -> Icon(_style, _name, name)
            "square_foot" -> Icon(_style, _name, name)
            "low_priority" -> Icon(_style, _name, name)
            "insights" -> Icon(_style, _name, name)
            "dynamic_feed" -> Icon(_style, _name, name)
            "content_copy" -> Icon(_style, _name, name)
            "remove_circle" -> Icon(_style, _name, name)
            "unarchive" -> Icon(_style, _name, name)
            "deselect" -> Icon(_style, _name, name)
            "how_to_reg" -> Icon(_style, _name, name)
            "content_paste_off" -> Icon(_style, _name, name)
            "link_off" -> Icon(_style, _name, name)
            "next_week" -> Icon(_style, _name, name)
            "weekend" -> Icon(_style, _name, name)
            "where_to_vote" -> Icon(_style, _name, name)
            "upcoming" -> Icon(_style, _name, name)
            "backspace" -> Icon(_style, _name, name)
            "content_paste_go" -> Icon(_style, _name, name)
            "content_paste_search" -> Icon(_style, _name, name)
            "remove_circle_outline" -> Icon(_style, _name, name)
            "markunread" -> Icon(_style, _name, name)
            "add_circle" -> Icon(_style, _name, name)
            "font_download" -> Icon(_style, _name, name)
            "amp_stories" -> Icon(_style, _name, name)
            "filter_list_off" -> Icon(_style, _name, name)
            "push_pin" -> Icon(_style, _name, name)
            "save_as" -> Icon(_style, _name, name)
            "report_off" -> Icon(_style, _name, name)
            "web_stories" -> Icon(_style, _name, name)
            "outlined_flag" -> Icon(_style, _name, name)
            "add_circle_outline" -> Icon(_style, _name, name)
            else -> null
        }
    }
}
