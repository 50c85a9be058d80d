/*
 * Holds one attribute condition decoded from JSON: the attribute name, the operator, a negate
 * flag, optional comparison values and optional type hints whose enums are decoded through the
 * serializer providers.
 */
package com.moengage.condition.evaluator.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Each key is named explicitly in snake_case, so caseSensitive reads "case_sensitive". The value
 * and value1 fields stay raw JsonElement, so any JSON shape is accepted there.
 */
@Serializable
internal data class AttributeFilter(
    @SerialName("name")
    val name: String,
    @SerialName("negate")
    val negate: Boolean,
    @SerialName("case_sensitive")
    val caseSensitive: Boolean?,
    @SerialName("value")
    val value: JsonElement?,
    @SerialName("value1")
    val value1: JsonElement?,
    @SerialName("value_type")
    val valueType: DateValueType?,
    @SerialName("operator")
    val operator: SupportedOperator,
    @SerialName("data_type")
    val dataType: SupportedDataType?,
    @SerialName("array_filter_type")
    val arrayFilterType: ArrayFilterType?,
)
