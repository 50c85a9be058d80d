/*
 * Contract for the terms screen's presenter, a coroutine scope that the view binds, drives and
 * then unbinds.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.termsConditions

import kotlinx.coroutines.CoroutineScope

interface ITermsConditionsPresenter : CoroutineScope {
    fun bindView(view: ITermsConditionsView)
    fun unbind()
    fun startScreen()
    fun saveTermsConditionsAcceptanceStatus(hasAccepted: Boolean)
    fun showTermsConditionsWebView()
}
