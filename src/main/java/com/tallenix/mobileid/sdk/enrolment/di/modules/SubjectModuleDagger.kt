/*
 * Provides the subject step of enrolment: a subject builder configured from EnrolmentConfig, a
 * feature object driven by the router, and the subject presenter. None of these bindings is
 * scoped, so each injection builds a fresh object. The presenter pulls in the configurations
 * manager, the dispatcher and the remote subject, terms, transaction and log services.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules

import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager
import com.tallenix.mobileid.sdk.enrolment.configurations.ISdkConfigurations
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.data.configurations.IConfigurationsManager
import com.tallenix.mobileid.sdk.enrolment.data.subject.ISubjectFeature
import com.tallenix.mobileid.sdk.enrolment.data.subject.SubjectFeature
import com.tallenix.mobileid.sdk.enrolment.data.subject.subjectBuilder.ISubjectBuilder
import com.tallenix.mobileid.sdk.enrolment.data.subject.subjectBuilder.SubjectBuilder
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter
import com.tallenix.mobileid.sdk.enrolment.presentation.subject.ISubjectPresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.subject.SubjectPresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.subject.customViews.SubjectCustomViews
import com.tallenix.mobileid.sdk.services.mobile.api.logs.ILogService
import com.tallenix.mobileid.sdk.services.mobile.api.subject.ISubjectService
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.ITermsConditionsService
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.ITransactionService

import dagger.Provides

import kotlinx.coroutines.CoroutineDispatcher

internal class SubjectModuleDagger {


    /**
     * Each injection gets a new builder, so builders don't share state across uses.
     */
    @Provides
    fun provideSubjectBuilder(config: EnrolmentConfig): ISubjectBuilder =
        SubjectBuilder(config)

    /**
     * The feature receives the router from the graph and uses it for navigation.
     */
    @Provides
    fun provideSubjectFeature(router: IRouter): ISubjectFeature =
        SubjectFeature(router)

    /**
     * The arguments are passed to SubjectPresenter positionally, in the constructor's order, which
     * differs from the order of this parameter list. For example, sdkConfigurations is second here
     * but fifth in the call, and the transaction and terms services swap places. Any edit must
     * follow the constructor's order. customViews is nullable, so a null binding is accepted and
     * passed on unchanged.
     */
    @Provides
    fun provideSubjectPresenter(
            customViews: SubjectCustomViews?,
            sdkConfigurations: ISdkConfigurations,
            subjectService: ISubjectService,
            performanceManager: IPerformanceManager,
            config: EnrolmentConfig,
            configurationsManager: IConfigurationsManager,
            termsConditionsService: ITermsConditionsService,
            transactionService: ITransactionService,
            logService: ILogService,
            coroutineDispatcher: CoroutineDispatcher
    ): ISubjectPresenter =
        SubjectPresenter(
            customViews,
            subjectService,
            performanceManager,
            config,
            sdkConfigurations,
            configurationsManager,
            transactionService,
            termsConditionsService,
            logService,
            coroutineDispatcher
        )
}
