package com.moengage.condition.evaluator

import com.moengage.condition.evaluator.internal.FilterConditionEvaluator
import com.moengage.condition.evaluator.internal.decodeJsonElement
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedFilterOperator
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

private const val KEY_FILTER_DATA_TYPE = "data_type"
private const val KEY_NAME = "name"
private const val KEY_FILTER_OPERATOR = "filter_operator"
private const val OBJECT_DATA_TYPE = "object"

/**
 * Responsible for evaluating filter attributes against the provided input.
 */
public class ConditionEvaluator constructor() {

    private val tag = "ConditionEvaluator_ConditionEvaluator"

    /**
     * Evaluates the given [trackedEventAttribute] against the provided [campaignFilter] conditions.
     *
     * This function processes the filters based on their type and operator logic to determine if the campaign
     * is **eligible** for the provided event attributes.
     * Use [trackedEventAttribute] to perform the evaluation.
     *
     * @param campaignFilter The JSON object containing the campaign's filter.
     * @param trackedEventAttribute The JSON object containing the event's attributes to be compared against the filters.
     * @return `true` if the campaign is eligible based on the filters and event attributes, `false` otherwise.
     */
    public fun evaluateFilters(campaignFilter: JsonObject, trackedEventAttribute: JsonObject): Boolean {
        LoggerHandler.log {
            tag + " evaluateFilters(): campaignFilter = $campaignFilter, trackedEventAttribute =" + " $trackedEventAttribute"
        }
        // Without a data type, the filter applies to the attributes as a whole.
        return if (campaignFilter.containsKey(KEY_FILTER_DATA_TYPE).not()) evaluate(
            campaignFilter,
            trackedEventAttribute
        )
        else {
            val filterAttributeDataType = campaignFilter[KEY_FILTER_DATA_TYPE]?.jsonPrimitive?.content
            val filterAttributeName = campaignFilter[KEY_NAME]?.jsonPrimitive?.content
            // The named attribute holds the values to test. A missing attribute yields an empty
            // array, so the result is false.
            val eventArray = if (trackedEventAttribute.containsKey(filterAttributeName)) {
                // An object attribute is wrapped as a one-element array so the loop below handles
                // both shapes. Otherwise the attribute must be an array of objects.
                if (filterAttributeDataType == OBJECT_DATA_TYPE) {
                    JsonArray(listOfNotNull(trackedEventAttribute[filterAttributeName]?.jsonObject))
                } else {
                    trackedEventAttribute[filterAttributeName]?.jsonArray ?: JsonArray(emptyList())
                }
            } else
                JsonArray(emptyList())

            // evaluate each object against the filter attributes
            for (eventValue in eventArray) {
                // return on the first success
                if (evaluate(campaignFilter, eventValue.jsonObject)) {
                    LoggerHandler.log {
                        "$tag evaluateFilters(): success"
                    }
                    return true
                }
            }
            LoggerHandler.log {
                "$tag evaluateFilters(): failed, no matching attribute"
            }
            false
        }
    }

    /**
     * Evaluates the `filters` tracking expression against the provided `payload`.
     *
     * For a given payload the individual filters are evaluated and combined according to the filter operator.
     *
     * @param campaignFilterCondition The campaign filter being evaluated.
     * @param trackedEventAttributes The payload against which the filter to be evaluated.
     * @return **[Boolean]** `true` if the tracking expression is satisfied for the given payload.
     */
    fun evaluate(campaignFilterCondition: JsonObject, trackedEventAttributes: JsonObject): Boolean {
        LoggerHandler.log {
            tag + " evaluate(): campaignFilterCondition = $campaignFilterCondition, trackedEventAttributes" + " = $trackedEventAttributes"
        }
        // Any failure while reading or decoding a filter makes the condition false instead of
        // propagating.
        return try {
            val filters = campaignFilterCondition["filters"]?.jsonArray
            if (filters == null) {
                LoggerHandler.log {
                    tag + " evaluate(): no campaign filter available"
                }
                true  // No filters to evaluate
            } else {
                var lastResult = false
                for (filter in filters) {
                    val result = with(filter.jsonObject) {
                        // A filter with its own operator is a nested group, evaluated recursively
                        // against the same attributes.
                        if (containsKey(KEY_FILTER_OPERATOR)) {
                            evaluateFilters(this, trackedEventAttributes)
                        } else {
                            FilterConditionEvaluator(
                                decodeJsonElement(AttributeFilter.serializer(), this)
                            ).evaluate(trackedEventAttributes)
                        }
                    }
                    lastResult = result
                    // The operator comes from the enclosing condition, not from the filter just
                    // evaluated. If it is absent or is neither AND nor OR, there is no early exit
                    // and the last filter decides.
                    val currentOperator = campaignFilterCondition["filter_operator"]?.jsonPrimitive?.content
                    if (currentOperator == SupportedFilterOperator.OR.value && result) {
                        LoggerHandler.log {
                            "$tag evaluate(): success for OR condition"
                        }
                        return true // Success. Further checks not required
                    }
                    if (currentOperator == SupportedFilterOperator.AND.value && result.not()) {
                        LoggerHandler.log {
                            "$tag evaluate(): Failure for AND condition"
                        }
                        return false  // Failure. Further checks not required
                    }
                }
                LoggerHandler.log {
                    "$tag evaluate():" + " evaluation success? ${filters.size == 0 || lastResult}"
                }
                // Reaching here under AND means every filter passed. Under OR it means none did,
                // so lastResult is false. An empty filters array counts as success.
                filters.size == 0 || lastResult // no filter or overall condition success depending on filter operator
            }
        } catch (th: Throwable) {
            LoggerHandler.log(LogLevel.ERROR, th) {
                "$tag evaluate(): "
            }
            false
        }
    }
}
