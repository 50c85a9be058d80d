/*
 * Wires the biometric face capture flow for Dagger: a singleton capture entry point, several
 * screen presenters, the ML Kit face detection processors and the numeric capture limits they
 * share. Settings reach the presenters along one path: ISdkConfigurations supplies the feature
 * block, provideFaceCaptureConfiguration copies it into a FaceCaptureConfigurations, and that
 * object is injected into FaceCapturePresenter along with both detection processors. Apart from
 * provideBiometricFaceCapture, no provider here is scoped, so each injection runs its provider
 * again.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules

import com.google.mlkit.vision.face.FaceDetectorOptions
import com.tallenix.mobileid.image_processor.config.FaceCaptureConfigurations
import com.tallenix.mobileid.image_processor.face_detection.FaceDetectionFrameProcessor
import com.tallenix.mobileid.image_processor.face_detection.FaceDetectionImageProcessor
import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager
import com.tallenix.mobileid.sdk.enrolment.common.storage.IInternalStorageReader
import com.tallenix.mobileid.sdk.enrolment.configurations.ISdkConfigurations
import com.tallenix.mobileid.sdk.enrolment.configurations.SdkConfigurations
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceCapture.BiometricFaceCapture
import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceCapture.IBiometricFaceCapture
import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceCapture.IImageProcessor
import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceCapture.ImageProcessor
import com.tallenix.mobileid.sdk.enrolment.data.configurations.IConfigurationsManager
import com.tallenix.mobileid.sdk.enrolment.data.configurations.model.ConfigurationsFaceCapture
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.BiometricFaceCapturePresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.IBiometricFaceCapturePresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.customViews.BiometricFaceCaptureCustomViews
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.faceCapture.FaceCapturePresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.faceCapture.IFaceCapturePresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.failedTests.FaceCaptureFailedTestsPresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.failedTests.IFaceCaptureFailedTestsPresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.previewPhoto.IPreviewPhotoPresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.previewPhoto.PreviewPhotoPresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.ICheckLivenessService
import com.tallenix.mobileid.sdk.services.mobile.api.logs.ILogService
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.ITermsConditionsService
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.ITransactionService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher

@Module
@Suppress("UNUSED")
class BiometricFaceCaptureModuleDagger {
    /**
     * Singleton-scoped, so every consumer in a Singleton component shares one BiometricFaceCapture
     * built around the injected router.
     */
    @Singleton
    @Provides
    fun provideBiometricFaceCapture(
        router: IRouter
    ): IBiometricFaceCapture {
        return BiometricFaceCapture(router)
    }

    @Provides
    fun provideFaceCaptureAnalyzer(): IImageProcessor {
        return ImageProcessor()
    }

    /**
     * Unscoped, so this runs on every injection and reflects the configuration present when the
     * consumer is created, not a copy taken earlier.
     */
    @Provides
    fun provideFaceCaptureConfiguration(sdkConfigurations: ISdkConfigurations): FaceCaptureConfigurations {
        // Falls back to the default face capture settings when none are configured
        val configurationsFaceCapture =
            sdkConfigurations.configurations?.settings?.features?.biometricFaceCapture
                ?: ConfigurationsFaceCapture()

        // Values are passed positionally, so their order alone decides which constructor parameter
        // each one fills. Swapping two lines, such as a min and max angle, would still compile if
        // the types match. If any link of the safe-call chain above is null, all seventeen values
        // come from a default ConfigurationsFaceCapture; configured and default fields are never
        // mixed.
        return FaceCaptureConfigurations(
            configurationsFaceCapture.minEulerXAngle,
            configurationsFaceCapture.maxEulerXAngle,
            configurationsFaceCapture.minEulerYAngle,
            configurationsFaceCapture.maxEulerYAngle,
            configurationsFaceCapture.minEulerZAngle,
            configurationsFaceCapture.maxEulerZAngle,
            configurationsFaceCapture.eyesOpenProbabilityThreshold,
            configurationsFaceCapture.smilingProbabilityThreshold,
            configurationsFaceCapture.maxMouthOpenThreshold,
            configurationsFaceCapture.minIntraOcularDistanceThreshold,
            configurationsFaceCapture.maxIntraOcularDistanceThreshold,
            configurationsFaceCapture.optimalResolutionWidth,
            configurationsFaceCapture.optimalResolutionHeight,
            configurationsFaceCapture.streamResolutionWidth,
            configurationsFaceCapture.streamResolutionHeight,
            configurationsFaceCapture.imageResolutionWidth,
            configurationsFaceCapture.imageResolutionHeight
        )
    }

    /**
     * Takes both detection processors and the FaceCaptureConfigurations built above, so the
     * presenter uses the same detector settings and limits as the rest of this module. The custom
     * views may be null and are forwarded as is.
     */
    @Provides
    fun provideFaceCapturePresenter(
        imageProcessor: IImageProcessor,
        sdkConfigurations: ISdkConfigurations,
        faceCaptureCustomViews: BiometricFaceCaptureCustomViews?,
        internalStorageReader: IInternalStorageReader,
        performanceManager: IPerformanceManager,
        faceCaptureImageProcessor: FaceDetectionImageProcessor,
        faceCaptureFrameProcessor: FaceDetectionFrameProcessor,
        faceCaptureConfigurations: FaceCaptureConfigurations,
        coroutineDispatcher: CoroutineDispatcher
    ): IFaceCapturePresenter {
        // The constructor order differs from the parameter list: performanceManager comes before
        // internalStorageReader, and the custom views sit fifth. Any edit here must follow the
        // constructor's own order.
        return FaceCapturePresenter(
            imageProcessor,
            sdkConfigurations,
            performanceManager,
            internalStorageReader,
            faceCaptureCustomViews,
            faceCaptureImageProcessor,
            faceCaptureFrameProcessor,
            faceCaptureConfigurations,
            coroutineDispatcher
        )
    }

    /**
     * Calls provideFaceDetectorOptions directly instead of taking it as an injected parameter.
     * This processor therefore gets its own options object, built with the same settings as the
     * image processor below.
     */
    @Provides
    fun provideFaceDetectionFrameProcessor(): FaceDetectionFrameProcessor {
        return FaceDetectionFrameProcessor(
            provideFaceDetectorOptions()
        )
    }

    @Provides
    fun provideFaceDetectionImageProcessor(): FaceDetectionImageProcessor {
        return FaceDetectionImageProcessor(
            provideFaceDetectorOptions()
        )
    }

    /**
     * Both detection processors are built from these settings, so changing them alters live frame
     * analysis and still-image analysis together.
     */
    @Provides
    fun provideFaceDetectorOptions(): FaceDetectorOptions {
        // In ML Kit terms, fast mode favours speed over accuracy. The two ALL modes add facial
        // landmarks and eye-open and smiling probabilities. A minimum face size of 0.7 ignores
        // faces narrower than 70% of the image width, so a face must fill most of the frame to be
        // detected.
        return FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .setMinFaceSize(0.7f)
            .build()
    }

    @Provides
    fun providePreviewFaceCapture(
        performanceManager: IPerformanceManager,
        internalStorageReader: IInternalStorageReader,
        coroutineDispatcher: CoroutineDispatcher
    ): IPreviewPhotoPresenter {
        return PreviewPhotoPresenter(performanceManager, internalStorageReader, coroutineDispatcher)
    }

    /**
     * Returns the shared SdkConfigurations.instance on every call, so all presenters here read the
     * same configuration state even though the provider is unscoped.
     */
    @Provides
    fun provideSdkConfigurations(): ISdkConfigurations {
        return SdkConfigurations.instance
    }

    @Provides
    fun providesBiometricFaceCaptureFailedTestsPresenter(
        faceCaptureCustomViews: BiometricFaceCaptureCustomViews?
    ): IFaceCaptureFailedTestsPresenter {
        return FaceCaptureFailedTestsPresenter(faceCaptureCustomViews)
    }

    /**
     * Combines the enrolment config, capture settings, storage, and the transaction, liveness,
     * terms and log services into the presenter for the capture screen.
     */
    @Provides
    fun providesBiometricFaceCapturePresenter(
        config: EnrolmentConfig,
        customViews: BiometricFaceCaptureCustomViews?,
        sdkConfigurations: ISdkConfigurations,
        internalStorageReader: IInternalStorageReader,
        configurationsManager: IConfigurationsManager,
        performanceManager: IPerformanceManager,
        transactionService: ITransactionService,
        livenessService: ICheckLivenessService,
        termsConditionsService: ITermsConditionsService,
        logService: ILogService,
        coroutineDispatcher: CoroutineDispatcher,
    ): IBiometricFaceCapturePresenter {
        // The first four arguments are positional and must match the constructor order. The rest
        // are named, so their order here does not matter.
        return BiometricFaceCapturePresenter(
            customViews,
            performanceManager,
            livenessService,
            internalStorageReader,
            config = config,
            sdkConfigurations = sdkConfigurations,
            configurationsManager = configurationsManager,
            transactionService = transactionService,
            termsConditionsService = termsConditionsService,
            logService = logService,
            dispatcher = coroutineDispatcher,
        )
    }
}
