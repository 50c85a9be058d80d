/*
 * Collects url, width and height through chained setters that each return the same builder, then
 * build() turns them into an OgMetaImage.
 */
package com.lannotix.chat.models

class OgMetaImageBuilder {
    private var _url: String? = null
    private var _width: Int? = null
    private var _height: Int? = null

    companion object {
        @JvmStatic
        fun builder() = OgMetaImageBuilder()
    }

    fun url(url: String?) = this.also { _url = url }

    fun width(width: Int?) = this.also { _width = width }

    fun height(height: Int?) = this.also { _height = height }

    /**
     * Fields never set are passed as null, so width and height come out null rather than the data
     * class default of 0.
     */
    fun build() = OgMetaImage(
        url = _url,
        width = _width,
        height = _height
    )
}
