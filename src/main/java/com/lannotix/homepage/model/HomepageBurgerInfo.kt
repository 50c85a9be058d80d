/*
 * Holds one burger widget entry keyed by snake_case JSON names, with a helper that parses a JSON
 * array of entries into a list.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.lannotix.core.api.RemoteServiceFactory
import com.lannotix.core.utils.CrashlyticsHolder
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class HomepageBurgerInfo(
  @Json(name = "burger_widget_name") var burgerWidgetName: String? = null,
  @Json(name = "redirection_icon_url") var redirectionIconUrl: String? = null
) {
  companion object {

    /**
     * Any parse failure is logged and yields an empty list, and so does a JSON null literal.
     */
    fun fromJson(string: String): List<HomepageBurgerInfo> {
      return runCatching {
        RemoteServiceFactory.moshi.adapter(Array<HomepageBurgerInfo>::class.java)
          .fromJson(string)?.toList() ?: emptyList()
      }.getOrElse {
        CrashlyticsHolder.logException(it)
        emptyList()
      }
    }
  }
}
