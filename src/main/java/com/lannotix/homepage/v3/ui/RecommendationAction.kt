package com.lannotix.homepage.v3.ui

/**
 * What was tapped on a home page recommendation card: the card itself, its author or its video.
 * The home fragment opens the matching link (the item's deep link, author deep link or video URL).
 */
enum class RecommendationAction {
    CARD_TAP,
    AUTHOR_TAP,
    VIDEO_TAP
}
