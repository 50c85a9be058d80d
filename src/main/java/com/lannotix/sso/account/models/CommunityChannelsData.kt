/*
 * Pairs an optional State with an optional immutable list of channels.
 */
package com.lannotix.sso.account.models

import androidx.annotation.Keep
import kotlinx.collections.immutable.ImmutableList

@Keep
data class CommunityChannelsData(
    var state: State? = null,
    var communityChannels: ImmutableList<CommunityChannels>? = null
)
