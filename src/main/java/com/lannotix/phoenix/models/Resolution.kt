/*
 * Carries a screen key and dimensions in three ways: fixed values, 360 by 680 by default, or live
 * values from a Context.
 */
package com.lannotix.phoenix.models

import android.content.Context

class Resolution(
    val key: String = "",
    val width: Int = 360,
    val height: Int = 680
) {

    private var context: Context? = null

    constructor(context: Context) : this(
        context.getDpiKey(),
        context.getScreenWidth(),
        context.getScreenHeight()
    ) {
        this.context = context
    }

    fun get(): String = key

    /**
     * With a Context, dimensions are re-read on each call rather than using the stored width.
     */
    fun screenWidth(): Int = context?.let { it.getScreenWidth() } ?: width
    fun screenHeight(): Int = context?.let { it.getScreenHeight() } ?: height

    /**
     * Without a Context, px returns unchanged.
     */
    fun pxToDp(px: Int): Int = context?.pxToDp(px) ?: px
}
