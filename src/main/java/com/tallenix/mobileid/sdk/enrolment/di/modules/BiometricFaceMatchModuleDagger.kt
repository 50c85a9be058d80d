/*
 * Supplies Dagger bindings for the biometric face match step. The BiometricFaceMatch entry point
 * is built from the router and file storage. The FaceMatchPresenter gathers configuration, file
 * access, the biometric and transaction services, and logging. Neither provider is scoped, so each
 * injection constructs a new object rather than sharing one.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules

import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager
import com.tallenix.mobileid.sdk.enrolment.configurations.ISdkConfigurations
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceMatch.BiometricFaceMatch
import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceMatch.IBiometricFaceMatch
import com.tallenix.mobileid.sdk.enrolment.data.configurations.IConfigurationsManager
import com.tallenix.mobileid.sdk.enrolment.data.storage.IFileManager
import com.tallenix.mobileid.sdk.enrolment.data.storage.image.IImageFileStorage
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter
import com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch.FaceMatchPresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch.IFaceMatchPresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch.customViews.BiometricFaceMatchCustomViews
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.IBiometricService
import com.tallenix.mobileid.sdk.services.mobile.api.logs.ILogService
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.ITermsConditionsService
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.ITransactionService

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineDispatcher

@Module
@Suppress("UNUSED")
class BiometricFaceMatchModuleDagger {

    @Provides
    fun provideBiometricFaceMatch(
        router: IRouter,
        fileManager: IFileManager,
        imageFileStorage: IImageFileStorage
    ): IBiometricFaceMatch {
        // The constructor takes the image storage before the file manager, the reverse of the
        // parameter list, so keep that order when editing.
        return BiometricFaceMatch(router, imageFileStorage, fileManager)
    }


    /**
     * Every argument is named, so the constructor's parameter order does not matter here. The
     * custom views may be null and are forwarded unchanged. As an expression body, it builds a
     * fresh presenter on each injection with no further setup.
     */
    @Provides
    fun providesBiometricFaceMatchPresenter(
        config: EnrolmentConfig,
        customViews: BiometricFaceMatchCustomViews?,
        sdkConfigurations: ISdkConfigurations,
        fileManager: IFileManager,
        performanceManager: IPerformanceManager,
        configurationsManager: IConfigurationsManager,
        transactionService: ITransactionService,
        biometricService: IBiometricService,
        termsConditionsService: ITermsConditionsService,
        logService: ILogService,
        coroutineDispatcher: CoroutineDispatcher
    ): IFaceMatchPresenter =
        FaceMatchPresenter(
            fileManager = fileManager,
            performanceManager = performanceManager,
            customViews = customViews,
            biometricService = biometricService,
            sdkConfigurations = sdkConfigurations,
            configurationsManager = configurationsManager,
            transactionService = transactionService,
            termsConditionsService = termsConditionsService,
            logService = logService,
            config = config,
            dispatcher = coroutineDispatcher
        )
}
