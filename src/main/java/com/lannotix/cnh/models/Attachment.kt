/*
 * A serializable attachment whose content is required while filename and type default to null.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.Serializable

@Serializable
data class Attachment(val content: String, val filename: String? = null, val type: String? = null) {
  companion object {
    /**
     * Starts an AttachmentBuilder with the given content.
     */
    @JvmStatic
    fun builder(content: String) = AttachmentBuilder(content)
  }
}
