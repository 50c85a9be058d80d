package com.tallevel.litecore.models.domain

/**
 * Link data of the user
 *
 * @property fullLink full app link of the user
 * @property liteLink lite link of the user
 */
data class LinkData(val fullLink: String, val liteLink: String)
