/*
 * Groups eight display strings for an email activation page; none has a default, so every one must
 * be supplied.
 */
package com.lannotix.sso.models

data class EmailActivationPageStrings(
    val oneMoreStep: String,
    val activationLinkSent: String,
    val login: String,
    val goToInbox: String,
    val didNotReceiveAnyEmail: String,
    val requestAnotherEmail: String,
    val activateYourAccount: String,
    val emailSent: String
)
