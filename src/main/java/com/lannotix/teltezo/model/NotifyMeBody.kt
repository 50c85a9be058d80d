package com.lannotix.teltezo.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wrapper for the notify me request body.
 * Serialized as {"notify": {"email": ...}}
 */
@Keep
@JsonClass(generateAdapter = true)
data class NotifyMeBody(
  @Json(name = "notify")
  val notify: NotifyMe? = null,
) {
  companion object {
    /**
     * A null email still builds an inner NotifyMe rather than a null notify.
     */
    fun build(email: String?) = NotifyMeBody(notify = NotifyMe(email))
  }
}
