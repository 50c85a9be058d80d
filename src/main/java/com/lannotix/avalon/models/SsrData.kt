/*
 * Serializable record of a source, group and string list.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class SsrData (
    val source: String,
    val ssrgroup: String,
    val ssrlist: List<String>
) {
    /**
     * Empty, so JSON converter extensions can attach here.
     */
    companion object
}
