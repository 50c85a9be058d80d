/*
 * Serializable record of a file's url, name, type, size and data, with every field nullable.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class FileData(
    val url: String? = "",
    val name: String? = "",
    val type: String? = "",
    val size: Int? = 0,
    val data: String? = ""
) {
    override fun toString(): String = "FileData(url=$url, name=$name, type=$type, size=$size, data=$data)"
    /**
     * Empty companion lets the converter extensions attach to FileData.Companion.
     */
    companion object {
    }
}
