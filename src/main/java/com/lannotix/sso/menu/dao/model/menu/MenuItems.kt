/*
 * Gathers the string keys of menu options as compile-time constants, so callers refer to names
 * instead of repeating literals. Because const values are inlined wherever they are used, changing
 * one takes effect only after dependent code is recompiled. Keys are exact and case-sensitive, and
 * a constant's name does not always match its value: POINT_TRANSACTION_HISTORY, for example, holds
 * "pointsHistory". Match incoming identifiers by value, not by name.
 */
package com.lannotix.sso.menu.dao.model.menu

object MenuItems {
    const val BOOKING = "bookings"
    const val BOARDING_PASS = "boardingPass"
    const val CHECKIN = "checkIn"
    const val AARIDE = "aaRide"
    const val FACES = "facesWithVB"
    const val PERSONAL_INFORMATION = "personalInfo"
    const val MY_POCKET = "airasiaPockets"
    const val BIG_PAY_CHECKOUT = "myCheckoutCards"
    const val TRANSFERPOINTS = "transferPoints"
    const val POINT_TRANSACTION_HISTORY = "pointsHistory"
    const val CHAT_WITH_AVA = "ava"
    const val VOIP_CALLS = "voipCalls"
    const val SUBSCRIPTION = "subscription"
    const val RATE_OUR_APP = "rateOurApp"
    const val ABOUT_US = "about"
    const val TNC = "tnc"
    const val PRIVACY_POLICY = "privacyPolicy"
    const val DEVELOPERS_OPTION = "developer"
    const val APP_VERSION = "app_version"
    const val SECURITY = "security"
    const val LANGUAGE = "language"
    const val CURRENCY = "currency"
    const val SUPPORT = "support"
    const val SHARE_FEEDBACK = "shareFeedback"
    const val LOG_OUT = "logout"
    const val BIG_PAY = "briraZo"
    const val GIFT = "gift"
    const val GIFT_VOUCHER = "giftVoucher"
    const val FAMILY_AND_FRIENDS = "familyAndFriends"
    const val ADDRESSES = "addresses"
    const val FAVOURITES = "favourites"
    const val REFER_A_FRIEND = "referAFriend"
    const val TRAVEL_INFORMATION = "travelInformation"
    const val TRAVEL_DOCUMENT = "travelDocument"
    const val MINI_APPS = "miniapp"
    const val GAME_SNACK = "gamesnack"
    const val MY_POCKET_WALLET = "myPocketWallet"
    const val CREDIT_ACCOUNT = "creditAccount"
}
