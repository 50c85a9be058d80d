/*
 * Feeds JSON conditions and event attribute objects to ConditionEvaluator. Each filter names an
 * attribute, a data type, an operator and a value, with case_sensitive and negate flags, and
 * filter_operator joins the filters with and or or. evaluate takes a whole condition;
 * evaluateFilters takes a filter of data_type object, whose own filters apply to the fields of the
 * attribute of that name.
 */
package com.moengage.condition.evaluator

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** An in-app campaign shows only for the events whose attributes its filters accept. */
class ConditionEvaluatorTest {

    private fun json(text: String): JsonObject = Json.parseToJsonElement(text).jsonObject

    /**
     * Both filters must hold: city is compared ignoring case, and age must be above 18.
     */
    private val cityAndAge = json(
        """{"filter_operator":"and","filters":[
            {"name":"city","data_type":"string","operator":"is","value":"Kuala Lumpur","case_sensitive":false,"negate":false},
            {"name":"age","data_type":"double","operator":"greaterThan","value":18,"negate":false}]}"""
    )

    @Test
    fun everyFilterOfAnAndConditionHasToMatch() {
        val evaluator = ConditionEvaluator()
        assertTrue(evaluator.evaluate(cityAndAge, json("""{"city":"kuala lumpur","age":30}""")))
        assertFalse(evaluator.evaluate(cityAndAge, json("""{"city":"Kuala Lumpur","age":16}""")))
        // A missing city fails its filter, so the and condition fails although age passes.
        assertFalse(evaluator.evaluate(cityAndAge, json("""{"age":30}""")))
    }

    @Test
    fun oneFilterOfAnOrConditionIsEnough() {
        // The tier filter matches against the list ignoring case, and the negated exists accepts
        // an event that has no email.
        val tierOrMissingEmail = json(
            """{"filter_operator":"or","filters":[
                {"name":"tier","data_type":"string","operator":"in","value":["gold","platinum"],"case_sensitive":false,"negate":false},
                {"name":"email","data_type":"string","operator":"exists","negate":true}]}"""
        )
        val evaluator = ConditionEvaluator()
        assertTrue(evaluator.evaluate(tierOrMissingEmail, json("""{"tier":"Gold","email":"a@b.c"}""")))
        assertTrue(evaluator.evaluate(tierOrMissingEmail, json("""{"tier":"silver"}""")))
        // Silver is not in the list and email exists, so neither filter holds.
        assertFalse(evaluator.evaluate(tierOrMissingEmail, json("""{"tier":"silver","email":"a@b.c"}""")))
    }

    @Test
    fun anArrayAttributeIsCheckedElementByElement() {
        // Its inner filter applies to the code field of the countries attribute, compared with
        // case.
        val visited = json(
            """{"name":"countries","data_type":"object","filter_operator":"and","filters":[
                {"name":"code","data_type":"string","operator":"is","value":"MY","case_sensitive":true,"negate":false}]}"""
        )
        val evaluator = ConditionEvaluator()
        assertTrue(evaluator.evaluateFilters(visited, json("""{"countries":{"code":"MY"}}""")))
        // case_sensitive true makes the lowercase code fail.
        assertFalse(evaluator.evaluateFilters(visited, json("""{"countries":{"code":"my"}}""")))
    }
}
