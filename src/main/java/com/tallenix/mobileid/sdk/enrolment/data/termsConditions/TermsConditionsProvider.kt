/*
 * Process-wide singleton holding a mutable terms acceptance status, null until set.
 */
package com.tallenix.mobileid.sdk.enrolment.data.termsConditions

object TermsConditionsProvider {

    enum class Status {
        ACCEPTED,
        NOT_ACCEPTED
    }

    var status: Status? = null
}
