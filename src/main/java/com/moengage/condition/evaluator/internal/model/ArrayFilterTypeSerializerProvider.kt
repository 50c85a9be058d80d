/*
 * Maps the two ArrayFilterType entries to JSON names by position, the first to "any_of" and the
 * second to "all_of". The file-level Suppress lets it call a kotlinx.serialization factory that is
 * marked internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.moengage.condition.evaluator.internal.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

/**
 * Builds the enum serializer for [ArrayFilterType] using the serial names of its entries.
 */
internal object ArrayFilterTypeSerializerProvider : () -> KSerializer<ArrayFilterType> {
    /**
     * The names array is matched to values() by index, so reordering the enum entries would swap
     * their JSON names. The null annotation arrays attach no annotations to entries or to the
     * enum.
     */
    override fun invoke(): KSerializer<ArrayFilterType> =
        createAnnotatedEnumSerializer(
            "com.moengage.condition.evaluator.internal.model.ArrayFilterType",
            ArrayFilterType.values(),
            arrayOf<String?>("any_of", "all_of"),
            arrayOf<Array<Annotation>?>(null, null),
            null
        )
}
