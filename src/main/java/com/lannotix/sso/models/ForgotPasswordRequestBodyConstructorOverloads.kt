/*
 * Fixed-arity factories on ForgotPasswordRequestBody's companion pass their arguments by position
 * to the constructor, so trailing fields that are not given keep their null defaults. The name is
 * in backticks because object is a Kotlin keyword.
 */
package com.lannotix.sso.models

/** Overloads for creating a [ForgotPasswordRequestBody]; omitted parameters take their defaults. */

fun ForgotPasswordRequestBody.Companion.`object`(email: String): ForgotPasswordRequestBody {

    return ForgotPasswordRequestBody(email)
}


/**
 * Passing null explicitly gives the same result as the shorter overload.
 */
fun ForgotPasswordRequestBody.Companion.`object`(email: String, emailLanguageCode: String?): ForgotPasswordRequestBody {

    return ForgotPasswordRequestBody(email, emailLanguageCode)
}


fun ForgotPasswordRequestBody.Companion.`object`(email: String, emailLanguageCode: String?, mobilePhone: String?): ForgotPasswordRequestBody {

    return ForgotPasswordRequestBody(email, emailLanguageCode, mobilePhone)
}


/**
 * Leaves otp null; phone and dialing code are separate arguments.
 */
fun ForgotPasswordRequestBody.Companion.`object`(email: String, emailLanguageCode: String?, mobilePhone: String?, dialingCode: String?): ForgotPasswordRequestBody {

    return ForgotPasswordRequestBody(email, emailLanguageCode, mobilePhone, dialingCode)
}


/**
 * Covers every field, so this is the same as calling the constructor directly.
 */
fun ForgotPasswordRequestBody.Companion.`object`(email: String, emailLanguageCode: String?, mobilePhone: String?, dialingCode: String?, otp: String?): ForgotPasswordRequestBody {


    return ForgotPasswordRequestBody(email, emailLanguageCode, mobilePhone, dialingCode, otp)
}
