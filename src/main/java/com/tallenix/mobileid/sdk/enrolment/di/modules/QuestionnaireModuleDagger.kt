/*
 * Builds the questionnaire presenter from the enrolment config, optional custom views, the
 * questionnaire, transaction, log and terms services, the configuration sources, the performance
 * manager and a coroutine dispatcher. The class holds no state, and each call constructs a new
 * presenter. Every argument is forwarded by name, so the presenter's parameter order can differ
 * from this method's parameter order.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules

import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager
import com.tallenix.mobileid.sdk.enrolment.configurations.ISdkConfigurations
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.data.configurations.IConfigurationsManager
import com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.IQuestionnairePresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.QuestionnairePresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.customViews.QuestionnaireCustomViews
import com.tallenix.mobileid.sdk.services.mobile.api.logs.ILogService
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.IQuestionnaireService
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.ITermsConditionsService
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.ITransactionService

import kotlinx.coroutines.CoroutineDispatcher

class QuestionnaireModuleDagger {

    /**
     * QuestionnaireCustomViews is nullable and goes to the presenter unchanged when absent. Every
     * service is typed as an interface, so any implementation of it can be passed.
     */
    fun provideQuestionnairePresenter (
        config: EnrolmentConfig,
        customViews: QuestionnaireCustomViews?,
        sdkConfigurations: ISdkConfigurations,
        service: IQuestionnaireService,
        configurationsManager: IConfigurationsManager,
        performanceManager: IPerformanceManager,
        transactionService: ITransactionService,
        logService: ILogService,
        termsConditionsService: ITermsConditionsService,
        coroutineDispatcher: CoroutineDispatcher
    ): IQuestionnairePresenter {
        // closeActivityDelayMillis is fixed at 3 here. Neither config nor sdkConfigurations can change
        // it through this provider.
        return QuestionnairePresenter(
            customViews = customViews,
            dispatcher = coroutineDispatcher,
            sdkConfigurations = sdkConfigurations,
            config = config,
            questionnaireService = service,
            termsConditionsService = termsConditionsService,
            logService = logService,
            performanceManager = performanceManager,
            closeActivityDelayMillis = 3L,
            configurationsManager = configurationsManager,
            transactionService = transactionService
        )
    }
}
