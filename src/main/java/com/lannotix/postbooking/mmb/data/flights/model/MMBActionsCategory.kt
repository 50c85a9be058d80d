/*
 * Turns a list of booking actions into up to two call-to-action buttons plus an overflow list,
 * after dropping incomplete actions. createMMBActionsCategory runs filterMMBActionList on its
 * input. It maps the first kept action to the primary fields, the second to the secondary fields,
 * and the third onward to MMBMoreActions entries. Every field defaults to null, so when nothing is
 * kept the result has all fields null.
 */
package com.lannotix.postbooking.mmb.data.flights.model

import androidx.annotation.Keep
import com.lannotix.core.utils.isSet
import com.lannotix.postbooking.mmb.data.flightota.BookingActions
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MMBActionsCategory(
    val primaryBtnAction: String? = null,
    val secondaryBtnAction: String? = null,
    val moreActionsList: List<MMBMoreActions>? = null,
    val primaryBtnActionLink: String? = null,
    val secondaryBtnActionLink: String? = null,
    val primaryBtnActionLabelTitle: String? = null,
    val secondaryBtnActionTitle: String? = null
) {
    companion object {
        /**
         * Builds an MMBActionsCategory from the filtered booking actions
         * Assigns 1st button in list as Primary CTA, 2nd button as Secondary CTA and the rest in more list (if any)
         */
        fun createMMBActionsCategory(actionsCategory: List<BookingActions>?): MMBActionsCategory {
            // Each field runs the filter again on the same input, and it gives the same list each
            // time. For example, five kept actions give primary from index 0, secondary from index
            // 1, and three more-actions entries from indices 2 to 4.
            val mmbActionsCategory = if (filterMMBActionList(actionsCategory).isNotEmpty())
                MMBActionsCategory(
                    primaryBtnAction = filterMMBActionList(actionsCategory).first().type,
                    secondaryBtnAction = if (filterMMBActionList(actionsCategory).size >= 2) (filterMMBActionList(
                        actionsCategory
                    )[1].type) else null,
                    primaryBtnActionLink = filterMMBActionList(actionsCategory).first().link?.mobile,
                    secondaryBtnActionLink = if (filterMMBActionList(actionsCategory).size >= 2) (filterMMBActionList(
                        actionsCategory
                    )[1].link?.mobile) else null,
                    primaryBtnActionLabelTitle = filterMMBActionList(actionsCategory).first().text,
                    secondaryBtnActionTitle = if (filterMMBActionList(actionsCategory).size >= 2) (filterMMBActionList(
                        actionsCategory
                    )[1].text) else null,
                    moreActionsList = if (filterMMBActionList(actionsCategory).size > 2)
                        filterMMBActionList(actionsCategory).drop(2).map {
                            MMBMoreActions(
                                action = it.type,
                                link = it.link?.mobile,
                                title = it.text
                            )
                        } else null
                )
            else MMBActionsCategory() //Return empty object when no action passes the filter

            return mmbActionsCategory
        }

        /**
         * Keeps actions that have a text and a booking action type;
         * recommendation actions also need a mobile link
         */
        fun filterMMBActionList(actionsCategory: List<BookingActions>?): List<BookingActions> {
            // Kept actions stay in input order, and that order decides which becomes primary. Null
            // or empty input returns an empty list.
            val mmbActionList: ArrayList<BookingActions> = arrayListOf()
            if (!actionsCategory.isNullOrEmpty()) {
                actionsCategory.forEach {
                    if (!it.text.isNullOrEmpty() && it.bookingActionType.isSet()) {
                        // Only recommendationData actions need a non-empty mobile link. Other
                        // types are kept without one, so their link fields in the result can be
                        // null.
                        if (it.bookingActionType == "recommendationData") {
                            if (!it.link?.mobile.isNullOrEmpty()) mmbActionList.add(it)
                        } else {
                            mmbActionList.add(it)
                        }
                    }
                }
            }

            return mmbActionList
        }
    }
}
