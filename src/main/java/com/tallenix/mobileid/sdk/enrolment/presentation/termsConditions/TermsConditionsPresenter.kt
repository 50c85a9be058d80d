/*
 * Holds the terms screen's logic. It keeps a nullable view, sends the accept or refuse choice to
 * the terms service, and turns the reply into an exit code or an error. It is its own coroutine
 * scope, built from one Job and the injected dispatcher. Replies move to the main dispatcher
 * through that scope.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.termsConditions

import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.termsConditions.toEnrolmentError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.termsConditions.toFeatureError
import com.tallenix.mobileid.sdk.enrolment.data.termsConditions.TermsConditionsProvider
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.ITermsConditionsService
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.errors.TermsConditionsError
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class TermsConditionsPresenter(
    private val config: EnrolmentConfig,
    private val service: ITermsConditionsService,
    dispatcher: CoroutineDispatcher
) : ITermsConditionsPresenter {

    /**
     * Parent of every coroutine launched here. unbind cancels it and it is never replaced, so
     * after unbind no later launch runs.
     */
    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext = job + dispatcher

    private var view: ITermsConditionsView? = null

    override fun bindView(view: ITermsConditionsView) {
        this.view = view
    }

    override fun unbind() {
        view = null
        job.cancel()
    }

    override fun startScreen() {
        view?.showCollectedData()
    }

    override fun saveTermsConditionsAcceptanceStatus(hasAccepted: Boolean) {
        view?.showLoadingOverlay(show = true)
        // The overlay stays up until this callback runs, and the reply is then handled on the main
        // dispatcher whatever thread the service calls back on.
        service.setAcceptanceStatusAsync(hasAccepted) { response: Result<Unit, TermsConditionsError> ->
            runOnMainThread {
                if (response.isSuccess()) {

                    // The shared status is stored before exiting, so it already reflects the
                    // choice when the caller gets the result: accepted exits with 901 and refused
                    // with 900.
                    TermsConditionsProvider.status = (
                        if (hasAccepted) TermsConditionsProvider.Status.ACCEPTED
                        else TermsConditionsProvider.Status.NOT_ACCEPTED
                    )

                    if (hasAccepted) view?.exitActivity(901)
                    else view?.exitActivity(900)
                } else {
                    // A service error is mapped first to an enrolment error and then to a feature
                    // error, which the view returns with code 902.
                    view?.finishWithError(response.error.toEnrolmentError().toFeatureError())
                }
                view?.showLoadingOverlay(show = false)
            }
        }
    }

    override fun showTermsConditionsWebView() {
        view?.showTermsConditionsWebView(config)
    }

    /***********************************************************************************************
     * Private Helpers
     **********************************************************************************************/

    private fun runOnMainThread(function: () -> Unit) {
        synchronized(this@TermsConditionsPresenter) {
            launch(Dispatchers.Main) {
                function()
            }
        }
    }

}
