/*
 * Converts each game response into a Games model, one for one, in the same order.
 */
package com.lannotix.ui.communities.model

import com.lannotix.data.games.model.GamesResponse

fun List<GamesResponse>.mapGames() =
    map {
        it.toGames()
    }

/**
 * The title is null when no language entry has the code en-gb.
 */
private fun GamesResponse.toGames() =
    Games(
        id = id,
        title = languages.find { it.code == "en-gb" }?.title,
        coverImages = coverImage,
        orientation = orientation
    )
