/*
 * Chained setters store optional values on one mutable builder, and build passes them to
 * ViewMoreData, so an unset redirection comes out null rather than the data class's empty-string
 * default.
 */
package com.lannotix.chat.models

public class ViewMoreDataBuilder {
  private var _redirection: String? = null
  private var _analyticsEvent: AnalyticsEvent? = null

  public fun redirection(redirection: String?) : ViewMoreDataBuilder {
    this._redirection = redirection
    return this
  }

  public fun analyticsEvent(analyticsEvent: AnalyticsEvent?) : ViewMoreDataBuilder {
    this._analyticsEvent = analyticsEvent
    return this
  }

  public fun build() : ViewMoreData {
    return ViewMoreData(_redirection, _analyticsEvent)
  }

  public companion object {
    @JvmStatic
    fun builder(): ViewMoreDataBuilder = ViewMoreDataBuilder()
  }
}
