/*
 * Functional interface, so a lambda can receive a clicked item's url.
 */
package com.lannotix.phoenix.widgets

fun interface HeroBannerListener {
    fun onItemClicked(url: String)
}
