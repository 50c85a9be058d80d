/*
 * Evaluates a numeric array attribute against a filter. Each tracked element is parsed into a
 * DoubleDataType inside a DoubleArrayDataType. The operator is then applied in ANY_OF or ALL_OF
 * mode. EQUALS, LESS_THAN, GREATER_THAN and BETWEEN delegate to the array wrapper with a single
 * filter number. CONTAINS is computed here against a filter array.
 */
package com.moengage.condition.evaluator.internal.evaluators

import com.moengage.condition.evaluator.LoggerHandler
import com.moengage.condition.evaluator.internal.model.ArrayFilterType
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import com.moengage.condition.evaluator.internal.model.datatype.DoubleArrayDataType
import com.moengage.condition.evaluator.internal.model.datatype.DoubleDataType
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

internal class DoubleArrayEvaluator :
    Evaluator {

    private val tag = "ConditionEvaluator_DoubleArrayEvaluator"

    override fun evaluate(campaignAttributeFilter: AttributeFilter, trackedEventAttributes: JsonElement): Boolean {
        LoggerHandler.log { "$tag evaluate(): $trackedEventAttributes" }
        val filterValue = campaignAttributeFilter.value
        // With no filter value only EXISTS passes; this check comes before the tracked array is
        // parsed.
        if (filterValue == null) {
            LoggerHandler.log { "$tag evaluate(): filter value or arrayFilterType is null" }
            return campaignAttributeFilter.operator == SupportedOperator.EXISTS
        }
        // Every tracked element must be a numeric JSON primitive, because jsonArray and double
        // throw otherwise.
        val trackedDoubleArrayValue = DoubleArrayDataType(
            trackedEventAttributes.jsonArray.map {
                DoubleDataType(it.jsonPrimitive.double)
            }
        )
        // An empty tracked array fails every operator, including EXISTS, so it passes only when
        // the caller negates.
        if (trackedDoubleArrayValue.value.isEmpty()) {
            LoggerHandler.log { "$tag evaluate(): tracked value is empty" }
            return false
        }

        // A negated filter ignores arrayFilterType and uses ANY_OF; otherwise a null type also
        // defaults to ANY_OF. For example, with negate true and ALL_OF set, ANY_OF is used, and
        // the caller's inversion then means that no element matches.
        val arrayFilterType = if (campaignAttributeFilter.negate.not()) {
            campaignAttributeFilter.arrayFilterType
        } else {
            null
        } ?: ArrayFilterType.ANY_OF

        when (campaignAttributeFilter.operator) {
            SupportedOperator.EQUALS -> {
                return trackedDoubleArrayValue.isEqual(
                    filterValue.jsonPrimitive.double,
                    arrayFilterType
                )
            }

            SupportedOperator.CONTAINS -> {
                // Unlike the other operators, CONTAINS reads the filter value as a JSON array of
                // numbers.
                val fixedDoubleArrayValueList = filterValue.jsonArray.map {
                    it.jsonPrimitive.double
                }
                // Under ANY_OF the first hit returns true, and under ALL_OF the first miss returns
                // false. For example, with tracked [1, 2] and filter [2, 3], ANY_OF misses 1, hits
                // 2 and returns true, while ALL_OF misses 1 and returns false.
                trackedDoubleArrayValue.value.forEach {
                    val hasMatched = fixedDoubleArrayValueList.contains(it.value)
                    if (hasMatched) {
                        if (arrayFilterType == ArrayFilterType.ANY_OF) {
                            return true
                        }
                    } else {
                        if (arrayFilterType == ArrayFilterType.ALL_OF) {
                            return false
                        }
                    }
                }

                // Reaching this point means every element matched under ALL_OF, or no element
                // matched under ANY_OF.
                return arrayFilterType == ArrayFilterType.ALL_OF
            }

            SupportedOperator.LESS_THAN -> {
                return trackedDoubleArrayValue.isLessThan(
                    filterValue.jsonPrimitive.double,
                    arrayFilterType
                )
            }

            SupportedOperator.GREATER_THAN -> {
                return trackedDoubleArrayValue.isGreaterThan(
                    filterValue.jsonPrimitive.double,
                    arrayFilterType
                )
            }

            SupportedOperator.BETWEEN -> {
                // BETWEEN needs value1 as the second bound, passed after value.
                if (campaignAttributeFilter.value1 == null) {
                    LoggerHandler.log { "$tag evaluate(): value1 can't be null for between operator" }
                    return false
                }

                return trackedDoubleArrayValue.isInBetween(
                    filterValue.jsonPrimitive.double,
                    campaignAttributeFilter.value1!!.jsonPrimitive.double,
                    arrayFilterType
                )
            }

            else -> {
                // Unsupported operators fail here and pass only when the caller negates.
                LoggerHandler.log { "$tag evaluate(): operator not supported" }
                return false
            }
        }
    }
}
