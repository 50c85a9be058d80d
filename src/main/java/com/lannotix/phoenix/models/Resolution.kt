package com.lannotix.phoenix.models

import android.content.Context

class Resolution(
    val key: String = "",
    val width: Int = 360,
    val height: Int = 680
) {

    private var context: Context? = null

    constructor(context: Context) : this(
        getDpiKey(context),
        getScreenWidth(context),
        getScreenHeight(context)
    ) {
        this.context = context
    }

    fun get(): String = key

    /**
     * With a context, the size is re-read on every call; the stored width and height apply only
     * without one.
     */
    fun screenWidth(): Int = context?.let { getScreenWidth(it) } ?: width
    fun screenHeight(): Int = context?.let { getScreenHeight(it) } ?: height

    fun pxToDp(px: Int): Int = context?.pxToDp(px) ?: px
}
