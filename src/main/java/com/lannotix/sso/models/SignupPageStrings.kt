/*
 * Holds fifteen display strings for a sign-up page in one immutable value; none has a default, so
 * every string must be passed when it is built.
 */
package com.lannotix.sso.models

data class SignupPageStrings(
    val signup: String,
    val loginInstead: String,
    val orSignUpWith: String,
    val apple: String,
    val facebook: String,
    val google: String,
    val tnc: String,
    val changeLanguage: String,
    val getHelp: String,
    val privacyPolicy: String,
    val termsOfUse: String,
    val onboarding1: String,
    val onboarding2: String,
    val onboarding3: String,
    val huaweiTnc: String,
)
