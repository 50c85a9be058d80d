/*
 * Single-method listener interface that receives an episode id string through onEpisodeChanged.
 */
package com.lannotix.phoenix.pages

interface GalmeRoEpisodeReadPageListener {
    fun onEpisodeChanged(episodeId: String)
}
