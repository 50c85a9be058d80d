/*
 * Fluent builder that collects MuteDuration fields through chained setters, each returning the
 * same builder, and creates the object in build().
 */
package com.lannotix.chat.models

class MuteDurationBuilder {
    private var _id: String? = null
    private var _duration: Int? = null
    private var _text: String? = null
    private var _name: String? = null

    fun id(id: String?): MuteDurationBuilder = apply { this._id = id }
    fun duration(duration: Int?): MuteDurationBuilder = apply { this._duration = duration }
    fun text(text: String?): MuteDurationBuilder = apply { this._text = text }
    fun name(name: String?): MuteDurationBuilder = apply { this._name = name }

    /**
     * Unset fields are passed as null, so they stay null instead of taking the data class defaults
     * of empty string or zero.
     */
    fun build(): MuteDuration = MuteDuration(_id, _duration, _text, _name)

    companion object {
        // JvmStatic lets Java callers write MuteDurationBuilder.builder() without going through
        // Companion.
        @JvmStatic
        fun builder(): MuteDurationBuilder = MuteDurationBuilder()
    }
}
