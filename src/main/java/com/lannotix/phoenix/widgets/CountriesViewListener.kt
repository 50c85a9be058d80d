package com.lannotix.phoenix.widgets

/**
 * Interface to retrieve RecyclerView listener item click.
 */
interface CountriesViewListener {
    /**
     *  To retrieve item click
     */
    fun onItemClicked()
}
