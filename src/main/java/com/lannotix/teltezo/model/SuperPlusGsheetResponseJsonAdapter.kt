/*
 * Converts between a JSON object with 51 known upper-case keys and SuperPlusGsheetResponse, whose
 * constructor takes 51 String values, using Moshi's streaming reader and writer. fromJson reads
 * the object in one pass: it matches each key to an index in options, stores the value in a local
 * variable and clears that key's bit in mask0 or mask1. When every key was seen, it calls the
 * primary constructor. Otherwise it calls the Kotlin defaults constructor by reflection, passing
 * the masks, so that absent keys take the class's default values. toJson writes all 51 keys in the
 * same fixed order, and the only state kept between calls is the cached reflective constructor.
 */
package com.lannotix.teltezo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * Holds no per-call state apart from constructorRef, so one instance can be reused for any number
 * of fromJson and toJson calls; the Moshi instance is only used once, to look up the shared String
 * adapter.
 */
class SuperPlusGsheetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SuperPlusGsheetResponse>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, so the when
     * branches 0 to 50 depend on this exact order. Adding, removing or moving a name means
     * renumbering the branches, moving the mask bits and changing the constructor argument order
     * to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("SUBSCRIBE_NOW",
        "CHOOSE_THE_PLAN", "WELCOME_TO_DASHBOARD", "HERE_YOUR_PROMO", "YOUR_PROMOCODE",
        "GENERATE_NEW_PROMOCODE", "REDEEM", "WHO_IS_USING_PASS", "FILL_TRAVELLER_DETAILS",
        "NAME_CHANGE_WARNING", "STATE_NAME_AS_IN_ID", "SINGLE_WORD_NAME", "SUBMIT", "UPDATE",
        "NAME_APPLIES_TO_ALL_PASSES", "PROCEED_TO_PAYMENT", "TNC", "FAQ", "CANT_SEE_PLAN",
        "CHANGE_COUNTRY", "NOTIFY_ME", "CANCEL_ANYTIME", "HOW_DO_I_REDEEM", "SAY_HI",
        "GET_NOTIFIED_TITLE", "PLAN_STARTING_AT", "GET_NOTIFIED_DESC", "TRAVEL_PERIOD",
        "EMAIL_NOTIFY_SUCCESS_MSG", "REDEEM_PRIOR_X_DAYS_ANDROID", "SUPERPLUSR_WIDGETB_HEADING",
        "SUPERPLUSR_WIDGETB_SUBHEADING", "SUPERPLUSR_REFER_HEADING",
        "SUPERPLUSR_REFER_SUBHEADING", "SUPERPLUSR_FRIENDS_REFERRED", "SUPERPLUSR_TOTAL_COUNT",
        "SUPERPLUSR_CODE_HEADING", "SUPERPLUSR_COPY_TEXT", "SUPERPLUSR_SHARE_TEXT",
        "SUPERPLUSR_HOW_IT_WORKS_HEADING", "SUPERPLUSR_HOW_IT_WORKS_STEP1",
        "SUPERPLUSR_HOW_IT_WORKS_STEP2", "SUPERPLUSR_HOW_IT_WORKS_STEP3",
        "SUPERPLUSR_TERMS_COND", "SUPERPLUSR_TEXT_MESSAGE", "YOU_ARE_USING_PLANNAME_ANDROID",
        "CHANGE_PLAN_BUTTON", "BUY_A_NEW_PASS_BUTTON", "YOUR_SUPER_PASS", "SELECT_PASS_BUTTON",
            "VALID_UNTIL_DATE_ANDROID")

    /**
     * One String adapter serves all 51 properties, because every property is read and written as a
     * String; "subscribeNow" is only the field name handed to the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "subscribeNow")

    @Volatile
    private var constructorRef: Constructor<SuperPlusGsheetResponse>? = null

    /**
     * The capacity of 45 is exactly the length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 23 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SuperPlusGsheetResponse").append(')')
    }

    /**
     * Expects the reader to be positioned at the start of a JSON object and consumes the whole
     * object. Keys may arrive in any order. If a key appears twice, the later value overwrites the
     * earlier one, and its bit is simply cleared again.
     */
    override fun fromJson(reader: JsonReader): SuperPlusGsheetResponse {
        // Each property starts as null, and a variable stays null unless its key is read. Whether
        // it ends up as null or as the class default is decided by its mask bit, not by this
        // value.
        var subscribeNow: String? = null
        var choseThePlan: String? = null
        var welcomeToDashboard: String? = null
        var hereYourPromo: String? = null
        var yourPromoCode: String? = null
        var generateNewPromoCode: String? = null
        var redeem: String? = null
        var whoIsUsingPass: String? = null
        var fillTravellerDetails: String? = null
        var nameChangeWarning: String? = null
        var stateNameAsInId: String? = null
        var singleWordName: String? = null
        var submit: String? = null
        var update: String? = null
        var nameAppliesToAllPasses: String? = null
        var proceedToPayment: String? = null
        var tnc: String? = null
        var faq: String? = null
        var cantSeePlan: String? = null
        var changeCountry: String? = null
        var notifyMe: String? = null
        var cancelAnyTime: String? = null
        var howToRedeem: String? = null
        var sayHi: String? = null
        var getNotifiedTitle: String? = null
        var planStartingAt: String? = null
        var getNotifiedDec: String? = null
        var travelPeriod: String? = null
        var emailNotifySucessMessage: String? = null
        var redeemPriorXDays: String? = null
        var superPlusReferralWidgetHeading: String? = null
        var superPlusReferralWidgetSubHeading: String? = null
        var superPlusReferralHeading: String? = null
        var superPlusReferralSubHeading: String? = null
        var superPlusFriendsReferred: String? = null
        var superPlusReferralTotalCount: String? = null
        var superPlusReferralCodeHeading: String? = null
        var superPlusReferralCopyText: String? = null
        var superPlusReferralShareText: String? = null
        var superPlusReferralHowItWorksHeading: String? = null
        var superPlusReferralHowItWorksStep1: String? = null
        var superPlusReferralHowItWorksStep2: String? = null
        var superPlusReferralHowItWorksStep3: String? = null
        var superPlusReferraltnc: String? = null
        var superPlusTextMessage: String? = null
        var youAreUsingPlanName: String? = null
        var changePlanButton: String? = null
        var buyAnewPassButton: String? = null
        var yourSuperPlusPass: String? = null
        var selectPassButton: String? = null
        var validUntilDate: String? = null
        // Each mask starts as all ones (-1). A set bit tells the Kotlin defaults constructor to
        // ignore the passed argument and use the declared default instead. Reading a key clears
        // its bit, so the bits still set at the end mark exactly the absent keys. Bit n of mask0
        // covers index n for indices 0 to 31, and bit n of mask1 covers index n + 32 for indices
        // 32 to 50.
        var mask0 = -1
        var mask1 = -1
        // Throws if the next token is not the start of an object, so a JSON array or primitive at
        // the top level fails here, before any property is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key against the prepared options in one step and
            // returns the key's index, or -1 for a key not in the list.
            when (reader.selectName(options)) {
                // Reading a key clears its bit even when the JSON value is null. An explicit null
                // therefore reaches the constructor as null instead of being replaced by the
                // property's default.
                0 -> {
                    subscribeNow = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    choseThePlan = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }
                2 -> {
                    welcomeToDashboard = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0004.inv()
                }
                3 -> {
                    hereYourPromo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0008.inv()
                }
                4 -> {
                    yourPromoCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0010.inv()
                }
                5 -> {
                    generateNewPromoCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0020.inv()
                }
                6 -> {
                    redeem = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0040.inv()
                }
                7 -> {
                    whoIsUsingPass = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0080.inv()
                }
                8 -> {
                    fillTravellerDetails = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0100.inv()
                }
                9 -> {
                    nameChangeWarning = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0200.inv()
                }
                10 -> {
                    stateNameAsInId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0400.inv()
                }
                11 -> {
                    singleWordName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0800.inv()
                }
                12 -> {
                    submit = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_1000.inv()
                }
                13 -> {
                    update = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_2000.inv()
                }
                14 -> {
                    nameAppliesToAllPasses = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_4000.inv()
                }
                15 -> {
                    proceedToPayment = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_8000.inv()
                }
                16 -> {
                    tnc = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001_0000.inv()
                }
                17 -> {
                    faq = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002_0000.inv()
                }
                18 -> {
                    cantSeePlan = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0004_0000.inv()
                }
                19 -> {
                    changeCountry = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0008_0000.inv()
                }
                20 -> {
                    notifyMe = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0010_0000.inv()
                }
                21 -> {
                    cancelAnyTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0020_0000.inv()
                }
                22 -> {
                    howToRedeem = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0040_0000.inv()
                }
                23 -> {
                    sayHi = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0080_0000.inv()
                }
                24 -> {
                    getNotifiedTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0100_0000.inv()
                }
                25 -> {
                    planStartingAt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0200_0000.inv()
                }
                26 -> {
                    getNotifiedDec = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0400_0000.inv()
                }
                27 -> {
                    travelPeriod = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0800_0000.inv()
                }
                28 -> {
                    emailNotifySucessMessage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000_0000.inv()
                }
                29 -> {
                    redeemPriorXDays = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000_0000.inv()
                }
                30 -> {
                    superPlusReferralWidgetHeading = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000_0000.inv()
                }
                31 -> {
                    superPlusReferralWidgetSubHeading = stringAdapter.fromJson(reader)
                    // 0x8000_0000 does not fit in a positive Int, so Kotlin types the literal as
                    // Long. toInt() turns it into Int.MIN_VALUE, the top bit of mask0, so that
                    // inv() clears only bit 31 and the result can be combined with the Int mask.
                    mask0 = mask0 and 0x8000_0000.toInt().inv()
                }
                // Index 32 moves to mask1 bit 0, because the defaults constructor takes one Int
                // mask for each group of 32 parameters. For example, index 40 clears mask1 bit 8
                // (0x0000_0100).
                32 -> {
                    superPlusReferralHeading = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x0000_0001.inv()
                }
                33 -> {
                    superPlusReferralSubHeading = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x0000_0002.inv()
                }
                34 -> {
                    superPlusFriendsReferred = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x0000_0004.inv()
                }
                35 -> {
                    superPlusReferralTotalCount = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x0000_0008.inv()
                }
                36 -> {
                    superPlusReferralCodeHeading = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x0000_0010.inv()
                }
                37 -> {
                    superPlusReferralCopyText = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x0000_0020.inv()
                }
                38 -> {
                    superPlusReferralShareText = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x0000_0040.inv()
                }
                39 -> {
                    superPlusReferralHowItWorksHeading = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x0000_0080.inv()
                }
                40 -> {
                    superPlusReferralHowItWorksStep1 = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x0000_0100.inv()
                }
                41 -> {
                    superPlusReferralHowItWorksStep2 = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x0000_0200.inv()
                }
                42 -> {
                    superPlusReferralHowItWorksStep3 = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x0000_0400.inv()
                }
                43 -> {
                    superPlusReferraltnc = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x0000_0800.inv()
                }
                44 -> {
                    superPlusTextMessage = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x0000_1000.inv()
                }
                45 -> {
                    youAreUsingPlanName = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x0000_2000.inv()
                }
                46 -> {
                    changePlanButton = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x0000_4000.inv()
                }
                47 -> {
                    buyAnewPassButton = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x0000_8000.inv()
                }
                48 -> {
                    yourSuperPlusPass = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x0001_0000.inv()
                }
                49 -> {
                    selectPassButton = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x0002_0000.inv()
                }
                50 -> {
                    validUntilDate = stringAdapter.fromJson(reader)
                    // Index 50 is the last parameter and uses mask1 bit 18. Bits 19 to 31 of mask1
                    // match no parameter and are never cleared.
                    mask1 = mask1 and 0x0004_0000.inv()
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so the name must be skipped
                    // before its value. Skipping the value also discards any nested object or
                    // array, which means unknown keys are ignored instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. The check that follows takes the fast path only when mask0
        // is 0 (all 32 bits cleared) and mask1 equals -0x80_000: clearing bits 0 to 18 of an
        // all-ones Int leaves 0xFFF8_0000, which is -0x80_000 as a signed Int. If even one key is
        // missing, at least one of these comparisons fails.
        reader.endObject()
        // Every property was present, so the primary constructor can be called directly.
        if (mask0 == 0 && mask1 == -0x80_000) {
            // The arguments follow options index order, 0 to 50. The properties of the class must
            // be declared in this same order, because the values are passed by position.
            return SuperPlusGsheetResponse(subscribeNow, choseThePlan, welcomeToDashboard,
                hereYourPromo, yourPromoCode, generateNewPromoCode, redeem,
                whoIsUsingPass, fillTravellerDetails, nameChangeWarning, stateNameAsInId,
                singleWordName, submit, update, nameAppliesToAllPasses, proceedToPayment,
                tnc, faq, cantSeePlan, changeCountry, notifyMe, cancelAnyTime,
                howToRedeem, sayHi, getNotifiedTitle, planStartingAt, getNotifiedDec,
                travelPeriod, emailNotifySucessMessage, redeemPriorXDays,
                superPlusReferralWidgetHeading, superPlusReferralWidgetSubHeading,
                superPlusReferralHeading, superPlusReferralSubHeading, superPlusFriendsReferred,
                superPlusReferralTotalCount, superPlusReferralCodeHeading,
                superPlusReferralCopyText, superPlusReferralShareText,
                superPlusReferralHowItWorksHeading, superPlusReferralHowItWorksStep1,
                superPlusReferralHowItWorksStep2, superPlusReferralHowItWorksStep3,
                superPlusReferraltnc, superPlusTextMessage, youAreUsingPlanName,
                    changePlanButton, buyAnewPassButton, yourSuperPlusPass,
                    selectPassButton, validUntilDate
            )
        }
        // Some properties are missing: use the synthetic defaults constructor with the masks.
        @Suppress("UNCHECKED_CAST")
        val localConstructorRef =
            this.constructorRef ?: SuperPlusGsheetResponse::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Passes the 51 values in the same order as the primary constructor, then mask0 and mask1
        // as the two Int parameters, then null for the DefaultConstructorMarker slot. The
        // constructor uses its default for each argument whose bit is still set. Example: if only
        // TNC (index 16) was missing, mask0 is 0x0001_0000 and mask1 is -0x80_000, so tnc receives
        // its default. Any exception thrown by the class's init code reaches the caller wrapped by
        // reflection.
        return localConstructorRef.newInstance(subscribeNow, choseThePlan, welcomeToDashboard,
            hereYourPromo, yourPromoCode, generateNewPromoCode, redeem, whoIsUsingPass,
            fillTravellerDetails, nameChangeWarning, stateNameAsInId, singleWordName, submit,
            update, nameAppliesToAllPasses, proceedToPayment, tnc, faq, cantSeePlan, changeCountry,
            notifyMe, cancelAnyTime, howToRedeem, sayHi, getNotifiedTitle, planStartingAt,
            getNotifiedDec, travelPeriod, emailNotifySucessMessage, redeemPriorXDays,
            superPlusReferralWidgetHeading, superPlusReferralWidgetSubHeading,
            superPlusReferralHeading, superPlusReferralSubHeading, superPlusFriendsReferred,
            superPlusReferralTotalCount, superPlusReferralCodeHeading, superPlusReferralCopyText,
            superPlusReferralShareText, superPlusReferralHowItWorksHeading,
            superPlusReferralHowItWorksStep1, superPlusReferralHowItWorksStep2,
            superPlusReferralHowItWorksStep3, superPlusReferraltnc, superPlusTextMessage,
            youAreUsingPlanName, changePlanButton, buyAnewPassButton, yourSuperPlusPass,
            selectPassButton, validUntilDate,mask0, mask1, null
        )
    }

    /**
     * Writes a single object with all 51 keys. A null response is rejected here rather than
     * written as JSON null; the message points to nullSafe() for callers that need that.
     */
    override fun toJson(writer: JsonWriter, value_: SuperPlusGsheetResponse?) {
        // The check comes before beginObject, so a null value leaves nothing partly written.
        if (value_ == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the order of options, under the same names that fromJson matches. A
        // round trip therefore reaches the fast constructor path, as long as each value written is
        // read back.
        writer.beginObject()
        writer.name("SUBSCRIBE_NOW")
        stringAdapter.toJson(writer, value_.subscribeNow)
        writer.name("CHOOSE_THE_PLAN")
        stringAdapter.toJson(writer, value_.choseThePlan)
        writer.name("WELCOME_TO_DASHBOARD")
        stringAdapter.toJson(writer, value_.welcomeToDashboard)
        writer.name("HERE_YOUR_PROMO")
        stringAdapter.toJson(writer, value_.hereYourPromo)
        writer.name("YOUR_PROMOCODE")
        stringAdapter.toJson(writer, value_.yourPromoCode)
        writer.name("GENERATE_NEW_PROMOCODE")
        stringAdapter.toJson(writer, value_.generateNewPromoCode)
        writer.name("REDEEM")
        stringAdapter.toJson(writer, value_.redeem)
        writer.name("WHO_IS_USING_PASS")
        // Each name is written just before its value, because JsonWriter requires a name and then
        // a value inside an object. Swapping or dropping one call of a pair would make the writer
        // throw or produce a misaligned object.
        stringAdapter.toJson(writer, value_.whoisUsingPass)
        writer.name("FILL_TRAVELLER_DETAILS")
        stringAdapter.toJson(writer, value_.fillTravellerDetails)
        writer.name("NAME_CHANGE_WARNING")
        stringAdapter.toJson(writer, value_.nameChangeWarning)
        writer.name("STATE_NAME_AS_IN_ID")
        stringAdapter.toJson(writer, value_.stateNameAsInId)
        writer.name("SINGLE_WORD_NAME")
        stringAdapter.toJson(writer, value_.singleWordName)
        writer.name("SUBMIT")
        stringAdapter.toJson(writer, value_.submit)
        writer.name("UPDATE")
        stringAdapter.toJson(writer, value_.update)
        writer.name("NAME_APPLIES_TO_ALL_PASSES")
        stringAdapter.toJson(writer, value_.nameAppliesToAllPasses)
        writer.name("PROCEED_TO_PAYMENT")
        stringAdapter.toJson(writer, value_.proceedToPayment)
        writer.name("TNC")
        stringAdapter.toJson(writer, value_.tnc)
        writer.name("FAQ")
        stringAdapter.toJson(writer, value_.faq)
        writer.name("CANT_SEE_PLAN")
        stringAdapter.toJson(writer, value_.cantSeePlan)
        writer.name("CHANGE_COUNTRY")
        stringAdapter.toJson(writer, value_.changeCountry)
        writer.name("NOTIFY_ME")
        stringAdapter.toJson(writer, value_.notifyMe)
        writer.name("CANCEL_ANYTIME")
        stringAdapter.toJson(writer, value_.cancelAnyTime)
        writer.name("HOW_DO_I_REDEEM")
        stringAdapter.toJson(writer, value_.howToRedeem)
        writer.name("SAY_HI")
        stringAdapter.toJson(writer, value_.sayHi)
        writer.name("GET_NOTIFIED_TITLE")
        stringAdapter.toJson(writer, value_.getNotifiedTitle)
        writer.name("PLAN_STARTING_AT")
        stringAdapter.toJson(writer, value_.planStartingAt)
        writer.name("GET_NOTIFIED_DESC")
        stringAdapter.toJson(writer, value_.getNotifiedDec)
        writer.name("TRAVEL_PERIOD")
        stringAdapter.toJson(writer, value_.travelPeriod)
        writer.name("EMAIL_NOTIFY_SUCCESS_MSG")
        stringAdapter.toJson(writer, value_.emailNotifySucessMessage)
        writer.name("REDEEM_PRIOR_X_DAYS_ANDROID")
        // Every property, including null ones, goes through the same stringAdapter. How a null
        // value appears in the output therefore depends on that adapter and on the writer's
        // settings, not on this class.
        stringAdapter.toJson(writer, value_.redeemPeriorXDays)
        writer.name("SUPERPLUSR_WIDGETB_HEADING")
        stringAdapter.toJson(writer, value_.superPlusReferralWidgetHeading)
        writer.name("SUPERPLUSR_WIDGETB_SUBHEADING")
        stringAdapter.toJson(writer, value_.superPlusReferralWidgetSubHeading)
        writer.name("SUPERPLUSR_REFER_HEADING")
        stringAdapter.toJson(writer, value_.superPlusReferralHeading)
        writer.name("SUPERPLUSR_REFER_SUBHEADING")
        stringAdapter.toJson(writer, value_.superPlusReferralSubHeading)
        writer.name("SUPERPLUSR_FRIENDS_REFERRED")
        stringAdapter.toJson(writer, value_.superPlusFriendsReferred)
        writer.name("SUPERPLUSR_TOTAL_COUNT")
        stringAdapter.toJson(writer, value_.superPlusReferralTotalCount)
        writer.name("SUPERPLUSR_CODE_HEADING")
        stringAdapter.toJson(writer, value_.superPlusReferralCodeHeading)
        writer.name("SUPERPLUSR_COPY_TEXT")
        stringAdapter.toJson(writer, value_.superPlusReferralCopyText)
        writer.name("SUPERPLUSR_SHARE_TEXT")
        stringAdapter.toJson(writer, value_.superPlusReferralShareText)
        writer.name("SUPERPLUSR_HOW_IT_WORKS_HEADING")
        stringAdapter.toJson(writer, value_.superPlusReferralHowItWorksHeading)
        writer.name("SUPERPLUSR_HOW_IT_WORKS_STEP1")
        stringAdapter.toJson(writer, value_.superPlusReferralHowItWorksStep1)
        writer.name("SUPERPLUSR_HOW_IT_WORKS_STEP2")
        stringAdapter.toJson(writer, value_.superPlusReferralHowItWorksStep2)
        writer.name("SUPERPLUSR_HOW_IT_WORKS_STEP3")
        stringAdapter.toJson(writer, value_.superPlusReferralHowItWorksStep3)
        writer.name("SUPERPLUSR_TERMS_COND")
        stringAdapter.toJson(writer, value_.superPlusReferraltnc)
        writer.name("SUPERPLUSR_TEXT_MESSAGE")
        stringAdapter.toJson(writer, value_.superPlusTextMessage)
        writer.name("YOU_ARE_USING_PLANNAME_ANDROID")
        stringAdapter.toJson(writer, value_.youAreUsingPlanName)
        writer.name("CHANGE_PLAN_BUTTON")
        stringAdapter.toJson(writer, value_.changePlanButton)
        writer.name("BUY_A_NEW_PASS_BUTTON")
        stringAdapter.toJson(writer, value_.buyAnewPassButton)
        writer.name("YOUR_SUPER_PASS")
        stringAdapter.toJson(writer, value_.yourSuperPlusPass)
        writer.name("SELECT_PASS_BUTTON")
        stringAdapter.toJson(writer, value_.selectPassButton)
        writer.name("VALID_UNTIL_DATE_ANDROID")
        // This is the last of the 51 pairs. A new property needs a name and value pair here as
        // well as a new entry in options and a new branch in fromJson.
        stringAdapter.toJson(writer, value_.validUntilDate)
        // Closes the object opened at the start. The writer is not flushed or closed here, which
        // is left to whoever owns it.
        writer.endObject()
    }
}
