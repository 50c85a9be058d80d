/*
 * Drives a feature screen from start to finish. onPreFeature shows a loading state and asks the
 * configurations manager to load, and the manager answers through onConfigurationsReady. That
 * method stores the configurations and then either proceeds at once or checks terms-and-conditions
 * acceptance, which is cached in TermsConditionsProvider's shared status. proceedWithFeature
 * checks permissions and hands control to the subclass hooks. postFeature sends the result's log
 * first and calls finishFeature only once that send completes, on the main thread.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.feature

import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.sdk.enrolment.configurations.ISdkConfigurations
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.data.configurations.ConfigurationsManager
import com.tallenix.mobileid.sdk.enrolment.data.configurations.IConfigurationsManager
import com.tallenix.mobileid.sdk.enrolment.data.configurations.model.Configurations
import com.tallenix.mobileid.sdk.enrolment.data.termsConditions.TermsConditionsProvider
import com.tallenix.mobileid.sdk.enrolment.presentation.BasePresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.feature.model.FeatureResult
import com.tallenix.mobileid.sdk.services.mobile.api.logs.ILogService
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.ITermsConditionsService
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.errors.TermsConditionsError
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.models.AcceptanceStatus
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.ITransactionService

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Subclasses supply the four abstract hooks; SUCCESS_MODEL and ERROR_MODEL only type the
 * FeatureResult passed to postFeature and finishFeature.
 */
abstract class FeaturePresenter<T : IFeature.View, SUCCESS_MODEL, ERROR_MODEL>
constructor(val config: EnrolmentConfig,
            val sdkConfigurations: ISdkConfigurations,
            private val termsConditionsService: ITermsConditionsService,
            private val logService: ILogService,
            private val configurationsManager: IConfigurationsManager,
            transactionService: ITransactionService,
            dispatcher: CoroutineDispatcher) :
        BasePresenter(transactionService, dispatcher),
        IFeature.Presenter<T>, ConfigurationsManager.ConfigurationsManagerCallback {

    /**
     * Null until bindView and again after unbind, so every view call here uses ?. and is skipped
     * while unbound.
     */
    var view: T? = null
        private set

    abstract fun onFeatureReady()

    abstract fun termsAndConditionsRejected()

    abstract fun permissionNotGranted()

    abstract fun finishFeature(featureResult: FeatureResult<SUCCESS_MODEL, ERROR_MODEL>)

    fun proceedWithFeature() {
        if (feature.checkPermission) {
            // A missing configurations object or a missing permissions list counts as not granted,
            // since anything but an explicit true fails the check.
            val hasNotValidPermission: Boolean = sdkConfigurations.configurations?.permissions?.contains(feature) != true
            if (hasNotValidPermission) {
                permissionNotGranted()
            } else {
                onFeatureReady()
            }
        } else {
            onFeatureReady()
        }
    }

    override fun showErrorCode(): Boolean {
        // Only an explicit false for disableErrorCode shows error codes; if configurations or
        // settings are null this returns false.
        return sdkConfigurations.configurations?.settings?.disableErrorCode == false
    }

    /* BasePresenter Start */

    override fun showTransactionLoading() {
        view?.showPostFeatureLoading()
    }

    override fun hideTransactionLoading() {
        view?.hideLoading()
    }

    override fun cancelServices() {
        super.cancelServices()
        configurationsManager.cancel()
        termsConditionsService.cancelGetAcceptanceStatusRequest()
        termsConditionsService.cancelSetAcceptanceStatusRequest()
        logService.cancelLogRequest()
    }

    /* BasePresenter End */

    /* IFeature.Presenter Start */

    /* Proceeds with the feature or calls termsAndConditionsRejected based on hasAccepted result.*/
    override fun handleTermsConditionsResult(hasAccepted: Boolean) {
        if (hasAccepted) {
            proceedWithFeature()
        } else {
            termsAndConditionsRejected()
        }
    }

    override fun bindView(view: T) {
        this.view = view
    }

    override fun unbind() {
        // Undoes the loadConfigurations(this) registration made in onPreFeature.
        configurationsManager.removeCallback(this)
        stopWork()
        view = null
    }

    /* IFeature.Presenter End */

    open fun onPreFeature() {
        view?.showPreFeatureLoading()

        // The result arrives through onConfigurationsReady because this presenter is passed as the
        // callback.
        configurationsManager.loadConfigurations(this)
    }

    private fun handleTermsConditionsRequestResult(result: Result<AcceptanceStatus, TermsConditionsError>) {
        with(TermsConditionsProvider) {
            // A failed request, or any status other than ACCEPTED, is stored as NOT_ACCEPTED, so a
            // later onConfigurationsReady asks the service again.
            status = when (result.isSuccess()) {
                true -> when (result.get()) {
                    AcceptanceStatus.ACCEPTED -> TermsConditionsProvider.Status.ACCEPTED
                    else -> TermsConditionsProvider.Status.NOT_ACCEPTED
                }
                false -> TermsConditionsProvider.Status.NOT_ACCEPTED
            }

            if (status == TermsConditionsProvider.Status.ACCEPTED) {
                proceedWithFeature()
            } else {
                view?.showTermsConditions(config)
            }
        }
    }

    override fun onConfigurationsReady(configurations: Configurations) {
        // Stored before the checks below, which read sdkConfigurations.configurations rather than
        // the parameter.
        sdkConfigurations.setSdkConfigurations(configurations)

        view?.showFeatureLoading()

        // Terms are checked only when the feature asks for it and the settings explicitly enable
        // showTermsAndConditions; a null setting skips them.
        val shouldRequestTermsAndConditions = feature.checkRGPD
                && sdkConfigurations.configurations?.settings?.showTermsAndConditions == true

        if (!shouldRequestTermsAndConditions) {
            proceedWithFeature()
        } else {
            with(TermsConditionsProvider) {
                // The status lives on TermsConditionsProvider rather than on this presenter, so
                // once ACCEPTED is recorded, later runs skip the service request.
                if (status != TermsConditionsProvider.Status.ACCEPTED) {
                    termsConditionsService.getAcceptanceStatusAsync { result ->
                        runOnMainThread {
                            handleTermsConditionsRequestResult(result)
                        }
                    }
                } else if (status == TermsConditionsProvider.Status.ACCEPTED) {
                    proceedWithFeature()
                } else {
                    view?.showTermsConditions(config)
                }
            }
        }
    }

    open fun showPostFeatureLoading() {
        view?.showPostFeatureLoading()
    }

    fun postFeature(featureResult: FeatureResult<SUCCESS_MODEL, ERROR_MODEL>) {
        showPostFeatureLoading()

        with(featureResult.featureLog) {
            // connectionType is read from the view when the log is sent; if the view is unbound,
            // null is passed.
            logService.sendLogAsync(view?.connectionType,
                    feature,
                    logLevel,
                    logName,
                    logCode,
                    logDescription,
                    logPayload) {
                // Because finishFeature is called only from the log callback, the result is handed
                // over after the log request completes.
                runOnMainThread {
                    finishFeature(featureResult)
                }
            }
        }
    }

}
