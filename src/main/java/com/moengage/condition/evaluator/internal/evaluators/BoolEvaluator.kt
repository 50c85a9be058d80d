/*
 * Evaluates a boolean attribute against a filter, supporting only EQUALS and EXISTS. Negation is
 * left to FilterConditionEvaluator.
 */
package com.moengage.condition.evaluator.internal.evaluators

import com.moengage.condition.evaluator.LoggerHandler
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import com.moengage.condition.evaluator.internal.model.datatype.BoolDataType
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive

internal class BoolEvaluator :
    Evaluator {

    private val tag = "ConditionEvaluator_BoolEvaluator"

    override fun evaluate(campaignAttributeFilter: AttributeFilter, trackedEventAttributes: JsonElement): Boolean {
        LoggerHandler.log { "$tag evaluate(): $trackedEventAttributes" }
        val filterValue = campaignAttributeFilter.value
        // With no filter value only EXISTS can pass, because the tracked attribute is already
        // known to be present.
        if (filterValue == null) {
            LoggerHandler.log { "$tag evaluate(): filter value is null" }
            return campaignAttributeFilter.operator == SupportedOperator.EXISTS
        }

        return when (campaignAttributeFilter.operator) {
            // Both sides are read with jsonPrimitive.boolean, which throws if either element is
            // not a primitive holding true or false.
            SupportedOperator.EQUALS -> BoolDataType(trackedEventAttributes.jsonPrimitive.boolean).isEqual(
                filterValue.jsonPrimitive.boolean
            )

            // EXISTS needs no comparison, because the caller only reaches this evaluator after
            // finding the attribute key.
            SupportedOperator.EXISTS -> true
            else -> {
                LoggerHandler.log { "$tag evaluate(): operator not supported" }
                // Other operators, such as CONTAINS, fail here and pass only when the caller
                // negates.
                false
            }
        }
    }
}
