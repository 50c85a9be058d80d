/*
 * Defines the contract between a feature presenter and its screen. The view exposes its loading
 * states, the terms screen and its connection type. The presenter binds and unbinds the view and
 * receives the user's terms decision.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.feature

import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig

interface IFeature {

    interface Presenter<T : IFeature.View> {
        fun bindView(view: T)

        fun unbind()

        fun handleTermsConditionsResult(hasAccepted: Boolean)

        /* Returns whether errorCode should be shown in UI.*/
        fun showErrorCode(): Boolean
    }

    interface View {
        val connectionType: String

        fun showPreFeatureLoading()

        fun showTermsConditions(config: EnrolmentConfig)

        fun showFeatureLoading()

        fun showPostFeatureLoading()

        fun hideLoading()
    }
}
