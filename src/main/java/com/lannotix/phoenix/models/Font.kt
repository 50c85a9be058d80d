/*
 * Holds a serializable font description, where size, lineHeight and weight return new copies with
 * one field replaced.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class Font(
    val style: String,
    val font: String,
    val weight: Int,
    val size: Int,
    private val rem: Float,
    val line_height: Int
){
   /**
    * The copy carries over every other field, including the private rem.
    */
   fun size(value:Int): Font = copy(size = value)
   fun lineHeight(value:Int): Font = copy(line_height = value)
   fun weight(value:Int): Font = copy(weight = value)
}
