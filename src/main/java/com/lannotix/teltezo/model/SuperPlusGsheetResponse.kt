/*
 * Holds a flat JSON object of upper-case keys, each mapped to one nullable String property, which
 * Moshi reads and writes through an adapter generated at compile time. The @Json annotations carry
 * the wire keys, so a Kotlin property can be renamed freely while its key stays fixed;
 * CHOOSE_THE_PLAN, for example, lands in choseThePlan. Changing the string inside @Json changes
 * which key is read. Every property defaults to null, so a key absent from the payload leaves that
 * property null rather than failing the parse, and each reader has to handle null. The properties
 * are var, so values can still be changed after parsing.
 */
package com.lannotix.teltezo.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SuperPlusGsheetResponse(
    @Json(name = "SUBSCRIBE_NOW")
    var subscribeNow:String?=null,
    @Json(name = "CHOOSE_THE_PLAN")
    var choseThePlan: String?=null,
    @Json(name = "WELCOME_TO_DASHBOARD")
    var welcomeToDashboard: String?=null,
    @Json(name = "HERE_YOUR_PROMO")
    var hereYourPromo:String?=null,
    @Json(name = "YOUR_PROMOCODE")
    var yourPromoCode: String?=null,
    @Json(name = "GENERATE_NEW_PROMOCODE")
    var generateNewPromoCode: String?=null,
    @Json(name = "REDEEM")
    var redeem: String?=null,
    @Json(name = "WHO_IS_USING_PASS")
    var whoisUsingPass: String?=null,
    @Json(name = "FILL_TRAVELLER_DETAILS")
    var fillTravellerDetails:String?=null,
    @Json(name = "NAME_CHANGE_WARNING")
    var nameChangeWarning: String?=null,
    @Json(name = "STATE_NAME_AS_IN_ID")
    var stateNameAsInId: String?=null,
    @Json(name = "SINGLE_WORD_NAME")
    var singleWordName: String?=null,
    @Json(name = "SUBMIT")
    var submit:String?=null,
    @Json(name = "UPDATE")
    var update: String?=null,
    @Json(name = "NAME_APPLIES_TO_ALL_PASSES")
    var nameAppliesToAllPasses: String?=null,
    @Json(name = "PROCEED_TO_PAYMENT")
    var proceedToPayment:String?=null,
    @Json(name = "TNC")
    var tnc: String?=null,
    @Json(name = "FAQ")
    var faq: String?=null,
    @Json(name = "CANT_SEE_PLAN")
    var cantSeePlan:String?=null,
    @Json(name = "CHANGE_COUNTRY")
    var changeCountry: String?=null,
    @Json(name = "NOTIFY_ME")
    var notifyMe: String?=null,
    @Json(name = "CANCEL_ANYTIME")
    var cancelAnyTime:String?=null,
    @Json(name = "HOW_DO_I_REDEEM")
    var howToRedeem: String?=null,
    @Json(name = "SAY_HI")
    var sayHi: String?=null,
    @Json(name = "GET_NOTIFIED_TITLE")
    var getNotifiedTitle: String?=null,
    @Json(name = "PLAN_STARTING_AT")
    var planStartingAt: String?=null,
    @Json(name = "GET_NOTIFIED_DESC")
    var getNotifiedDec: String?=null,
    @Json(name = "TRAVEL_PERIOD")
    var travelPeriod: String?=null,
    @Json(name = "EMAIL_NOTIFY_SUCCESS_MSG")
    var emailNotifySucessMessage: String?=null,
    @Json(name = "REDEEM_PRIOR_X_DAYS_ANDROID")
    var redeemPeriorXDays: String?=null,
    @Json(name = "SUPERPLUSR_WIDGETB_HEADING")
    var superPlusReferralWidgetHeading: String?=null,
    @Json(name = "SUPERPLUSR_WIDGETB_SUBHEADING")
    var superPlusReferralWidgetSubHeading: String?=null,
    @Json(name = "SUPERPLUSR_REFER_HEADING")
    var superPlusReferralHeading: String?=null,
    @Json(name = "SUPERPLUSR_REFER_SUBHEADING")
    var superPlusReferralSubHeading: String?=null,
    @Json(name = "SUPERPLUSR_FRIENDS_REFERRED")
    var superPlusFriendsReferred: String?=null,
    @Json(name = "SUPERPLUSR_TOTAL_COUNT")
    var superPlusReferralTotalCount: String?=null,
    @Json(name = "SUPERPLUSR_CODE_HEADING")
    var superPlusReferralCodeHeading: String?=null,
    @Json(name = "SUPERPLUSR_COPY_TEXT")
    var superPlusReferralCopyText: String?=null,
    @Json(name = "SUPERPLUSR_SHARE_TEXT")
    var superPlusReferralShareText: String?=null,
    @Json(name = "SUPERPLUSR_HOW_IT_WORKS_HEADING")
    var superPlusReferralHowItWorksHeading: String?=null,
    @Json(name = "SUPERPLUSR_HOW_IT_WORKS_STEP1")
    var superPlusReferralHowItWorksStep1: String?=null,
    @Json(name = "SUPERPLUSR_HOW_IT_WORKS_STEP2")
    var superPlusReferralHowItWorksStep2: String?=null,
    @Json(name = "SUPERPLUSR_HOW_IT_WORKS_STEP3")
    var superPlusReferralHowItWorksStep3: String?=null,
    @Json(name = "SUPERPLUSR_TERMS_COND")
    var superPlusReferraltnc: String?=null,
    @Json(name = "SUPERPLUSR_TEXT_MESSAGE")
    var superPlusTextMessage: String? = null,

    @Json(name = "YOU_ARE_USING_PLANNAME_ANDROID")
    var youAreUsingPlanName: String? = null,

    @Json(name = "CHANGE_PLAN_BUTTON")
    var changePlanButton: String? = null,

    @Json(name = "BUY_A_NEW_PASS_BUTTON")
    var buyAnewPassButton: String? = null,

    @Json(name = "YOUR_SUPER_PASS")
    var yourSuperPlusPass: String? = null,

    @Json(name = "SELECT_PASS_BUTTON")
    var selectPassButton: String? = null,

    @Json(name = "VALID_UNTIL_DATE_ANDROID")
    var validUntilDate: String? = null



)
