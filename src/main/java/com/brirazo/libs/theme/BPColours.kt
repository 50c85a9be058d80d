/*
 * Maps semantic colour roles to Android colour resource ids. The values are plain Ints, not
 * colours, and must be resolved before drawing, for example with the compose() extension. Some
 * roles reuse another role's id instead of naming a resource.
 */
package com.brirazo.libs.theme

import com.brirazo.libs.R

/**
 * Contains the colour resources for the BPTheme.
 */
object BPColours {
    val primary = R.color.movegreen50
    val on_primary = R.color.neutral0
    val content_primary = R.color.neutral90
    val content_reversed = R.color.neutral0

    val secondary = R.color.secondary
    /**
     * Shares on_primary's id, so it resolves to neutral0.
     */
    val on_secondary = on_primary
    val outline_medium = R.color.neutral50

    val secondary_high = R.color.cyan80
    val content_secondary = R.color.neutral70
    val container_none = content_reversed

    val container_medium = R.color.neutral30
    val container_max = content_primary

    val on_interactive = R.color.neutral90
    val interactive_link = R.color.red70
    val sentiment_low = R.color.blue60
    val sentiment_low_container = R.color.blue5
    val sentiment_high = R.color.red50
    val sentiment_medium_container = R.color.yellow5
    val sentiment_medium = R.color.yellow50

    val sentiment_high_container = R.color.red5
    val sentiment_success = R.color.green50
    val sentiment_success_container = R.color.green5

    val sentiment_green = R.color.movegreen100
    val state_high20 = R.color.neutral90_20
    val state_high40 = R.color.neutral90_40
    /**
     * Chains through container_none and content_reversed to neutral0, so changing content_reversed
     * also changes both of these.
     */
    val inline_white = container_none
    val inline_rewards_red = sentiment_high
    val inline_brirazo = R.color.cyan50
    val inline_movepay = R.color.teal50
}
