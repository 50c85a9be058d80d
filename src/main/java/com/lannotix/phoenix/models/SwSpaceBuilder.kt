/*
 * Collects optional integer values per screen width through chainable setters and turns them into
 * a SwSpace keyed by the constructor's key. Call the setters before build, get or px, because each
 * of those builds a new SwSpace from the values held at that moment.
 */
package com.lannotix.phoenix.models

/**
 * Builder based access to the [SwSpace] models.
 */
class SwSpaceBuilder(private val key: String, width: Boolean) {
    private val items = listOf<Any>()

    public fun build(): SwSpace {
        // Only five constructor slots take builder values. Every other slot, and any width whose
        // setter was never called, is passed as null.
        return SwSpace(
            key,
            width320,
            width375,
            width390,
            null,
            width428,
            null,
            null,
            width600,
            null,
            null,
            null,
            null,
            null
        )
    }

    public fun get(): Space = build().get()
    public val px: Int
        get() = get().px

    private var width320: Int? = null
    public fun sw320(value: Int) = apply { width320 = value }

    private var width375: Int? = null
    public fun sw375(value: Int) = apply { width375 = value }

    private var width390: Int? = null
    public fun sw390(value: Int) = apply { width390 = value }

    private var width428: Int? = null
    public fun sw428(value: Int) = apply { width428 = value }

    private var width600: Int? = null
    public fun sw600(value: Int) = apply { width600 = value }
}
