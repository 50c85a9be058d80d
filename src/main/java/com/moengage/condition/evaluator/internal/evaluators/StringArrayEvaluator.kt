/*
 * Decides whether a tracked array of strings satisfies a campaign filter. The negate flag and
 * arrayFilterType choose between ANY_OF and ALL_OF matching. Each tracked element is wrapped in a
 * StringDataType carrying the caseSensitive flag, and the resulting StringArrayDataType answers
 * EQUALS, CONTAINS, STARTS_WITH and ENDS_WITH. MULTIPLE_OF is matched here directly against a list
 * of filter values.
 */
package com.moengage.condition.evaluator.internal.evaluators

import com.moengage.condition.evaluator.LoggerHandler
import com.moengage.condition.evaluator.internal.getCaseSensitiveValue
import com.moengage.condition.evaluator.internal.model.ArrayFilterType
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import com.moengage.condition.evaluator.internal.model.datatype.StringArrayDataType
import com.moengage.condition.evaluator.internal.model.datatype.StringDataType
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

internal class StringArrayEvaluator : Evaluator {
    override fun evaluate(campaignAttributeFilter: AttributeFilter, trackedEventAttributes: JsonElement): Boolean {
        val tag = "ConditionEvaluator_StringArrayEvaluator"
        LoggerHandler.log { "$tag evaluate(): $trackedEventAttributes" }
        val filterValue1 = campaignAttributeFilter.value
        val caseSensitive = campaignAttributeFilter.caseSensitive
        // Outside negation, a missing arrayFilterType defaults to ANY_OF, so this value is never
        // null below.
        val arrayFilterType = when (campaignAttributeFilter.negate) {
            true -> ArrayFilterType.ANY_OF // Negated filters always use ANY_OF.
            else -> campaignAttributeFilter.arrayFilterType ?: ArrayFilterType.ANY_OF
        }

        // Only value and caseSensitive are required, and with either absent EXISTS passes while
        // every other operator fails.
        if (filterValue1 == null || caseSensitive == null) {
            LoggerHandler.log { "$tag evaluate(): filter value or caseSensitive or arrayFilterType is null" }
            return when (campaignAttributeFilter.operator) {
                SupportedOperator.EXISTS -> true
                else -> false
            }
        }

        // Actual values provided by the tracked event attributes.
        val dataTypeToCheck = trackedEventAttributes.jsonArray.map {
            // jsonPrimitive.content gives a string's text unquoted and a number's literal text,
            // while a nested array or object element throws.
            StringDataType(it.jsonPrimitive.content, caseSensitive)
        }.let { StringArrayDataType(it) }

        // Check if the actual value for string array type is empty.
        if (dataTypeToCheck.getValue().isEmpty()) {
            // Once past the null check, an empty tracked array fails every operator, EXISTS
            // included.
            LoggerHandler.log { "$tag evaluate(): tracked value is empty" }
            return false
        }
        return when (campaignAttributeFilter.operator) {
            SupportedOperator.EQUALS -> {
                // The reference string goes through getCaseSensitiveValue with the same flag each
                // tracked StringDataType received.
                val refValue = getCaseSensitiveValue(filterValue1.jsonPrimitive.content, campaignAttributeFilter.caseSensitive)
                return dataTypeToCheck.isEqual(refValue, arrayFilterType)
            }

            SupportedOperator.MULTIPLE_OF -> {
                // For MULTIPLE_OF the filter value must be a JSON array, and each entry is passed
                // through getCaseSensitiveValue the same way.
                val valuesArrayToMatch = filterValue1.jsonArray.map {
                    getCaseSensitiveValue(it.jsonPrimitive.content, caseSensitive)
                }
                // The loop stops at the first decisive element: with ANY_OF, tracked [a, b] and
                // filter [b] skips a and returns true at b; with ALL_OF, tracked [a, b] and filter
                // [a] passes a and returns false at b.
                dataTypeToCheck.getValue().forEach {
                    val isPresent = valuesArrayToMatch.contains(it.getValue())
                    val isOneOfFound = isPresent && arrayFilterType == ArrayFilterType.ANY_OF
                    val isNotFound = !isPresent && arrayFilterType == ArrayFilterType.ALL_OF
                    if (isOneOfFound) {
                        return true
                    } else if (isNotFound) {
                        return false
                    }
                }
                // Reaching here means ALL_OF found every tracked element in the filter list and
                // passes, or ANY_OF found none and fails.
                return arrayFilterType == ArrayFilterType.ALL_OF
            }

            SupportedOperator.CONTAINS -> {
                val refValue = getCaseSensitiveValue(filterValue1.jsonPrimitive.content, campaignAttributeFilter.caseSensitive)
                return dataTypeToCheck.contains(refValue, arrayFilterType)
            }

            SupportedOperator.STARTS_WITH -> {
                val refValue = getCaseSensitiveValue(filterValue1.jsonPrimitive.content, campaignAttributeFilter.caseSensitive)
                return dataTypeToCheck.startsWith(refValue, arrayFilterType)
            }

            SupportedOperator.ENDS_WITH -> {
                val refValue = getCaseSensitiveValue(filterValue1.jsonPrimitive.content, campaignAttributeFilter.caseSensitive)
                return dataTypeToCheck.endsWith(refValue, arrayFilterType)
            }

            else -> {
                // Any other operator fails here, EXISTS included once a value is set.
                LoggerHandler.log { "$tag evaluate(): operator not supported" }
                false
            }
        }
    }
}
