/*
 * Extends the HTML campaign payload with a nudge position, a nudge style and a container id, and
 * passes the remaining arguments to HtmlCampaignPayload.
 */
package com.moengage.inapp.internal.model

import com.moengage.inapp.internal.model.style.HtmlNudgeStyle
import com.moengage.inapp.model.enums.InAppPosition

/**
 * HTML Payload specific to Nudge
 */
internal class HtmlNudgeCampaignPayload(
    campaignPayload: CampaignPayload,
    htmlAssets: HtmlMeta?,
    htmlPayload: String,
    val position: InAppPosition,
    val htmlNudgeStyle: HtmlNudgeStyle,
    val containerId: Int
) : HtmlCampaignPayload(
    campaignPayload,
    htmlAssets,
    htmlPayload
) {
    /**
     * Embeds the parent's text so the inherited fields appear beside the nudge fields.
     */
    override fun toString(): String {
        return "HtmlNudgeCampaignPayload(${super.toString()}, position=$position, htmlNudgeStyle=$htmlNudgeStyle, containerId=$containerId)"
    }
}
