package com.lannotix.phoenix.adapters

import com.lannotix.phoenix.widgets.ContentsView

interface ContentsViewListener {
    /**
     * ContentsViewAdapter passes the image bound to the tapped row.
     */
    fun onContentItemClicked(item: ContentsView.Image)
}
