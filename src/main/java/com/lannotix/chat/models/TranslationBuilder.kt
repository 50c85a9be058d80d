package com.lannotix.chat.models

/**
 * Builder for the \"Translation\" schema.
 */
class TranslationBuilder {

  /**
   * These are fixed once the builder is constructed; there are no setters, so every build()
   * returns an equal Translation.
   */
  private val _language: kotlin.String
  private val _translatedText: kotlin.String
  private val _isAvailable: kotlin.Boolean

  /**
   * Primary constructor.
   */
  constructor(
      _language: kotlin.String,
      _translatedText: kotlin.String,
      _isAvailable: kotlin.Boolean
  ) {
    // All three values are required up front, matching the Translation fields, which have no
    // defaults.
    this._language = _language
    this._translatedText = _translatedText
    this._isAvailable = _isAvailable
  }

  /**
   * Builds the instance of [com.lannotix.chat.models.Translation] defined by this builder.
   */
  fun build(): com.lannotix.chat.models.Translation = com.lannotix.chat.models.Translation(
     language = _language,
     translatedText = _translatedText,
     isAvailable = _isAvailable
  )

  /**
   * Companion object for creating new builder instances.
   */
  companion object {
    /**
     * Create a builder for this model object.
     */
    @JvmStatic
    fun builder(
        language: kotlin.String,
        translatedText: kotlin.String,
        isAvailable: kotlin.Boolean
    ): com.lannotix.chat.models.TranslationBuilder = TranslationBuilder(
        _language = language,
        _translatedText = translatedText,
        _isAvailable = isAvailable
    )
  }
}
