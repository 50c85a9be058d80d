package com.lannotix.chat.games.model

/**
 * data class to hold the title description and the list of games
 */
data class CategoryGamesWithHeader(
    val title: String,
    val description: String,
    val gameList: List<ObreLiaDataClass.GameCategories>
)
