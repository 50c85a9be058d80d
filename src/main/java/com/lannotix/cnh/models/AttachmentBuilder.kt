/*
 * A fluent builder for Attachment. The content is fixed when the builder is made, and each setter
 * replaces one optional field and returns the same builder so calls can chain.
 */
package com.lannotix.cnh.models

class AttachmentBuilder(private val _content: String) {
  private var _filename: String? = null
  private var _type: String? = null

  /**
   * Any field that was never set stays null.
   */
  fun build(): Attachment = Attachment(_content,_filename, _type)

  fun filename(filename: String?): AttachmentBuilder {
    this._filename = filename
    return this
  }

  fun type(type: String?): AttachmentBuilder {
    this._type = type
    return this
  }

  companion object {
    @JvmStatic
    fun builder(content: String) = AttachmentBuilder(content)
  }
}
