/*
 * Decides whether a single tracked string attribute satisfies a campaign filter. The tracked text
 * is wrapped in a StringDataType with the filter's caseSensitive flag, and each reference string
 * is passed through getCaseSensitiveValue with that same flag. The data type's isEqual, contains,
 * startsWith and endsWith then give the answer. Single-value operators read value as one JSON
 * primitive, while MULTIPLE_OF and the NOT_ operators read it as a JSON array and return on the
 * first matching entry.
 */
package com.moengage.condition.evaluator.internal.evaluators

import com.moengage.condition.evaluator.LoggerHandler
import com.moengage.condition.evaluator.internal.getCaseSensitiveValue
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import com.moengage.condition.evaluator.internal.model.datatype.StringDataType
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

internal class StringEvaluator : Evaluator {
    override fun evaluate(campaignAttributeFilter: AttributeFilter, trackedEventAttributes: JsonElement): Boolean {
        val tag = "ConditionEvaluator_StringEvaluator"
        LoggerHandler.log { "$tag evaluate(): $trackedEventAttributes" }
        val caseSensitive = campaignAttributeFilter.caseSensitive
        val filterValue1 = campaignAttributeFilter.value

        // Both the flag and the reference value are needed before anything is compared, and
        // without them only EXISTS passes.
        if (caseSensitive == null || filterValue1 == null) {
            LoggerHandler.log { "$tag evaluate(): caseSensitive or value is null" }
            return when (campaignAttributeFilter.operator) {
                SupportedOperator.EXISTS -> true
                else -> false
            }
        }

        // jsonPrimitive.content yields a number or boolean attribute as its literal text, so those
        // are matched as strings, while an array or object attribute throws.
        val dataTypeToCheck = StringDataType(trackedEventAttributes.jsonPrimitive.content, campaignAttributeFilter.caseSensitive)

        return when (campaignAttributeFilter.operator) {
            SupportedOperator.EQUALS -> {
                val filterValue3 = getCaseSensitiveValue(filterValue1.jsonPrimitive.content, campaignAttributeFilter.caseSensitive)
                dataTypeToCheck.isEqual(filterValue3)
            }

            // Acts as equals-any-of: with filter ["red", "blue"] and tracked "blue", the first
            // check fails and the second returns true, and an empty array yields false.
            SupportedOperator.MULTIPLE_OF -> {
                filterValue1.jsonArray
                    .forEach {
                        val filterValue31 = getCaseSensitiveValue(it.jsonPrimitive.content, campaignAttributeFilter.caseSensitive)
                        if (dataTypeToCheck.isEqual(filterValue31)) return true
                    }
                false
            }

            SupportedOperator.CONTAINS -> {
                val filterValue3 = getCaseSensitiveValue(filterValue1.jsonPrimitive.content, campaignAttributeFilter.caseSensitive)
                dataTypeToCheck.contains(filterValue3)
            }

            SupportedOperator.NOT_CONTAINS -> {
                filterValue1.jsonArray
                    .forEach {
                        val filterValue31 = getCaseSensitiveValue(it.jsonPrimitive.content, campaignAttributeFilter.caseSensitive)
                        if (dataTypeToCheck.contains(filterValue31)) return true
                    }
                false
            }

            SupportedOperator.STARTS_WITH -> {
                val filterValue3 = getCaseSensitiveValue(filterValue1.jsonPrimitive.content, campaignAttributeFilter.caseSensitive)
                dataTypeToCheck.startsWith(filterValue3)
            }

            SupportedOperator.NOT_STARTS_WITH -> {
                filterValue1.jsonArray
                    .forEach {
                        val filterValue31 = getCaseSensitiveValue(it.jsonPrimitive.content, campaignAttributeFilter.caseSensitive)
                        if (dataTypeToCheck.startsWith(filterValue31)) return true
                    }
                false
            }

            SupportedOperator.ENDS_WITH -> {
                val filterValue3 = getCaseSensitiveValue(filterValue1.jsonPrimitive.content, campaignAttributeFilter.caseSensitive)
                dataTypeToCheck.endsWith(filterValue3)
            }

            SupportedOperator.NOT_ENDS_WITH -> {
                filterValue1.jsonArray
                    .forEach {
                        val filterValue31 = getCaseSensitiveValue(it.jsonPrimitive.content, campaignAttributeFilter.caseSensitive)
                        if (dataTypeToCheck.endsWith(filterValue31)) return true
                    }
                false
            }

            // BLANK is reached only when a value and caseSensitive are both present, and it
            // applies isBlank to the stored StringDataType value.
            SupportedOperator.BLANK -> dataTypeToCheck.getValue().isBlank()
            else -> {
                // Operators outside this list fail here, such as BETWEEN, LESS_THAN, or EXISTS
                // once a value is set.
                LoggerHandler.log { "$tag evaluate(): operator not supported" }
                false
            }
        }
    }
}
