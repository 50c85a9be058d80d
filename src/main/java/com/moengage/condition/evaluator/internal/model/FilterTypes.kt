package com.moengage.condition.evaluator.internal.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The kinds of a campaign's attribute filter, decoded by the serial names of their serializer
 * providers (in declaration order).
 */
@Serializable(with = SupportedOperator.Serializer::class)
internal enum class SupportedOperator {
    EQUALS, LESS_THAN, GREATER_THAN, BETWEEN, MULTIPLE_OF, EXISTS, CONTAINS, NOT_CONTAINS, STARTS_WITH,
    NOT_STARTS_WITH, ENDS_WITH, NOT_ENDS_WITH, IN_THE_LAST, IN_THE_NEXT, AFTER, BEFORE, ON, TODAY, BLANK;

    object Serializer : KSerializer<SupportedOperator> by SupportedOperatorSerializerProvider()
}

@Serializable(with = SupportedDataType.Serializer::class)
internal enum class SupportedDataType {
    STRING, DOUBLE, BOOL, DATE, STRING_ARRAY, DOUBLE_ARRAY;

    object Serializer : KSerializer<SupportedDataType> by SupportedDataTypeSerializerProvider()
}

/** How a date filter's value is read: days before now, days after now, or a date as it stands. */
@Serializable(with = DateValueType.Serializer::class)
internal enum class DateValueType {
    IN_THE_LAST, IN_THE_NEXT, ON;

    object Serializer : KSerializer<DateValueType> by DateValueTypeSerializerProvider()
}

/** Whether any element or every element of an array attribute has to match. */
@Serializable(with = ArrayFilterType.Serializer::class)
internal enum class ArrayFilterType {
    ANY_OF, ALL_OF;

    object Serializer : KSerializer<ArrayFilterType> by ArrayFilterTypeSerializerProvider()
}

/** How the filters of a condition combine. */
internal enum class SupportedFilterOperator(val value: String) {
    AND("and"), OR("or")
}
