/*
 * Fluent builder for Thumbnails: each setter stores one value and returns the same builder so
 * calls chain, and build() copies the stored values into a new Thumbnails.
 */
package com.lannotix.chat.models

public class ThumbnailsBuilder {
  private var _url: String? = null

  private var _real_width: Int? = null

  private var _width: Int? = null

  private var _height: Int? = null

  private var _real_height: Int? = null

  public fun url(url: String?): ThumbnailsBuilder {
    _url = url
    return this
  }

  public fun real_width(real_width: Int?): ThumbnailsBuilder {
    _real_width = real_width
    return this
  }

  public fun width(width: Int?): ThumbnailsBuilder {
    _width = width
    return this
  }

  public fun height(height: Int?): ThumbnailsBuilder {
    _height = height
    return this
  }

  public fun real_height(real_height: Int?): ThumbnailsBuilder {
    _real_height = real_height
    return this
  }

  /**
   * Unset fields stay null and are passed explicitly, so the result holds null instead of the data
   * class defaults of empty string and zero.
   */
  public fun build(): Thumbnails = Thumbnails(_url, _real_width, _width, _height, _real_height)

  public companion object {
    @JvmStatic
    public fun builder(): ThumbnailsBuilder = ThumbnailsBuilder()
  }
}
