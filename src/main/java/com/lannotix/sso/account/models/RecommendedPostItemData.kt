/*
 * Pairs a State with an immutable list of recommended post items; both default to null.
 */
package com.lannotix.sso.account.models

import androidx.annotation.Keep
import kotlinx.collections.immutable.ImmutableList

@Keep
data class RecommendedPostItemData(
    var state: State? = null,
    var recommendedPosts: ImmutableList<RecommendedPostItem>? = null
)
