/*
 * Groups an optional description, heading, iconConnection and url, each of which may be null.
 */
package com.lannotix.phoenix.models

data class Group (
    val description: String?,
    val heading: String?,
    val iconConnection: IconConnection?,
    val url: String?
)
