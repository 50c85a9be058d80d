package com.lannotix.phoenix.adapters

import com.lannotix.phoenix.widgets.ContentsView

interface ContentsViewListener {
    /**
     * Nullable in the signature, but ContentsViewAdapter always passes its bound image.
     */
    fun onContentItemClicked(item: ContentsView.Image?)
}
