/*
 * Binds the mobile API stack into the Dagger graph, with one instance per component for every
 * binding here because each provider is @Singleton. A single APIClient is built from
 * EnrolmentConfig after device info is added from preferences, and every Process class shares it
 * under one name. Each Service wraps its Process with the IPerformanceManager. The biometric,
 * liveness, questionnaire, terms, transaction and log services also take a request factory.
 * IPerformanceManager and ISdkEnrolmentPreferences are not provided here, so the component
 * compiles only if another of its modules binds them.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules

import com.tallenix.http_client.APIClient
import com.tallenix.http_client.config.APIConfig
import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.data.extensions.addDeviceInfo
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.toCustomAPIHeaders
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.toCustomAPILogLevel
import com.tallenix.mobileid.sdk.enrolment.data.preferences.ISdkEnrolmentPreferences
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.BiometricProcess
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.BiometricService
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.IBiometricProcess
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.IBiometricService
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.factory.BiometricRequestFactory
import com.tallenix.mobileid.sdk.services.mobile.api.common.base64.IVBBase64
import com.tallenix.mobileid.sdk.services.mobile.api.common.base64.VBBase64
import com.tallenix.mobileid.sdk.services.mobile.api.configurations.ConfigurationsProcess
import com.tallenix.mobileid.sdk.services.mobile.api.configurations.ConfigurationsService
import com.tallenix.mobileid.sdk.services.mobile.api.configurations.IConfigurationsProcess
import com.tallenix.mobileid.sdk.services.mobile.api.configurations.IConfigurationsService
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.CheckLivenessProcess
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.CheckLivenessService
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.ICheckLivenessProcess
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.ICheckLivenessService
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.factory.CheckLivenessRequestFactory
import com.tallenix.mobileid.sdk.services.mobile.api.logs.ILogProcess
import com.tallenix.mobileid.sdk.services.mobile.api.logs.ILogService
import com.tallenix.mobileid.sdk.services.mobile.api.logs.LogProcess
import com.tallenix.mobileid.sdk.services.mobile.api.logs.LogService
import com.tallenix.mobileid.sdk.services.mobile.api.logs.factory.LogRequestFactory
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.IQuestionnaireProcess
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.IQuestionnaireService
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.QuestionnaireProcess
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.QuestionnaireService
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.factory.QuestionnaireRequestFactory
import com.tallenix.mobileid.sdk.services.mobile.api.resource.IResourceProcess
import com.tallenix.mobileid.sdk.services.mobile.api.resource.IResourceService
import com.tallenix.mobileid.sdk.services.mobile.api.resource.ResourceProcess
import com.tallenix.mobileid.sdk.services.mobile.api.resource.ResourceService
import com.tallenix.mobileid.sdk.services.mobile.api.subject.ISubjectProcess
import com.tallenix.mobileid.sdk.services.mobile.api.subject.ISubjectService
import com.tallenix.mobileid.sdk.services.mobile.api.subject.SubjectProcess
import com.tallenix.mobileid.sdk.services.mobile.api.subject.SubjectService
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.ITermsConditionsProcess
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.ITermsConditionsService
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.TermsConditionsProcess
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.TermsConditionsService
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.factory.TermsConditionsRequestFactory
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.ITransactionProcess
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.ITransactionService
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.TransactionProcess
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.TransactionService
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.factory.TransactionRequestFactory

import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/**
 * Listed in SDKComponent's modules. Internal keeps it out of the library's public API, while that
 * component, compiled in the same module, can still name it.
 */
@Module
internal class ApiModuleDagger {

    /**
     * BiometricRequestFactory and CheckLivenessRequestFactory both receive this same instance
     * through their providers below.
     */
    @Provides
    @Singleton
    fun provideVBBase64(): IVBBase64 {
        return VBBase64()
    }

    @Provides
    @Named("apiCustomClientMobileApi")
    @Singleton
    fun provideCustomHttpClient(
        config: EnrolmentConfig,
        preferences: ISdkEnrolmentPreferences
    ): APIClient {
        // Runs once, the first time any Process needs the client. Its return value is discarded,
        // so anything it adds to config.apiConfig is picked up only because it comes before the
        // headers are read in the next statement. Moving it below the APIClient construction would
        // build the client without it.
        config.apiConfig.addDeviceInfo(preferences)
        // Translates the SDK's own config into the HTTP library's APIConfig. Headers and log level
        // pass through the extension converters, the timeout is handed over as a count of seconds,
        // and certificates come from apiSecurityConfig rather than apiConfig.
        return APIClient(
            APIConfig(
                baseUrl = config.apiConfig.baseUrl,
                headers = config.apiConfig.headers.toCustomAPIHeaders(),
                timeoutInSeconds = config.apiConfig.timeout,
                logLevel = config.apiConfig.logLevel.toCustomAPILogLevel(),
                certificates = config.apiSecurityConfig.certificates
            )
        )
    }

    /**
     * Every Process takes only the shared client, so all API calls go through the same base URL,
     * headers, timeout and certificates.
     */
    @Provides
    @Singleton
    fun provideConfigurationsProcess(@Named("apiCustomClientMobileApi") customClient: APIClient):
            IConfigurationsProcess {
        return ConfigurationsProcess(customClient)
    }

    /**
     * The configurations, resource and subject services take no request factory, only their
     * Process and the performance manager.
     */
    @Provides
    @Singleton
    fun provideConfigurationsService(
        process: IConfigurationsProcess,
        performanceManager: IPerformanceManager
    ): IConfigurationsService {
        return ConfigurationsService(process, performanceManager)
    }

    @Provides
    @Singleton
    fun provideBiometricProcess(@Named("apiCustomClientMobileApi") customApiClient: APIClient): IBiometricProcess {
        return BiometricProcess(customApiClient)
    }

    /**
     * Receives the shared encoder from provideVBBase64 rather than a new one.
     */
    @Provides
    @Singleton
    fun provideBiometricRequestFactory(base64: IVBBase64): BiometricRequestFactory {
        return BiometricRequestFactory(base64)
    }

    /**
     * Each Service combines three singletons: the Process that holds the client, the factory that
     * builds requests, and the performance manager. Swapping any one implementation means changing
     * only its provider here.
     */
    @Provides
    @Singleton
    fun provideBiometricService(
        process: IBiometricProcess,
        biometricRequestFactory: BiometricRequestFactory,
        performanceManager: IPerformanceManager
    ): IBiometricService {
        return BiometricService(process, biometricRequestFactory, performanceManager)
    }

    /**
     * The parameter is named biometricRequestFactory but typed CheckLivenessRequestFactory. Dagger
     * matches by type, so the name has no effect. The Process and factory it needs are provided
     * further down, which works because provider order within a module does not matter.
     */
    @Provides
    @Singleton
    fun provideLivenessService(
        process: ICheckLivenessProcess,
        biometricRequestFactory: CheckLivenessRequestFactory,
        performanceManager: IPerformanceManager
    ): ICheckLivenessService {
        return CheckLivenessService(process, biometricRequestFactory, performanceManager)
    }

    @Provides
    @Singleton
    fun provideCheckLivenessProcess(@Named("apiCustomClientMobileApi") customApiClient: APIClient):
            ICheckLivenessProcess {
        return CheckLivenessProcess(customApiClient)
    }

    /**
     * Gets the same encoder instance as the biometric factory.
     */
    @Provides
    @Singleton
    fun provideCheckLivenessRequestFactory(base64: IVBBase64): CheckLivenessRequestFactory {
        return CheckLivenessRequestFactory(base64)
    }

    /**
     * Questionnaire follows the same Process, factory and Service trio as the biometric calls.
     */
    @Provides
    @Singleton
    fun provideQuestionnaireProcess(@Named("apiCustomClientMobileApi") customClient: APIClient):
            IQuestionnaireProcess {
        return QuestionnaireProcess(customClient)
    }

    /**
     * Takes no dependencies, and as a singleton it is still created once and reused by
     * QuestionnaireService.
     */
    @Provides
    @Singleton
    fun provideQuestionnaireRequestFactory(): QuestionnaireRequestFactory {
        return QuestionnaireRequestFactory()
    }

    @Provides
    @Singleton
    fun provideQuestionnaireService(
        process: IQuestionnaireProcess,
        questionnaireRequestFactory: QuestionnaireRequestFactory,
        performanceManager: IPerformanceManager
    ): IQuestionnaireService {
        return QuestionnaireService(process, questionnaireRequestFactory, performanceManager)
    }

    @Provides
    @Singleton
    fun provideResourceProcess(@Named("apiCustomClientMobileApi") customClient: APIClient):
            IResourceProcess {
        return ResourceProcess(customClient)
    }

    @Provides
    @Singleton
    fun provideIResourceService(
        process: IResourceProcess,
        performanceManager: IPerformanceManager
    ): IResourceService {
        return ResourceService(process, performanceManager)
    }

    @Provides
    @Singleton
    fun provideSubjectProcess(@Named("apiCustomClientMobileApi") customClient: APIClient):
            ISubjectProcess {
        return SubjectProcess(customClient)
    }

    @Provides
    @Singleton
    fun provideSubjectService(
        process: ISubjectProcess,
        performanceManager: IPerformanceManager
    ): ISubjectService {
        return SubjectService(process, performanceManager)
    }

    @Provides
    @Singleton
    fun provideTermsConditionsProcess(@Named("apiCustomClientMobileApi") customClient: APIClient):
            ITermsConditionsProcess {
        return TermsConditionsProcess(customClient)
    }

    /**
     * Follows the same no-argument pattern as the questionnaire, transaction and log factories.
     */
    @Provides
    @Singleton
    fun provideTermsConditionsRequestFactory(): TermsConditionsRequestFactory {
        return TermsConditionsRequestFactory()
    }

    @Provides
    @Singleton
    fun provideTermsConditionsService(
        process: ITermsConditionsProcess,
        termsConditionsRequestFactory: TermsConditionsRequestFactory,
        performanceManager: IPerformanceManager
    ): ITermsConditionsService {
        return TermsConditionsService(process, termsConditionsRequestFactory, performanceManager)
    }

    /**
     * Transaction calls share the one client like every other Process here.
     */
    @Provides
    @Singleton
    fun provideTransactionProcess(@Named("apiCustomClientMobileApi") customClient: APIClient):
            ITransactionProcess {
        return TransactionProcess(customClient)
    }

    @Provides
    @Singleton
    fun provideTransactionRequestFactory(): TransactionRequestFactory {
        return TransactionRequestFactory()
    }

    @Provides
    @Singleton
    fun provideTransactionService(
        process: ITransactionProcess,
        transactionRequestFactory: TransactionRequestFactory,
        performanceManager: IPerformanceManager
    ): ITransactionService {
        return TransactionService(process, transactionRequestFactory, performanceManager)
    }

    @Provides
    @Singleton
    fun provideLogProcess(@Named("apiCustomClientMobileApi") customClient: APIClient):
            ILogProcess {
        return LogProcess(customClient)
    }

    @Provides
    @Singleton
    fun provideLogRequestFactory(): LogRequestFactory {
        return LogRequestFactory()
    }

    /**
     * Like each Service here, it is created the first time something in the component injects
     * ILogService and is then reused.
     */
    @Provides
    @Singleton
    fun provideLogService(
        process: ILogProcess,
        logRequestFactory: LogRequestFactory,
        performanceManager: IPerformanceManager
    ): ILogService {
        return LogService(process, logRequestFactory, performanceManager)
    }
}
