/*
 * Holds shared state for the TelteZo screens and cleans up the labels read from a cached sheet
 * response. refineCacheResponse changes the given response in place and returns it. It first turns
 * {{word}} tokens in two labels into format specifiers and adds a range suffix to the
 * travel-period label. It then fills each label that is still empty from bundled string resources.
 * Everything else is a mutable companion property that the host assigns: a bridge for cache
 * access, login and deeplinks, UI callbacks, a Super+ flag and two status listeners, all shared by
 * every caller.
 */
package com.lannotix.teltezo

import android.content.Context

import androidx.fragment.app.Fragment

import com.lannotix.core.CoreManager
import com.lannotix.teltezo.model.SuperPlusGsheetResponse
import com.google.gson.Gson

/**
 * The class is abstract and has no instance members, so callers reach everything through the
 * companion, for example TelteZoHelperClass.bridge.
 */
abstract class TelteZoHelperClass {
    companion object {
        /**
         * This is null until the host assigns an implementation. There is a single slot, so a
         * later assignment replaces the earlier bridge for every caller.
         */
        var bridge: TelteZoBridge? = null
        /**
         * Returns true only when the id is exactly "deals" (case-sensitive) and the remote flag is
         * on. For any other id the flag is never queried, because && short-circuits; for example,
         * "Deals" returns false without a flag lookup.
         */
        fun allowNativeLaunch(productID: String) =
            productID == "deals" && CoreManager.isFlagEnabled(
                "android_enable_unlimited_deals"
            )

        private val gson = Gson()

        /**
         * Returns the same instance it was given, so the caller's own reference also sees every
         * change. With a null context every fallback is null, which also turns an empty-string
         * label into null.
         */
        fun refineCacheResponse(
            response: SuperPlusGsheetResponse,
            context: Context?
        ): SuperPlusGsheetResponse {


            // Matches a double-braced token made only of lowercase ASCII letters, including the
            // empty "{{}}". Tokens such as "{{Name}}" or "{{name1}}" don't match and are left
            // untouched.
            val regex = Regex("\\{\\{[a-z]*\\}\\}")

            // Each token becomes one %s, so "Hi {{name}}!" becomes "Hi %s!", ready for
            // String.format with one argument.
            response.sayHi?.let {
                if (regex.containsMatchIn(it)) {
                    response.sayHi = it.replace(regex, "%s")
                }
            }
            // Each token becomes two specifiers, so "From {{price}}" becomes "From %s%s" and needs
            // two format arguments; a label with two tokens would need four.
            response.planStartingAt?.let {
                if (regex.containsMatchIn(it)) {
                    response.planStartingAt = it.replace(regex, "%s%s")
                }
            }
            // Appended on every call when the label is present, with no check for an existing
            // suffix. "Travel period" becomes "Travel period: %s - %s", and a second call adds the
            // suffix again.
            if (!response.travelPeriod.isNullOrEmpty()) {
                response.travelPeriod = "${response.travelPeriod}: %s - %s"
            }


            // Fall back to the bundled strings for any label the sheet left empty
            if (response.subscribeNow.isNullOrEmpty()) {
                // Each block below replaces null or "" but keeps blank text such as " ", because
                // isNullOrEmpty does not trim.
                response.subscribeNow = context?.getString(R.string.ud_find_out_more)
            }
            if (response.tnc.isNullOrEmpty()) {
                response.tnc = context?.getString(R.string.ud_terms_and_conditions)
            }
            if (response.faq.isNullOrEmpty()) {
                response.faq = context?.getString(R.string.ud_faq)
            }
            if (response.notifyMe.isNullOrEmpty()) {
                response.notifyMe = context?.getString(R.string.ud_notify_me)
            }
            if (response.choseThePlan.isNullOrEmpty()) {
                response.choseThePlan = context?.getString(R.string.sp_choose_airasia_subscription_plan)
            }
            if (response.proceedToPayment.isNullOrEmpty()) {
                response.proceedToPayment = context?.getString(R.string.ud_proceed_to_payment)
            }
            if (response.welcomeToDashboard.isNullOrEmpty()) {
                response.welcomeToDashboard = context?.getString(R.string.ud_subscription_dashboard)
            }
            if (response.cantSeePlan.isNullOrEmpty()) {
                response.cantSeePlan = context?.getString(R.string.ud_cant_see_subscription_plan)
            }
            if (response.changeCountry.isNullOrEmpty()) {
                response.changeCountry = context?.getString(R.string.ud_change_your_country)
            }
            if (response.hereYourPromo.isNullOrEmpty()) {
                response.hereYourPromo = context?.getString(R.string.ud_promocode_msg)
            }
            if (response.yourPromoCode.isNullOrEmpty()) {
                response.yourPromoCode = context?.getString(R.string.ud_your_promo_code)
            }
            if (response.generateNewPromoCode.isNullOrEmpty()) {
                response.generateNewPromoCode = context?.getString(R.string.ud_generate_new_code)
            }
            if (response.redeem.isNullOrEmpty()) {
                response.redeem = context?.getString(R.string.ud_redeem)
            }
            if (response.whoisUsingPass.isNullOrEmpty()) {
                response.whoisUsingPass = context?.getString(R.string.ud_redemption_greeting_message)
            }
            if (response.fillTravellerDetails.isNullOrEmpty()) {
                response.fillTravellerDetails = context?.getString(R.string.ud_redemption_message)
            }
            if (response.nameChangeWarning.isNullOrEmpty()) {
                response.nameChangeWarning = context?.getString(R.string.ud_warning_message)
            }
            if (response.stateNameAsInId.isNullOrEmpty()) {
                response.stateNameAsInId = context?.getString(R.string.ud_redemption_name_msg1)
            }
            if (response.singleWordName.isNullOrEmpty()) {
                response.singleWordName = context?.getString(R.string.ud_redemption_name_msg2)
            }
            if (response.update.isNullOrEmpty()) {
                response.update = context?.getString(R.string.ud_btn_update)
            }
            if (response.submit.isNullOrEmpty()) {
                response.submit = context?.getString(R.string.ud_submit)
            }
            if (response.nameAppliesToAllPasses.isNullOrEmpty()) {
                response.nameAppliesToAllPasses = context?.getString(R.string.ud_passes_subscribed)
            }
            if (response.cancelAnyTime.isNullOrEmpty()) {
                response.cancelAnyTime = context?.getString(R.string.ud_cancel_anytime)
            }
            if (response.howToRedeem.isNullOrEmpty()) {
                response.howToRedeem = context?.getString(R.string.ud_how_to_redeem_flights)
            }
            // This runs after the token rewrite, so a fallback taken from resources is stored as
            // is and never passes through the regex. The same holds for planStartingAt and
            // travelPeriod further down.
            if (response.sayHi.isNullOrEmpty()) {
                response.sayHi = context?.getString(R.string.ud_hi)
            }
            if (response.getNotifiedTitle.isNullOrEmpty()) {
                response.getNotifiedTitle = context?.getString(R.string.ud_notify_by_email)
            }
            if (response.getNotifiedDec.isNullOrEmpty()) {
                response.getNotifiedDec = context?.getString(R.string.ud_notify_by_email_description)
            }
            if (response.planStartingAt.isNullOrEmpty()) {
                response.planStartingAt = context?.getString(R.string.ud_from_currency_amount_year)
            }
            if (response.emailNotifySucessMessage.isNullOrEmpty()) {
                response.emailNotifySucessMessage = context?.getString(R.string.ud_notify_email_submitted)
            }
            if (response.travelPeriod.isNullOrEmpty()) {
                response.travelPeriod = context?.getString(R.string.ud_time_period)
            }
            if (response.superPlusReferralWidgetHeading.isNullOrEmpty()) {
                response.superPlusReferralWidgetHeading = context?.getString(R.string.ud_referral_banner_heading)
            }
            if (response.superPlusReferralWidgetSubHeading.isNullOrEmpty()) {
                response.superPlusReferralWidgetSubHeading = context?.getString(R.string.ud_referral_banner_text)
            }
            if (response.superPlusReferralHeading.isNullOrEmpty()) {
                response.superPlusReferralHeading = context?.getString(R.string.ud_referral_heading)
            }
            if (response.superPlusReferralSubHeading.isNullOrEmpty()) {
                response.superPlusReferralSubHeading = context?.getString(R.string.ud_refer_friend)
            }
            if (response.superPlusFriendsReferred.isNullOrEmpty()) {
                response.superPlusFriendsReferred = context?.getString(R.string.ud_friends_count)
            }
            if (response.superPlusReferralTotalCount.isNullOrEmpty()) {
                response.superPlusReferralTotalCount = context?.getString(R.string.ud_friends_max_count)
            }
            if (response.superPlusReferralCodeHeading.isNullOrEmpty()) {
                response.superPlusReferralCodeHeading = context?.getString(R.string.ud_referral_code)
            }
            if (response.superPlusReferralCopyText.isNullOrEmpty()) {
                response.superPlusReferralCopyText = context?.getString(R.string.ud_copy)
            }
            if (response.superPlusReferralShareText.isNullOrEmpty()) {
                response.superPlusReferralShareText = context?.getString(R.string.ud_share_code)
            }
            if (response.superPlusReferralHowItWorksHeading.isNullOrEmpty()) {
                response.superPlusReferralHowItWorksHeading = context?.getString(R.string.ud_how_it_works)
            }
            if (response.superPlusReferralHowItWorksStep1.isNullOrEmpty()) {
                response.superPlusReferralHowItWorksStep1 = context?.getString(R.string.ud_hiw_1)
            }
            if (response.superPlusReferralHowItWorksStep2.isNullOrEmpty()) {
                response.superPlusReferralHowItWorksStep2 = context?.getString(R.string.ud_hiw_2)
            }
            if (response.superPlusReferralHowItWorksStep3.isNullOrEmpty()) {
                response.superPlusReferralHowItWorksStep3 = context?.getString(R.string.ud_hiw_3)
            }
            if (response.superPlusReferraltnc.isNullOrEmpty()) {
                response.superPlusReferraltnc = context?.getString(R.string.ud_referral_tnc)
            }
            if (response.superPlusTextMessage.isNullOrEmpty()) {
                response.superPlusTextMessage = context?.getString(R.string.ud_share_message)
            }
            if (response.youAreUsingPlanName.isNullOrEmpty()) {
                response.youAreUsingPlanName = context?.getString(R.string.ud_you_are_using)
            }
            if (response.changePlanButton.isNullOrEmpty()) {
                response.changePlanButton = context?.getString(R.string.ud_change)
            }
            if (response.yourSuperPlusPass.isNullOrEmpty()) {
                response.yourSuperPlusPass = context?.getString(R.string.ud_your_super_plus_pass)
            }
            if (response.buyAnewPassButton.isNullOrEmpty()) {
                response.buyAnewPassButton = context?.getString(R.string.ud_buy_new_pass)
            }
            if (response.selectPassButton.isNullOrEmpty()) {
                response.selectPassButton = context?.getString(R.string.ud_select)
            }
            if (response.validUntilDate.isNullOrEmpty()) {
                response.validUntilDate = context?.getString(R.string.ud_valid_until)
            }


            // Each label field checked above now holds sheet text, resource text, or null when the
            // context was null.
            return response
        }

        /**
         * The host implements this and stores it in bridge. The cache methods are suspend
         * functions, so they must be called from a coroutine.
         */
        interface TelteZoBridge {
            /**
             * The nullable result lets the host report that no entry exists for the key.
             */
            suspend fun getGSheetFromCache(key: String): String?
            suspend fun saveGSheetToCache(key: String, response: String)
            fun openLoginActivity(fragment: Fragment)
            /**
             * Needs a Context plus the deeplink and a title, all non-null, so a caller without a
             * Context cannot use it.
             */
            fun openDeeplink(context: Context, urlDeeplink: String, title: String)

        }

        /** Set by the host that shows a loader while the TelteZo home loads its passes; the home calls it once they arrive. */
        var hideLoader: () -> Unit = {}
        /** Open the upgrade-plan sheet for buying a new plan / changing the plan; the home sets them once it has passes. */
        var buyNewPlanInterface: (() -> Unit)? = null
        /**
         * Null means no handler is registered; assigning a new lambda replaces any earlier one.
         */
        var changePlanInterface: (() -> Unit)? = null
        /** Whether the user holds a Super+ plan; the home reports it to the listeners when it has active passes. */
        var isSuperPlusUser: Boolean = false
        /**
         * listener and superPlusListener are two independent slots of the same type. Each holds at
         * most one listener, and a new assignment drops the old one.
         */
        var listener: SuperPlusStatusListener? = null
        var superPlusListener: SuperPlusStatusListener? = null

        interface SuperPlusStatusListener {
            fun onSuperPlusStatus(isSuperPlusUser: Boolean)
        }
    }
}
