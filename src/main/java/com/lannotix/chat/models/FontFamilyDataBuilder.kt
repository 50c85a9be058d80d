/*
 * Fluent builder for FontFamilyData: the id is fixed at construction, chained setters mutate this
 * same builder, and build copies the current values.
 */
package com.lannotix.chat.models

class FontFamilyDataBuilder(private val _id: String) {

    fun build(): FontFamilyData = FontFamilyData(
        _id,
        _name,
        _weight
    )

    private var _name: String? = null
    private var _weight: Weight? = null

    fun name(name: String?): FontFamilyDataBuilder = this.apply { _name = name }
    fun weight(weight: Weight?): FontFamilyDataBuilder = this.apply { _weight = weight }

    companion object {
        @JvmStatic
        fun builder(id: String): FontFamilyDataBuilder = FontFamilyDataBuilder(id)
    }
}
