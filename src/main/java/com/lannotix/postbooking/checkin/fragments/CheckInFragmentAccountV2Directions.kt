/*
 * Supplies NavDirections for four navigation actions. Three of them carry no arguments and wrap a
 * fixed action id in ActionOnlyNavDirections. The web-view action carries ten values: the
 * companion factory fills defaults for all but the URL and title and passes everything to
 * ActionToWebViewFragment. That class keeps the values private and copies them into a new Bundle
 * each time arguments is read. Its equality, hashing and toString all cover the same ten values.
 */
package com.lannotix.postbooking.checkin.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.mobile.R

/**
 * The private constructor and abstract modifier mean no instance can exist, so callers only use
 * the companion functions.
 */
abstract class CheckInFragmentAccountV2Directions private constructor() {
    companion object {
        /**
         * Each call returns a new object, but every object for the same action id carries an empty
         * argument set.
         */
        fun actionAccountToOrderSummaryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_account_to_orderSummaryFragment)

        fun actionToMyOrders(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_my_orders)

        fun actionToMyOrdersV2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_my_orders_v2)

        /**
         * Defaults are false for the booleans and an empty string, not null, for the nullable
         * strings. An explicit null is still accepted and is stored as null. For example,
         * actionToWebViewFragment("u", "t") yields "u" and "t", three empty strings and five false
         * flags.
         */
        fun actionToWebViewFragment(
            extraUrl: String,
            extraTitle: String,
            extraIsPwaBooking: Boolean = false,
            isSaveLastVisitedUrl: Boolean = false,
            extraCnDisclaimerTitle: String? = "",
            extraCnDisclaimerDesc: String? = "",
            extraString: String? = "",
            allowCurrencyChange: Boolean = false,
            extraIsContainAirAsiaRedirection: Boolean = false,
            viewOnly: Boolean = false
        ): NavDirections =
            ActionToWebViewFragment(
                extraUrl, extraTitle, extraIsPwaBooking, isSaveLastVisitedUrl,
                extraCnDisclaimerTitle, extraCnDisclaimerDesc, extraString,
                allowCurrencyChange, extraIsContainAirAsiaRedirection, viewOnly
            )
    }

    /**
     * Holds its values immutably, so the arguments, equals and hashCode results stay stable for
     * the object's lifetime.
     */
    class ActionToWebViewFragment(
        private val extraUrl: String,
        private val extraTitle: String,
        private val extraIsPwaBooking: Boolean,
        private val isSaveLastVisitedUrl: Boolean,
        private val extraCnDisclaimerTitle: String?,
        private val extraCnDisclaimerDesc: String?,
        private val extraString: String?,
        private val allowCurrencyChange: Boolean,
        private val extraIsContainAirAsiaRedirection: Boolean,
        private val viewOnly: Boolean
    ) : NavDirections {
        /**
         * Every instance reports this same id, so only the ten values tell two instances apart.
         */
        override val actionId: Int = R.id.action_to_webViewFragment

        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read, so changes a caller makes to one returned
                // Bundle never reach later reads.
                val result = Bundle()
                result.putString("extra_url", this.extraUrl)
                result.putString("extra_title", this.extraTitle)
                result.putBoolean("extra_is_pwa_booking", this.extraIsPwaBooking)
                // Keys mix camel case and snake case and are stored exactly as written. The
                // receiving destination must read these exact strings.
                result.putBoolean("isSaveLastVisitedUrl", this.isSaveLastVisitedUrl)
                // A null title or description is put into the Bundle as a null value under this
                // key.
                result.putString("extra_cn_disclaimer_title", this.extraCnDisclaimerTitle)
                result.putString("extra_cn_disclaimer_desc", this.extraCnDisclaimerDesc)
                result.putString("extra_string", this.extraString)
                result.putBoolean("allowCurrencyChange", this.allowCurrencyChange)
                result.putBoolean(
                    "extra_is_contain_air_asia_redirection",
                    this.extraIsContainAirAsiaRedirection
                )
                result.putBoolean("viewOnly", this.viewOnly)
                return result
            }

        /**
         * Compares all ten fields in constructor order. The nullable strings use Kotlin's
         * null-aware inequality, so two nulls count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToWebViewFragment) return false
            if (this.extraUrl != other.extraUrl) return false
            if (this.extraTitle != other.extraTitle) return false
            if (this.extraIsPwaBooking != other.extraIsPwaBooking) return false
            if (this.isSaveLastVisitedUrl != other.isSaveLastVisitedUrl) return false
            if (this.extraCnDisclaimerTitle != other.extraCnDisclaimerTitle) return false
            if (this.extraCnDisclaimerDesc != other.extraCnDisclaimerDesc) return false
            if (this.extraString != other.extraString) return false
            if (this.allowCurrencyChange != other.allowCurrencyChange) return false
            if (this.extraIsContainAirAsiaRedirection != other.extraIsContainAirAsiaRedirection) return false
            if (this.viewOnly != other.viewOnly) return false
            return true
        }

        /**
         * Each step multiplies the running total by 31 and adds the next field's hash, wrapping on
         * Int overflow. A null string adds 0, which keeps the result consistent with equals.
         */
        override fun hashCode(): Int {
            var result = this.extraUrl.hashCode()
            result = 31 * result + this.extraTitle.hashCode()
            result = 31 * result + this.extraIsPwaBooking.hashCode()
            result = 31 * result + this.isSaveLastVisitedUrl.hashCode()
            result = 31 * result + (this.extraCnDisclaimerTitle?.hashCode() ?: 0)
            result = 31 * result + (this.extraCnDisclaimerDesc?.hashCode() ?: 0)
            result = 31 * result + (this.extraString?.hashCode() ?: 0)
            result = 31 * result + this.allowCurrencyChange.hashCode()
            result = 31 * result + this.extraIsContainAirAsiaRedirection.hashCode()
            result = 31 * result + this.viewOnly.hashCode()
            return result
        }

        /**
         * Prints every value in full, including the URL and title.
         */
        override fun toString(): String =
            "ActionToWebViewFragment(" +
            "extraUrl=${this.extraUrl}, " +
            "extraTitle=${this.extraTitle}, " +
            "extraIsPwaBooking=${this.extraIsPwaBooking}, " +
            "isSaveLastVisitedUrl=${this.isSaveLastVisitedUrl}, " +
            "extraCnDisclaimerTitle=${this.extraCnDisclaimerTitle}, " +
            "extraCnDisclaimerDesc=${this.extraCnDisclaimerDesc}, " +
            "extraString=${this.extraString}, " +
            "allowCurrencyChange=${this.allowCurrencyChange}, " +
            "extraIsContainAirAsiaRedirection=${this.extraIsContainAirAsiaRedirection}, " +
            "viewOnly=${this.viewOnly})"
    }
}
