/*
 * A callback interface that receives a link string together with its campaign id.
 */
package com.lannotix.core.utils

interface OnLinkClickedListener {
    fun onLinkClicked(link: String,campaignId: String)
}
