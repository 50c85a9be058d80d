/*
 * Pairs a title and a description with a list of ObreLiaDataClass.MostPlayedGame entries.
 */
package com.lannotix.chat.games.model

data class MostPlayedGamesWithHeader(
    val title: String,
    val description: String,
    val gameList: List<ObreLiaDataClass.MostPlayedGame>
)
