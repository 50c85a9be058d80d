/*
 * Builds an Avatar through chained setters on private nullable fields, and build() copies their
 * current values into a new instance.
 */
package com.lannotix.avalon.models

class AvatarBuilder {
    private var _name: String? = null
    private var _status: String? = null
    private var _url: String? = null

    /**
     * Fields that were never set stay null, and repeated calls return separate Avatars with the
     * same values.
     */
    fun build(): Avatar {
        return Avatar (_name, _status, _url)
    }

    /**
     * Setters return this so that calls can be chained.
     */
    fun name(name: String?): AvatarBuilder {
        _name = name
        return this
    }

    fun status(status: String?): AvatarBuilder {
        _status = status
        return this
    }

    fun url(url: String?): AvatarBuilder {
        _url = url
        return this
    }

    companion object {
        @JvmStatic
        fun builder(): AvatarBuilder {
            return AvatarBuilder ()
        }
    }
}
