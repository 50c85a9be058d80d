/*
 * Enum of payload actions, parsed from strings by from.
 */
package com.lannotix.cnh.models

import java.util.Locale

public enum class CnhPayloadActions {

  LINK_BRIRAZO,

  UNLINK_BRIRAZO,

  REMOTE_SETTINGS_CHANGED,

  REST_FCM_TOKEN;

  public companion object {

    /**
     * Input is uppercased, so "link_brirazo" matches; unknown names throw in valueOf, and the
     * exception becomes null.
     */
    public fun from(str: String?): CnhPayloadActions? = runCatching {
      if (str != null) {
        valueOf(str.uppercase(Locale.ROOT))
      } else {
        null
      }
    }.getOrNull()
  }
}
