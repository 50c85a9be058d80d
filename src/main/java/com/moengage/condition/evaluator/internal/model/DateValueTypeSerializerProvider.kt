/*
 * Maps the three DateValueType entries to the JSON names "relative_past", "relative_future" and
 * "absolute" through the internal kotlinx.serialization enum factory. The Suppress line is what
 * allows that internal call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.moengage.condition.evaluator.internal.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

/**
 * Builds the enum serializer for [DateValueType] using the serial names of its entries.
 */
internal object DateValueTypeSerializerProvider : () -> KSerializer<DateValueType> {
    /**
     * Names pair with values() by position, so the second entry decodes from "relative_future".
     * Any new entry needs a name and a null annotation slot at the same index, or the arrays fall
     * out of step.
     */
    override fun invoke(): KSerializer<DateValueType> =
        createAnnotatedEnumSerializer(
            "com.moengage.condition.evaluator.internal.model.DateValueType",
            DateValueType.values(),
            arrayOf<String?>("relative_past", "relative_future", "absolute"),
            arrayOf<Array<Annotation>?>(null, null, null),
            null
        )
}
