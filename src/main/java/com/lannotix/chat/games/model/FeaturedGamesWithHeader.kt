/*
 * Groups a title and description with a list of ObreLiaDataClass.FeaturedGames.
 */
package com.lannotix.chat.games.model

data class FeaturedGamesWithHeader(val title:String, val
description:String, val gameList:List<ObreLiaDataClass.FeaturedGames>)
