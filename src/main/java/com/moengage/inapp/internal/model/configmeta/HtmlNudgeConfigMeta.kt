/*
 * Extends HtmlInAppConfigMeta with an on-screen position and narrows the campaign payload to the
 * HTML nudge payload type, which it also passes upward.
 */
package com.moengage.inapp.internal.model.configmeta

import com.moengage.inapp.internal.model.HtmlNudgeCampaignPayload
import com.moengage.inapp.model.enums.InAppPosition

internal class HtmlNudgeConfigMeta(
    instanceId: String,
    val position: InAppPosition,
    override val campaignPayload: HtmlNudgeCampaignPayload,
    containerId: Int,
) : HtmlInAppConfigMeta(instanceId, campaignPayload, containerId)
