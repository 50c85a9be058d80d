/*
 * Compares a tracked date attribute with fixed dates from the filter or with the current time. The
 * tracked string is wrapped as a DateTimeDataType with type ON. Filter values are wrapped with the
 * filter's own valueType and turned into a LocalDateTime by getValue(). The operator then maps to
 * before, after, isBetween or on, called on the tracked wrapper. TODAY, IN_THE_LAST and
 * IN_THE_NEXT read the system clock in the device's default time zone, so their results change
 * with device time and zone.
 */
package com.moengage.condition.evaluator.internal.evaluators

import com.moengage.condition.evaluator.LoggerHandler
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.DateValueType
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import com.moengage.condition.evaluator.internal.model.datatype.DateTimeDataType
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonPrimitive

internal class DateEvaluator :
    Evaluator {

    private val tag = "ConditionEvaluator_DateEvaluator"

    override fun evaluate(campaignAttributeFilter: AttributeFilter, trackedEventAttributes: JsonElement): Boolean {
        LoggerHandler.log { "$tag evaluate(): $trackedEventAttributes" }
        // This check runs before the operator is looked at, so even EXISTS and TODAY fail when
        // valueType is missing.
        if (campaignAttributeFilter.valueType == null) {
            LoggerHandler.log { "$tag evaluate(): valueType can't be null for date type" }
            return false
        }
        // The tracked value always uses the ON type, whatever valueType the filter carries.
        val trackedDateTimeValue = DateTimeDataType(
            value = trackedEventAttributes.jsonPrimitive.content,
            type = DateValueType.ON
        )
        val filterValue = campaignAttributeFilter.value
        if (filterValue == null) {
            // Without a filter value, dates are compared against the current date
            return when (campaignAttributeFilter.operator) {
                // EXISTS passes because the caller has already found the attribute.
                SupportedOperator.EXISTS -> true

                SupportedOperator.TODAY -> {
                    // The current instant is converted to local date-time in the device's default
                    // zone before the on comparison.
                    val todayDateTimeInTrackedDateTimeValue: LocalDateTime =
                        Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                    trackedDateTimeValue.on(todayDateTimeInTrackedDateTimeValue)
                }

                else -> false
            }
        }

        // valueType is non-null here because of the early return above. This conversion runs
        // before the operator is checked, so it also runs for unsupported operators.
        val fixedFilterLocalDateTime =
            DateTimeDataType(value = filterValue.jsonPrimitive.content, type = campaignAttributeFilter.valueType!!).getValue()

        return when (campaignAttributeFilter.operator) {
            SupportedOperator.BEFORE -> {
                trackedDateTimeValue.before(fixedFilterLocalDateTime)
            }

            SupportedOperator.AFTER -> {
                trackedDateTimeValue.after(fixedFilterLocalDateTime)
            }

            SupportedOperator.BETWEEN -> {
                // BETWEEN needs value1 as the upper bound, while value serves as the lower bound.
                if (campaignAttributeFilter.value1 == null) {
                    LoggerHandler.log { "$tag evaluate(): value1 can't be null for between operator" }
                    return false
                }
                val fixedFilterLocalDateTime1 =
                    DateTimeDataType(value = campaignAttributeFilter.value1!!.jsonPrimitive.content, type = campaignAttributeFilter.valueType!!).getValue()
                trackedDateTimeValue.isBetween(
                    lowerRange = fixedFilterLocalDateTime,
                    upperRange = fixedFilterLocalDateTime1
                )
            }

            // The range runs from the resolved filter date up to now. For example, if the filter
            // resolves to three days ago, the tracked date must fall between then and the present
            // moment.
            SupportedOperator.IN_THE_LAST -> {
                val now = Clock.System.now()
                val timeZone = TimeZone.currentSystemDefault()
                val todayDateTimeInTrackedDateTimeValue: LocalDateTime =
                    now.toLocalDateTime(timeZone)
                trackedDateTimeValue.isBetween(
                    lowerRange = fixedFilterLocalDateTime,
                    upperRange = todayDateTimeInTrackedDateTimeValue
                )
            }

            // This mirrors IN_THE_LAST with the bounds swapped: now is the lower bound and the
            // resolved filter date is the upper bound.
            SupportedOperator.IN_THE_NEXT -> {
                val now = Clock.System.now()
                val timeZone = TimeZone.currentSystemDefault()
                val todayDateTimeInTrackedDateTimeValue: LocalDateTime =
                    now.toLocalDateTime(timeZone)
                trackedDateTimeValue.isBetween(
                    lowerRange = todayDateTimeInTrackedDateTimeValue,
                    upperRange = fixedFilterLocalDateTime
                )
            }

            SupportedOperator.ON -> {
                // ON compares against the fixed filter date rather than the current date used by
                // TODAY.
                trackedDateTimeValue.on(fixedFilterLocalDateTime)
            }

            else -> {
                LoggerHandler.log { "$tag evaluate(): operator not supported" }
                false
            }
        }
    }
}
