/*
 * Maps the SupportedOperator entries to camelCase JSON names, unlike the snake_case names used for
 * the other enums, through the internal kotlinx.serialization factory. Because names match by
 * exact string, a key like "starts_with" would not decode to any entry.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.moengage.condition.evaluator.internal.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

/**
 * Builds the enum serializer for [SupportedOperator] using the serial names of its entries.
 */
internal object SupportedOperatorSerializerProvider : () -> KSerializer<SupportedOperator> {
    /**
     * Both arrays hold nineteen items that line up with values() by index. For example,
     * "containsInTheFollowing" is the eighth name and decodes to the eighth declared entry. Adding
     * or moving an operator requires editing the names and the null annotations at the same
     * position.
     */
    override fun invoke(): KSerializer<SupportedOperator> =
        createAnnotatedEnumSerializer(
            "com.moengage.condition.evaluator.internal.model.SupportedOperator",
            SupportedOperator.values(),
            arrayOf<String?>(
                "is", "lessThan", "greaterThan", "between", "in", "exists", "contains",
                "containsInTheFollowing", "startsWith", "startsWithInTheFollowing", "endsWith",
                "endsWithInTheFollowing", "inTheLast", "inTheNext", "after", "before", "on", "today", "empty"
            ),
            arrayOf<Array<Annotation>?>(
                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null
            ),
            null
        )
}
