/*
 * Holds a category name and an icon style, and looks up icons in that category by name through the
 * indexing operator. A known name yields an Icon built from this category's style and name plus
 * the requested name, and any other name yields null. equals and hashCode both depend on the name
 * and the style.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class FileIconCategory(
    @SerialName("name") private val _name: String,
    private val _style: Icons.Style
) {

    override fun toString(): String =
        "FileIconCategory(_name=$_name, _style=$_style)"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is FileIconCategory) {
            return false
        }

        if (_name != other._name) {
            return false
        }

        if (_style != other._style) {
            return false
        }

        return true
    }

    /**
     * Combines the name, then the style, with the 31 multiplier, in step with equals, which
     * compares the same two fields.
     */
    override fun hashCode(): Int {
        var hash = _name.hashCode()

        hash = (31 * hash) + _style.hashCode()

        return hash
    }
    /**
     * Matches the name exactly and case-sensitively against a fixed list, with no fallback, and
     * every miss returns null. Each hit builds a new Icon on every call. For example,
     * get("folder") gives Icon(_style, _name, "folder"), while get("Folder") and get("") give
     * null.
     */
    public operator fun get(name: String): Icon? = when (name) {
        "attachment" -> Icon(_style, _name, name)
        "attach_email" -> Icon(_style, _name, name)
        "drive_file_move_rtl" -> Icon(_style, _name, name)
        "workspaces_filled" -> Icon(_style, _name, name)
        "folder_delete" -> Icon(_style, _name, name)
        "file_open" -> Icon(_style, _name, name)
        "folder" -> Icon(_style, _name, name)
        "downloading" -> Icon(_style, _name, name)
        "cloud_queue" -> Icon(_style, _name, name)
        "file_download" -> Icon(_style, _name, name)
        "folder_shared" -> Icon(_style, _name, name)
        "upload" -> Icon(_style, _name, name)
        "folder_off" -> Icon(_style, _name, name)
        "folder_zip" -> Icon(_style, _name, name)
        "rule_folder" -> Icon(_style, _name, name)
        "file_download_done" -> Icon(_style, _name, name)
        "download_for_offline" -> Icon(_style, _name, name)
        "cloud_off" -> Icon(_style, _name, name)
        "cloud_done" -> Icon(_style, _name, name)
        "cloud_sync" -> Icon(_style, _name, name)
        "workspaces_outline" -> Icon(_style, _name, name)
        "text_snippet" -> Icon(_style, _name, name)
        "drive_folder_upload" -> Icon(_style, _name, name)
        "workspaces" -> Icon(_style, _name, name)
        "download_done" -> Icon(_style, _name, name)
        "cloud" -> Icon(_style, _name, name)
        "snippet_folder" -> Icon(_style, _name, name)
        "folder_copy" -> Icon(_style, _name, name)
        "topic" -> Icon(_style, _name, name)
        "folder_open" -> Icon(_style, _name, name)
        "newspaper" -> Icon(_style, _name, name)
        "create_new_folder" -> Icon(_style, _name, name)
        "cloud_download" -> Icon(_style, _name, name)
        "drive_file_move" -> Icon(_style, _name, name)
        "upload_file" -> Icon(_style, _name, name)
        "approval" -> Icon(_style, _name, name)
        "file_upload_off" -> Icon(_style, _name, name)
        "grid_view" -> Icon(_style, _name, name)
        "drive_file_move_outline" -> Icon(_style, _name, name)
        "download" -> Icon(_style, _name, name)
        "cloud_circle" -> Icon(_style, _name, name)
        "drive_file_rename_outline" -> Icon(_style, _name, name)
        "difference" -> Icon(_style, _name, name)
        "request_quote" -> Icon(_style, _name, name)
        "file_download_off" -> Icon(_style, _name, name)
        "format_overline" -> Icon(_style, _name, name)
        "cloud_upload" -> Icon(_style, _name, name)
        "file_upload" -> Icon(_style, _name, name)
        else -> null
    }
}
