// Stand-in for MoEngage in-app's campaign payload (the MoEngage SDK is served by no registry here): only the
// campaign id that the app's helpers read.
package com.moengage.inapp.internal.model

open class CampaignPayload(val campaignId: String)
