/*
 * Decides whether a tracked numeric attribute satisfies a campaign filter by reading both sides as
 * doubles and branching on the filter's operator. A missing filter value is settled before the
 * tracked attribute is read, so EXISTS passes without parsing anything. EQUALS, LESS_THAN,
 * GREATER_THAN and BETWEEN defer to DoubleDataType, while MULTIPLE_OF scans a JSON array of
 * candidates here.
 */
package com.moengage.condition.evaluator.internal.evaluators

import com.moengage.condition.evaluator.LoggerHandler
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import com.moengage.condition.evaluator.internal.model.datatype.DoubleDataType
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

internal class DoubleEvaluator : Evaluator {
    override fun evaluate(campaignAttributeFilter: AttributeFilter, trackedEventAttributes: JsonElement): Boolean {
        val tag = "ConditionEvaluator_DoubleEvaluator"
        LoggerHandler.log { "$tag evaluate(): $trackedEventAttributes" }
        // Without a reference value only EXISTS can hold, and every other operator fails before
        // trackedEventAttributes is touched.
        val filterValue1 = campaignAttributeFilter.value ?: kotlin.run {
            LoggerHandler.log { "$tag evaluate(): filter value is null" }
            return when (campaignAttributeFilter.operator) {
                SupportedOperator.EXISTS -> true
                else -> false
            }
        }
        // The kotlinx jsonPrimitive and double accessors throw for an array, an object or
        // non-numeric text rather than returning false.
        val dataTypeToCheck = DoubleDataType(trackedEventAttributes.jsonPrimitive.double)

        return when (campaignAttributeFilter.operator) {
            SupportedOperator.EQUALS -> dataTypeToCheck.isEqual(filterValue1.jsonPrimitive.double)
            SupportedOperator.LESS_THAN -> dataTypeToCheck.isLessThan(filterValue1.jsonPrimitive.double)
            SupportedOperator.GREATER_THAN -> dataTypeToCheck.isGreaterThan(filterValue1.jsonPrimitive.double)
            SupportedOperator.BETWEEN -> {
                // BETWEEN needs both bounds, and a missing value1 fails the filter.
                val filterValue2 = campaignAttributeFilter.value1 ?: kotlin.run {
                    LoggerHandler.log { "$tag evaluate(): value1 can't be null for between operator" }
                    return false
                }
                dataTypeToCheck.isInBetween(
                    filterValue1.jsonPrimitive.double,
                    filterValue2.jsonPrimitive.double
                )
            }
            SupportedOperator.MULTIPLE_OF -> {
                // Exact double equality against each array entry: tracked 2.5 with filter [1.0,
                // 2.5] matches on the second entry, while 2.50001 matches none.
                filterValue1.jsonArray.any { it.jsonPrimitive.double == dataTypeToCheck.value }
            }
            else -> {
                LoggerHandler.log { "$tag evaluate(): operator not supported" }
                false
            }
        }
    }
}
