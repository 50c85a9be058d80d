/*
 * Decides whether a customer's attribute JSON satisfies a single campaign attribute filter. The
 * filter's name selects one value from the object, and the filter's data type picks a
 * type-specific evaluator. That evaluator compares the raw JSON value against the filter. The
 * negate flag is applied only at the end, so evaluators report the plain result. Two early exits
 * apply: a null attributes object returns negate, and a missing key satisfies only a negated
 * EXISTS.
 */
package com.moengage.condition.evaluator.internal

import com.moengage.condition.evaluator.LoggerHandler
import com.moengage.condition.evaluator.internal.evaluators.BoolEvaluator
import com.moengage.condition.evaluator.internal.evaluators.DateEvaluator
import com.moengage.condition.evaluator.internal.evaluators.DoubleArrayEvaluator
import com.moengage.condition.evaluator.internal.evaluators.DoubleEvaluator
import com.moengage.condition.evaluator.internal.evaluators.StringArrayEvaluator
import com.moengage.condition.evaluator.internal.evaluators.StringEvaluator
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedDataType
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import kotlinx.serialization.json.JsonObject

/**
 * The filter is fixed for the instance, so evaluate can be called repeatedly with different
 * attribute objects.
 */
internal class FilterConditionEvaluator(private val campaignAttributeFilter: AttributeFilter) {

    private val tag = "ConditionEvaluator_FilterConditionEvaluator"

    fun evaluate(customerAttributes: JsonObject?): Boolean {
        LoggerHandler.log {
            "$tag evaluate(): $customerAttributes"
        }
        // With no attributes at all, the operator is ignored: a negated filter passes and any
        // other fails.
        if (customerAttributes == null) {
            LoggerHandler.log { "$tag evaluate(): tracked attribute filter null with negate ${campaignAttributeFilter.negate}" }
            return campaignAttributeFilter.negate
        }

        val filterValue = customerAttributes[campaignAttributeFilter.name]
        // A missing key means the attribute does not exist, so only a negated EXISTS passes. For
        // example, EQUALS with negate true still returns false here, unlike the later negation
        // path.
        if (filterValue == null) {
            LoggerHandler.log { "$tag evaluate(): no value exist for ${campaignAttributeFilter.name}" }
            return campaignAttributeFilter.operator == SupportedOperator.EXISTS && campaignAttributeFilter.negate
        }

        var isFilterSatisfied = false
        // When dataType is null no evaluator runs and isFilterSatisfied stays false, so the result
        // reduces to negate.
        if (campaignAttributeFilter.dataType != null) {
            // A new evaluator is created on each call and receives only the single JSON element
            // for this attribute, not the whole object.
            isFilterSatisfied = when (campaignAttributeFilter.dataType!!) {
                SupportedDataType.STRING -> {
                    StringEvaluator()
                }

                SupportedDataType.DOUBLE -> {
                    DoubleEvaluator()
                }

                SupportedDataType.BOOL -> {
                    BoolEvaluator()
                }

                SupportedDataType.DATE -> {
                    DateEvaluator()
                }

                SupportedDataType.DOUBLE_ARRAY -> {
                    DoubleArrayEvaluator()
                }

                SupportedDataType.STRING_ARRAY -> {
                    StringArrayEvaluator()
                }
            }.evaluate(campaignAttributeFilter, filterValue)
        }

        LoggerHandler.log { "$tag evaluate(): isFilterSatisfied = $isFilterSatisfied, negate = ${campaignAttributeFilter.negate}" }

        // Example: if the evaluator returns true and negate is true, the result is false.
        return if (campaignAttributeFilter.negate) {
            isFilterSatisfied.not()
        } else {
            isFilterSatisfied
        }
    }
}
