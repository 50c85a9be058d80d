/*
 * Callback for a tap on an episode row, given that row's model.
 */
package com.lannotix.phoenix.adapters

import com.lannotix.phoenix.widgets.EpisodeView

interface EpisodeListViewListener {
    fun onItemClicked(item: EpisodeView.Model)
}
