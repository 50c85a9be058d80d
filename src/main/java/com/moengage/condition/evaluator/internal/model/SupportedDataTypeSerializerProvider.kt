/*
 * Maps the six SupportedDataType entries to lowercase JSON names such as "bool" and "array_double"
 * through the internal enum factory. The array variants have names distinct from their
 * single-value names, such as "array_string" beside "string".
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.moengage.condition.evaluator.internal.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

/**
 * Builds the enum serializer for [SupportedDataType] using the serial names of its entries.
 */
internal object SupportedDataTypeSerializerProvider : () -> KSerializer<SupportedDataType> {
    /**
     * Matching is by index into values(). For example, "datetime" is the fourth name, so it
     * decodes to the fourth declared entry. The three arrays must stay the same length as the
     * enum's entry list.
     */
    override fun invoke(): KSerializer<SupportedDataType> =
        createAnnotatedEnumSerializer(
            "com.moengage.condition.evaluator.internal.model.SupportedDataType",
            SupportedDataType.values(),
            arrayOf<String?>("string", "double", "bool", "datetime", "array_string", "array_double"),
            arrayOf<Array<Annotation>?>(null, null, null, null, null, null),
            null
        )
}
