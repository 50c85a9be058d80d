/*
 * Builds and holds the object graph for the enrolment SDK. A Builder collects the application
 * context, the enrolment configuration and optional document-reader settings and custom views,
 * then build() creates the module objects and an SDKComponentImpl. The constructor stores those
 * inputs and calls initialize, which wires memoized providers in dependency order without creating
 * any service yet. The inject methods then fill the Enrolment object and each screen's activity,
 * taking shared services from the memoized providers and asking the modules for fresh presenters
 * on every call. Services are shared only within one component instance, never across components.
 */
package com.tallenix.mobileid.sdk.enrolment.di;

import android.content.Context;

import com.ralnevio.documentreader.api.DocumentReader;
import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager;
import com.tallenix.mobileid.sdk.enrolment.Enrolment;
import com.tallenix.mobileid.sdk.enrolment.Enrolment_MembersInjector;
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig;
import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceCapture.IBiometricFaceCapture;
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.date_provider.IDateProvider;
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.parse.IBoardingPassParser;
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.scan.IBoardingPassScanner;
import com.tallenix.mobileid.sdk.enrolment.data.configurations.IConfigurationsManager;
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.DocumentReaderConfig;
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.IDocumentReaderService;
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.IRegulaDatabaseService;
import com.tallenix.mobileid.sdk.enrolment.data.localisation.ILocalisationManager;
import com.tallenix.mobileid.sdk.enrolment.data.preferences.ISdkEnrolmentPreferences;
import com.tallenix.mobileid.sdk.enrolment.data.storage.IFileManager;
import com.tallenix.mobileid.sdk.enrolment.di.modules.ApiModuleDagger;
import com.tallenix.mobileid.sdk.enrolment.di.modules.ApiModuleDagger_ProvideBiometricProcessFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.ApiModuleDagger_ProvideBiometricRequestFactoryFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.ApiModuleDagger_ProvideBiometricServiceFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.ApiModuleDagger_ProvideCheckLivenessProcessFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.ApiModuleDagger_ProvideCheckLivenessRequestFactoryFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.ApiModuleDagger_ProvideConfigurationsProcessFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.ApiModuleDagger_ProvideConfigurationsServiceFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.ApiModuleDagger_ProvideCustomHttpClientFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.ApiModuleDagger_ProvideIResourceServiceFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.ApiModuleDagger_ProvideLivenessServiceFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.ApiModuleDagger_ProvideLogProcessFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.ApiModuleDagger_ProvideLogRequestFactoryFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.ApiModuleDagger_ProvideLogServiceFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.ApiModuleDagger_ProvideQuestionnaireProcessFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.ApiModuleDagger_ProvideQuestionnaireRequestFactoryFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.ApiModuleDagger_ProvideQuestionnaireServiceFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.ApiModuleDagger_ProvideResourceProcessFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.ApiModuleDagger_ProvideSubjectProcessFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.ApiModuleDagger_ProvideSubjectServiceFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.ApiModuleDagger_ProvideTermsConditionsProcessFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.ApiModuleDagger_ProvideTermsConditionsRequestFactoryFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.ApiModuleDagger_ProvideTermsConditionsServiceFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.ApiModuleDagger_ProvideTransactionProcessFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.ApiModuleDagger_ProvideTransactionRequestFactoryFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.ApiModuleDagger_ProvideTransactionServiceFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.ApiModuleDagger_ProvideVBBase64Factory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.AppModuleDagger;
import com.tallenix.mobileid.sdk.enrolment.di.modules.AppModuleDagger_ProvideDocumentReaderService$mid_sdk_enrolment_releaseFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.AppModuleDagger_ProvideQuestionnaireService$mid_sdk_enrolment_releaseFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.AppModuleDagger_ProvideRegulaDatabaseService$mid_sdk_enrolment_releaseFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.BiometricFaceCaptureModuleDagger;
import com.tallenix.mobileid.sdk.enrolment.di.modules.BiometricFaceCaptureModuleDagger_ProvideBiometricFaceCaptureFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.BiometricFaceCaptureModuleDagger_ProvideFaceCaptureAnalyzerFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.BiometricFaceCaptureModuleDagger_ProvideFaceCaptureConfigurationFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.BiometricFaceCaptureModuleDagger_ProvideFaceCapturePresenterFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.BiometricFaceCaptureModuleDagger_ProvideFaceDetectionFrameProcessorFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.BiometricFaceCaptureModuleDagger_ProvideFaceDetectionImageProcessorFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.BiometricFaceCaptureModuleDagger_ProvidePreviewFaceCaptureFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.BiometricFaceCaptureModuleDagger_ProvideSdkConfigurationsFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.BiometricFaceCaptureModuleDagger_ProvidesBiometricFaceCaptureFailedTestsPresenterFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.BiometricFaceCaptureModuleDagger_ProvidesBiometricFaceCapturePresenterFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.BiometricFaceMatchModuleDagger;
import com.tallenix.mobileid.sdk.enrolment.di.modules.BiometricFaceMatchModuleDagger_ProvideBiometricFaceMatchFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.BiometricFaceMatchModuleDagger_ProvidesBiometricFaceMatchPresenterFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.BoardingPassModuleDagger;
import com.tallenix.mobileid.sdk.enrolment.di.modules.BoardingPassModuleDagger_ProvideBarcodeDetectionHandlerFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.BoardingPassModuleDagger_ProvideBarcodeDetectorOptionsFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.BoardingPassModuleDagger_ProvideBoardingBassParserPresenterFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.BoardingPassModuleDagger_ProvideBoardingPassConverterFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.BoardingPassModuleDagger_ProvideBoardingPassParserFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.BoardingPassModuleDagger_ProvideBoardingPassPreviewPresenterFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.BoardingPassModuleDagger_ProvideBoardingPassScanPresenterFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.BoardingPassModuleDagger_ProvideBoardingPassScannerFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.BoardingPassModuleDagger_ProvideDateProviderFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.BoardingPassModuleDagger_ProvideErrorMapperFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.DocumentReaderModuleDagger;
import com.tallenix.mobileid.sdk.enrolment.di.modules.DocumentReaderModuleDagger_ProvideDocumentDataPresenterFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.DocumentReaderModuleDagger_ProvideDocumentReaderFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.DocumentReaderModuleDagger_ProvideMrzScanPresenterFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.DocumentReaderModuleDagger_ProvideRegulaDocumentReaderFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.DocumentReaderModuleDagger_ProvideRfidReadPresenterFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.EventLoggerModuleDagger;
import com.tallenix.mobileid.sdk.enrolment.di.modules.EventLoggerModuleDagger_ProvideHubFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.EventLoggerModuleDagger_ProvidePerformanceManagerFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.EventLoggerModuleDagger_ProvideSentryBeforeSendCallbackFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.EventLoggerModuleDagger_ProvideSentryEventHandlerFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.EventLoggerModuleDagger_ProvideSentryEventProcessorFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.QuestionnaireModuleDagger;
import com.tallenix.mobileid.sdk.enrolment.di.modules.QuestionnaireModuleDagger_ProvideQuestionnairePresenterFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.RouterModuleDagger;
import com.tallenix.mobileid.sdk.enrolment.di.modules.RouterModuleDagger_ProviderRouterFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.SDKModuleDagger;
import com.tallenix.mobileid.sdk.enrolment.di.modules.SDKModuleDagger_ProvideConfigurationsManagerFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.SDKModuleDagger_ProvideDispatcherFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.SDKModuleDagger_ProvideLocalisationManagerFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.SDKModuleDagger_ProvideSdkEnrolmentPreferencesFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.StorageModuleDagger;
import com.tallenix.mobileid.sdk.enrolment.di.modules.StorageModuleDagger_ProvideFaceMatchFileStorageFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.StorageModuleDagger_ProvideFileManagerFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.StorageModuleDagger_ProvideInternalStorageReaderFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.SubjectModuleDagger;
import com.tallenix.mobileid.sdk.enrolment.di.modules.SubjectModuleDagger_ProvideSubjectBuilderFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.SubjectModuleDagger_ProvideSubjectFeatureFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.SubjectModuleDagger_ProvideSubjectPresenterFactory;
import com.tallenix.mobileid.sdk.enrolment.di.modules.TermsConditionsModuleDagger;
import com.tallenix.mobileid.sdk.enrolment.di.modules.TermsConditionsModuleDagger_ProvideTermsConditionsPresenter$mid_sdk_enrolment_releaseFactory;
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.BiometricFaceCaptureActivity;
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.BiometricFaceCaptureActivity_MembersInjector;
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.customViews.BiometricFaceCaptureCustomViews;
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.faceCapture.FaceCaptureCameraXActivity;
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.faceCapture.FaceCaptureCameraXActivity_MembersInjector;
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.failedTests.FaceCaptureFailedTestsActivity;
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.failedTests.FaceCaptureFailedTestsActivity_MembersInjector;
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.previewPhoto.PreviewPhotoActivity;
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.previewPhoto.PreviewPhotoActivity_MembersInjector;
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.customViews.BoardingPassCustomViews;
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.parse.BoardingPassParserActivity;
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.parse.BoardingPassParserActivity_MembersInjector;
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview.BoardingPassPreviewActivity;
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview.BoardingPassPreviewActivity_MembersInjector;
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.scan.BoardingPassScanCameraXActivity;
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.scan.BoardingPassScanCameraXActivity_MembersInjector;
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter;
import com.tallenix.mobileid.sdk.enrolment.presentation.common.webView.WebViewActivity;
import com.tallenix.mobileid.sdk.enrolment.presentation.common.webView.WebViewActivity_MembersInjector;
import com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch.FaceMatchActivity;
import com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch.FaceMatchActivity_MembersInjector;
import com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch.customViews.BiometricFaceMatchCustomViews;
import com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.QuestionnaireActivity;
import com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.QuestionnaireActivity_MembersInjector;
import com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.customViews.QuestionnaireCustomViews;
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.customViews.DocumentReaderCustomViews;
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.mrzScan.MrzScanActivity;
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.mrzScan.MrzScanActivity_MembersInjector;
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.DocumentDataActivity;
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.DocumentDataActivity_MembersInjector;
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.rfidRead.RfidReadActivity;
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.rfidRead.RfidReadActivity_MembersInjector;
import com.tallenix.mobileid.sdk.enrolment.presentation.subject.SubjectActivity;
import com.tallenix.mobileid.sdk.enrolment.presentation.subject.SubjectActivity_MembersInjector;
import com.tallenix.mobileid.sdk.enrolment.presentation.subject.customViews.SubjectCustomViews;
import com.tallenix.mobileid.sdk.enrolment.presentation.termsConditions.TermsConditionsActivity;
import com.tallenix.mobileid.sdk.enrolment.presentation.termsConditions.TermsConditionsActivity_MembersInjector;
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.IBiometricService;
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.ICheckLivenessService;
import com.tallenix.mobileid.sdk.services.mobile.api.logs.ILogService;
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.IQuestionnaireService;
import com.tallenix.mobileid.sdk.services.mobile.api.resource.IResourceService;
import com.tallenix.mobileid.sdk.services.mobile.api.subject.ISubjectService;
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.ITermsConditionsService;
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.ITransactionService;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Abstract, so it cannot be instantiated directly; it serves as the entry point through builder()
 * and as the container for the component implementation and its builder.
 */
public abstract class DaggerSDKComponent {

  /**
   * Returns a new Builder on every call. Nothing is shared between builders, so two separate
   * builds give two independent graphs, each with its own memoized services, router and HTTP
   * client.
   */
  public static SDKComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Implements every SDKComponent inject method. Shared objects live in the memoized provider
   * fields set by initialize. Presenters and other per-screen objects come from static module
   * calls made inside each inject method, so a new module call happens every time an activity is
   * injected.
   */
  public static final class SDKComponentImpl implements SDKComponent {
    /**
     * Only the nine modules that the inject methods call directly are kept as fields. The api,
     * app, event-logger and router modules are passed to initialize and reach the graph only
     * through the factories built there.
     */
    public final SubjectModuleDagger subjectModule;

    public final DocumentReaderModuleDagger documentReaderModule;

    public final TermsConditionsModuleDagger termsConditionsModule;

    public final BiometricFaceMatchModuleDagger biometricFaceMatchModule;

    public final SDKModuleDagger sdkModule;

    public final QuestionnaireModuleDagger questionnaireModule;

    /**
     * The custom-view and documentReaderConfig fields come from builder setters that accept null
     * and are not checked by build, so any of them may be null and is passed on as it is to the
     * presenter factories.
     */
    public final BiometricFaceCaptureCustomViews biometricFaceCaptureViews;

    /**
     * Guaranteed non-null, because build refuses a missing context and withApplicationContext
     * refuses null. Each inject method that needs an internal storage reader passes this context
     * to the storage module again.
     */
    public final Context applicationContext;

    public final BiometricFaceCaptureModuleDagger biometricFaceCaptureModule;

    /**
     * Non-null for the same reason as the context. The inject methods pass this field directly to
     * the module calls rather than going through enrolmentConfigProvider, which wraps the same
     * object.
     */
    public final EnrolmentConfig enrolmentConfig;

    public final StorageModuleDagger storageModule;

    public final BoardingPassCustomViews boardingPassViews;

    public final DocumentReaderConfig documentReaderConfig;

    public final QuestionnaireCustomViews questionnaireViews;

    public final BoardingPassModuleDagger boardingPassModule;

    public final SubjectCustomViews subjectViews;

    public final DocumentReaderCustomViews documentReaderViews;

    public final BiometricFaceMatchCustomViews biometricFaceMatchViews;

    /**
     * Wraps a builder input so that other factories can take it as a dependency; every get returns
     * the one stored object.
     */
    public Factory enrolmentConfigProvider;

    public Factory applicationContextProvider;

    /**
     * The provider fields use raw types, so get() returns Object and each inject method casts the
     * result. A type mismatch would show up as a ClassCastException when that inject method runs,
     * not when the component is built.
     */
    public Provider provideSdkEnrolmentPreferencesProvider;

    /**
     * One client for the whole component: each Process provider below takes this field, so all API
     * process objects share the same client instance.
     */
    public Provider provideCustomHttpClientProvider;

    public Provider provideLogProcessProvider;

    public Provider provideLogRequestFactoryProvider;

    public Provider provideSentryEventHandlerProvider;

    public Provider provideSentryBeforeSendCallbackProvider;

    public Provider provideSentryEventProcessorProvider;

    public Provider provideHubProvider;

    public Provider providePerformanceManagerProvider;

    public Provider provideLogServiceProvider;

    /**
     * The single router instance. Every activity inject method passes it to injectRouter, and the
     * Enrolment data services built from it share the same instance.
     */
    public Provider providerRouterProvider;

    /**
     * Distinct from provideQuestionnaireServiceProvider further down. This one yields the
     * enrolment data-layer questionnaire service that Enrolment receives, built from the router.
     * The other yields the API questionnaire service that the questionnaire screen uses.
     */
    public Provider provideQuestionnaireService$mid_sdk_enrolment_releaseProvider;

    /**
     * Built with createNullable, so get() returns null when the builder never received a
     * document-reader config.
     */
    public Factory provideDocumentReaderConfigProvider;

    public Provider provideDocumentReaderService$mid_sdk_enrolment_releaseProvider;

    public Provider provideConfigurationsProcessProvider;

    public Provider provideConfigurationsServiceProvider;

    /**
     * Typed as the concrete factory and not wrapped in DoubleCheck, so this component caches
     * nothing obtained through it. The inject methods do not use it at all; they call the module's
     * dispatcher method directly.
     */
    public SDKModuleDagger_ProvideDispatcherFactory provideDispatcherProvider;

    public Provider provideConfigurationsManagerProvider;

    /**
     * Memoized DocumentReader shared by the database service and by the MRZ-scan and RFID-read
     * presenters, so all of them work on one reader object.
     */
    public Provider provideRegulaDocumentReaderProvider;

    public Provider provideRegulaDatabaseService$mid_sdk_enrolment_releaseProvider;

    public Provider provideBiometricProcessProvider;

    /**
     * Memoized and passed to both the biometric and the liveness request factories, so those two
     * share a single instance.
     */
    public Provider vBBase64Provider;

    public Provider provideBiometricRequestFactoryProvider;

    public Provider provideBiometricServiceProvider;

    /**
     * Face capture, boarding-pass scanner and boarding-pass parser each depend only on the router;
     * Enrolment is their only consumer in this component.
     */
    public Provider provideBiometricFaceCaptureProvider;

    /**
     * Memoized, so Enrolment's face-match feature and the face-match screen's presenter receive
     * the same file manager.
     */
    public Provider provideFileManagerProvider;

    public Provider provideBoardingPassScannerProvider;

    public Provider provideBoardingPassParserProvider;

    public Provider provideLocalisationManagerProvider;

    public Provider provideTermsConditionsProcessProvider;

    public Provider provideTermsConditionsRequestFactoryProvider;

    public Provider provideTermsConditionsServiceProvider;

    public Provider provideTransactionProcessProvider;

    public Provider provideTransactionRequestFactoryProvider;

    public Provider provideTransactionServiceProvider;

    public Provider provideCheckLivenessProcessProvider;

    public Provider provideCheckLivenessRequestFactoryProvider;

    public Provider provideLivenessServiceProvider;

    /**
     * Memoized, so the boarding-pass converters built for the parser screen and the scan screen
     * get the same date provider, even though each converter is itself built anew.
     */
    public Provider provideDateProvider;

    public Provider provideQuestionnaireProcessProvider;

    public Provider provideQuestionnaireRequestFactoryProvider;

    public Provider provideQuestionnaireServiceProvider;

    public Provider provideResourceProcessProvider;

    public Provider provideIResourceServiceProvider;

    public Provider provideSubjectProcessProvider;

    public Provider provideSubjectServiceProvider;

    /**
     * Takes all thirteen module objects and nine builder values. It stores the ones the inject
     * methods read later, then passes everything to initialize. The component is usable as soon as
     * this returns, but no service object exists until the first get on a provider.
     */
    public SDKComponentImpl(ApiModuleDagger apiModuleDaggerParam,
        AppModuleDagger appModuleDaggerParam,
        BiometricFaceCaptureModuleDagger biometricFaceCaptureModuleDaggerParam,
        BiometricFaceMatchModuleDagger biometricFaceMatchModuleDaggerParam,
        BoardingPassModuleDagger boardingPassModuleDaggerParam,
        DocumentReaderModuleDagger documentReaderModuleDaggerParam,
        QuestionnaireModuleDagger questionnaireModuleDaggerParam,
        EventLoggerModuleDagger eventLoggerModuleDaggerParam,
        RouterModuleDagger routerModuleDaggerParam, SDKModuleDagger sDKModuleDaggerParam,
        StorageModuleDagger storageModuleDaggerParam,
        SubjectModuleDagger subjectModuleDaggerParam,
        TermsConditionsModuleDagger termsConditionsModuleDaggerParam,
        Context applicationContextParam, EnrolmentConfig enrolmentConfigParam,
        DocumentReaderConfig documentReaderConfigParam,
        BoardingPassCustomViews boardingPassViewsParam,
        BiometricFaceCaptureCustomViews biometricFaceCaptureViewsParam,
        BiometricFaceMatchCustomViews biometricFaceMatchViewsParam,
        DocumentReaderCustomViews documentReaderViewsParam,
        SubjectCustomViews subjectViewsParam,
        QuestionnaireCustomViews questionnaireViewsParam) {

      // The field assignments are independent of each other, and initialize reads its own
      // parameters rather than these fields, so their order does not matter.
      this.subjectModule = subjectModuleDaggerParam;
      this.documentReaderModule = documentReaderModuleDaggerParam;
      this.termsConditionsModule = termsConditionsModuleDaggerParam;
      this.biometricFaceMatchModule = biometricFaceMatchModuleDaggerParam;
      this.sdkModule = sDKModuleDaggerParam;
      this.questionnaireModule = questionnaireModuleDaggerParam;
      this.biometricFaceCaptureViews = biometricFaceCaptureViewsParam;
      this.applicationContext = applicationContextParam;
      this.biometricFaceCaptureModule = biometricFaceCaptureModuleDaggerParam;
      this.enrolmentConfig = enrolmentConfigParam;
      this.storageModule = storageModuleDaggerParam;
      this.boardingPassViews = boardingPassViewsParam;
      this.documentReaderConfig = documentReaderConfigParam;
      this.questionnaireViews = questionnaireViewsParam;
      this.boardingPassModule = boardingPassModuleDaggerParam;
      this.subjectViews = subjectViewsParam;
      this.documentReaderViews = documentReaderViewsParam;
      this.biometricFaceMatchViews = biometricFaceMatchViewsParam;
      // The four modules that have no field are available only here; after initialize returns they
      // are reachable only through the factories that captured them.
      initialize(apiModuleDaggerParam, appModuleDaggerParam, biometricFaceCaptureModuleDaggerParam,
          biometricFaceMatchModuleDaggerParam, boardingPassModuleDaggerParam, documentReaderModuleDaggerParam, questionnaireModuleDaggerParam, eventLoggerModuleDaggerParam, routerModuleDaggerParam, sDKModuleDaggerParam, storageModuleDaggerParam, subjectModuleDaggerParam, termsConditionsModuleDaggerParam, applicationContextParam, enrolmentConfigParam, documentReaderConfigParam, boardingPassViewsParam, biometricFaceCaptureViewsParam, biometricFaceMatchViewsParam, documentReaderViewsParam, subjectViewsParam, questionnaireViewsParam);

    }

    /**
     * Suppresses unchecked warnings because typed factories are stored in raw Factory and Provider
     * fields. Each create call receives the current value of earlier provider fields. A provider
     * must therefore be assigned before any line that passes it on: moving a line above its
     * dependency would hand that factory null instead of a provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApiModuleDagger apiModuleDaggerParam,
        final AppModuleDagger appModuleDaggerParam,
        final BiometricFaceCaptureModuleDagger biometricFaceCaptureModuleDaggerParam,
        final BiometricFaceMatchModuleDagger biometricFaceMatchModuleDaggerParam,
        final BoardingPassModuleDagger boardingPassModuleDaggerParam,
        final DocumentReaderModuleDagger documentReaderModuleDaggerParam,
        final QuestionnaireModuleDagger questionnaireModuleDaggerParam,
        final EventLoggerModuleDagger eventLoggerModuleDaggerParam,
        final RouterModuleDagger routerModuleDaggerParam,
        final SDKModuleDagger sDKModuleDaggerParam, final StorageModuleDagger storageModuleDaggerParam,
        final SubjectModuleDagger subjectModuleDaggerParam,
        final TermsConditionsModuleDagger termsConditionsModuleDaggerParam,
        final Context applicationContextParam, final EnrolmentConfig enrolmentConfigParam,
        final DocumentReaderConfig documentReaderConfigParam,
        final BoardingPassCustomViews boardingPassViewsParam,
        final BiometricFaceCaptureCustomViews biometricFaceCaptureViewsParam,
        final BiometricFaceMatchCustomViews biometricFaceMatchViewsParam,
        final DocumentReaderCustomViews documentReaderViewsParam,
        final SubjectCustomViews subjectViewsParam,
        final QuestionnaireCustomViews questionnaireViewsParam) {

      // InstanceFactory.create refuses null. The builder has already ruled out null for both of
      // these values, so this cannot fail when the component is built through build().
      this.enrolmentConfigProvider = InstanceFactory.create(enrolmentConfigParam);
      this.applicationContextProvider = InstanceFactory.create(applicationContextParam);
      // DoubleCheck.provider memoizes: the first get runs the wrapped factory, and every later
      // get, from any thread, returns that same object. These preferences, for example, are shared
      // by the HTTP client, the event handler, the configurations manager, the database service
      // and Enrolment.
      this.provideSdkEnrolmentPreferencesProvider = DoubleCheck.provider(SDKModuleDagger_ProvideSdkEnrolmentPreferencesFactory.create(
                      sDKModuleDaggerParam, applicationContextProvider));
      // Depends on the enrolment config and the preferences, so it is wired after both. The log
      // process on the next line is the first of nine Process providers built on this client.
      this.provideCustomHttpClientProvider = DoubleCheck.provider(ApiModuleDagger_ProvideCustomHttpClientFactory.create(apiModuleDaggerParam, enrolmentConfigProvider, provideSdkEnrolmentPreferencesProvider));
      this.provideLogProcessProvider = DoubleCheck.provider(ApiModuleDagger_ProvideLogProcessFactory.create(apiModuleDaggerParam, provideCustomHttpClientProvider));
      // This request factory takes only its module, so its position matters only in that it must
      // come before the log service that consumes it.
      this.provideLogRequestFactoryProvider = DoubleCheck.provider(ApiModuleDagger_ProvideLogRequestFactoryFactory.create(apiModuleDaggerParam));
      // One event handler feeds both the before-send callback and the event processor. The hub
      // takes those two plus the context, so these four lines must keep this order.
      this.provideSentryEventHandlerProvider = DoubleCheck.provider(EventLoggerModuleDagger_ProvideSentryEventHandlerFactory.create(eventLoggerModuleDaggerParam, applicationContextProvider, enrolmentConfigProvider, provideSdkEnrolmentPreferencesProvider));
      this.provideSentryBeforeSendCallbackProvider = DoubleCheck.provider(EventLoggerModuleDagger_ProvideSentryBeforeSendCallbackFactory.create(eventLoggerModuleDaggerParam, provideSentryEventHandlerProvider));
      this.provideSentryEventProcessorProvider = DoubleCheck.provider(EventLoggerModuleDagger_ProvideSentryEventProcessorFactory.create(eventLoggerModuleDaggerParam, provideSentryEventHandlerProvider));
      this.provideHubProvider = DoubleCheck.provider(EventLoggerModuleDagger_ProvideHubFactory.create(eventLoggerModuleDaggerParam, applicationContextProvider, provideSentryBeforeSendCallbackProvider, provideSentryEventProcessorProvider));
      // The SDK configurations factory is passed inline and is not memoized by this component. The
      // performance manager itself is memoized, and every API service below takes this one
      // instance, as do the presenters of every screen except the failed-tests screen.
      this.providePerformanceManagerProvider = DoubleCheck.provider(EventLoggerModuleDagger_ProvidePerformanceManagerFactory.create(eventLoggerModuleDaggerParam, provideHubProvider, BiometricFaceCaptureModuleDagger_ProvideSdkConfigurationsFactory.create(biometricFaceCaptureModuleDaggerParam)));
      // Needs the log process, its request factory and the performance manager, so it is wired
      // only after the event-logger chain has been set up.
      this.provideLogServiceProvider = DoubleCheck.provider(ApiModuleDagger_ProvideLogServiceFactory.create(apiModuleDaggerParam, provideLogProcessProvider, provideLogRequestFactoryProvider, providePerformanceManagerProvider));
      // Takes only its module, yet it is placed here because the two Enrolment data services that
      // follow depend on it.
      this.providerRouterProvider = DoubleCheck.provider(RouterModuleDagger_ProviderRouterFactory.create(routerModuleDaggerParam));
      this.provideQuestionnaireService$mid_sdk_enrolment_releaseProvider = DoubleCheck.provider(AppModuleDagger_ProvideQuestionnaireService$mid_sdk_enrolment_releaseFactory.create(appModuleDaggerParam, providerRouterProvider));
      // May hold null (see the field). It is wired before the document reader service and the
      // database service, which both take it.
      this.provideDocumentReaderConfigProvider = InstanceFactory.createNullable(documentReaderConfigParam);
      // Receives the nullable config provider, so this service may be handed null as its config
      // when the builder got none.
      this.provideDocumentReaderService$mid_sdk_enrolment_releaseProvider = DoubleCheck.provider(AppModuleDagger_ProvideDocumentReaderService$mid_sdk_enrolment_releaseFactory.create(appModuleDaggerParam, provideDocumentReaderConfigProvider, providerRouterProvider));
      this.provideConfigurationsProcessProvider = DoubleCheck.provider(ApiModuleDagger_ProvideConfigurationsProcessFactory.create(apiModuleDaggerParam, provideCustomHttpClientProvider));
      this.provideConfigurationsServiceProvider = DoubleCheck.provider(ApiModuleDagger_ProvideConfigurationsServiceFactory.create(apiModuleDaggerParam, provideConfigurationsProcessProvider, providePerformanceManagerProvider));
      // Left unmemoized, matching the field type; the configurations manager and the database
      // service both receive this same factory object.
      this.provideDispatcherProvider = SDKModuleDagger_ProvideDispatcherFactory.create(sDKModuleDaggerParam);
      // Combines the configurations service, the preferences and the dispatcher factory. It must
      // precede the database service, which takes it as a dependency.
      this.provideConfigurationsManagerProvider = DoubleCheck.provider(SDKModuleDagger_ProvideConfigurationsManagerFactory.create(sDKModuleDaggerParam, provideConfigurationsServiceProvider, provideSdkEnrolmentPreferencesProvider, provideDispatcherProvider));
      this.provideRegulaDocumentReaderProvider = DoubleCheck.provider(DocumentReaderModuleDagger_ProvideRegulaDocumentReaderFactory.create(documentReaderModuleDaggerParam));
      // Depends on six providers: context, nullable reader config, configurations manager,
      // preferences, the memoized DocumentReader and the dispatcher. It is therefore one of the
      // last non-API providers to be wired.
      this.provideRegulaDatabaseService$mid_sdk_enrolment_releaseProvider = DoubleCheck.provider(AppModuleDagger_ProvideRegulaDatabaseService$mid_sdk_enrolment_releaseFactory.create(appModuleDaggerParam, applicationContextProvider, provideDocumentReaderConfigProvider, provideConfigurationsManagerProvider, provideSdkEnrolmentPreferencesProvider, provideRegulaDocumentReaderProvider, provideDispatcherProvider));
      this.provideBiometricProcessProvider = DoubleCheck.provider(ApiModuleDagger_ProvideBiometricProcessFactory.create(apiModuleDaggerParam, provideCustomHttpClientProvider));
      this.vBBase64Provider = DoubleCheck.provider(ApiModuleDagger_ProvideVBBase64Factory.create(apiModuleDaggerParam));
      // Takes the shared vBBase64 instance. The biometric service on the next line combines its
      // process, this request factory and the performance manager.
      this.provideBiometricRequestFactoryProvider = DoubleCheck.provider(ApiModuleDagger_ProvideBiometricRequestFactoryFactory.create(apiModuleDaggerParam, vBBase64Provider));
      this.provideBiometricServiceProvider = DoubleCheck.provider(ApiModuleDagger_ProvideBiometricServiceFactory.create(apiModuleDaggerParam, provideBiometricProcessProvider, provideBiometricRequestFactoryProvider, providePerformanceManagerProvider));
      this.provideBiometricFaceCaptureProvider = DoubleCheck.provider(BiometricFaceCaptureModuleDagger_ProvideBiometricFaceCaptureFactory.create(biometricFaceCaptureModuleDaggerParam, providerRouterProvider));
      this.provideFileManagerProvider = DoubleCheck.provider(StorageModuleDagger_ProvideFileManagerFactory.create(storageModuleDaggerParam));
      this.provideBoardingPassScannerProvider = DoubleCheck.provider(BoardingPassModuleDagger_ProvideBoardingPassScannerFactory.create(boardingPassModuleDaggerParam, providerRouterProvider));
      this.provideBoardingPassParserProvider = DoubleCheck.provider(BoardingPassModuleDagger_ProvideBoardingPassParserFactory.create(boardingPassModuleDaggerParam, providerRouterProvider));
      // Built from the context and the enrolment config. Enrolment is its only consumer in this
      // component.
      this.provideLocalisationManagerProvider = DoubleCheck.provider(SDKModuleDagger_ProvideLocalisationManagerFactory.create(sDKModuleDaggerParam, applicationContextProvider, enrolmentConfigProvider));
      this.provideTermsConditionsProcessProvider = DoubleCheck.provider(ApiModuleDagger_ProvideTermsConditionsProcessFactory.create(apiModuleDaggerParam, provideCustomHttpClientProvider));
      this.provideTermsConditionsRequestFactoryProvider = DoubleCheck.provider(ApiModuleDagger_ProvideTermsConditionsRequestFactoryFactory.create(apiModuleDaggerParam));
      // Follows the same pattern as the log service: a process on the shared client, a request
      // factory, and the performance manager. Nearly every screen presenter takes this
      // terms-and-conditions service.
      this.provideTermsConditionsServiceProvider = DoubleCheck.provider(ApiModuleDagger_ProvideTermsConditionsServiceFactory.create(apiModuleDaggerParam, provideTermsConditionsProcessProvider, provideTermsConditionsRequestFactoryProvider, providePerformanceManagerProvider));
      this.provideTransactionProcessProvider = DoubleCheck.provider(ApiModuleDagger_ProvideTransactionProcessFactory.create(apiModuleDaggerParam, provideCustomHttpClientProvider));
      this.provideTransactionRequestFactoryProvider = DoubleCheck.provider(ApiModuleDagger_ProvideTransactionRequestFactoryFactory.create(apiModuleDaggerParam));
      // Transaction service in the same pattern, shared by most screen presenters through this one
      // memoized instance.
      this.provideTransactionServiceProvider = DoubleCheck.provider(ApiModuleDagger_ProvideTransactionServiceFactory.create(apiModuleDaggerParam, provideTransactionProcessProvider, provideTransactionRequestFactoryProvider, providePerformanceManagerProvider));
      this.provideCheckLivenessProcessProvider = DoubleCheck.provider(ApiModuleDagger_ProvideCheckLivenessProcessFactory.create(apiModuleDaggerParam, provideCustomHttpClientProvider));
      // Takes the same vBBase64 provider as the biometric request factory.
      this.provideCheckLivenessRequestFactoryProvider = DoubleCheck.provider(ApiModuleDagger_ProvideCheckLivenessRequestFactoryFactory.create(apiModuleDaggerParam, vBBase64Provider));
      this.provideLivenessServiceProvider = DoubleCheck.provider(ApiModuleDagger_ProvideLivenessServiceFactory.create(apiModuleDaggerParam, provideCheckLivenessProcessProvider, provideCheckLivenessRequestFactoryProvider, providePerformanceManagerProvider));
      this.provideDateProvider = DoubleCheck.provider(BoardingPassModuleDagger_ProvideDateProviderFactory.create(boardingPassModuleDaggerParam));
      this.provideQuestionnaireProcessProvider = DoubleCheck.provider(ApiModuleDagger_ProvideQuestionnaireProcessFactory.create(apiModuleDaggerParam, provideCustomHttpClientProvider));
      this.provideQuestionnaireRequestFactoryProvider = DoubleCheck.provider(ApiModuleDagger_ProvideQuestionnaireRequestFactoryFactory.create(apiModuleDaggerParam));
      // The API questionnaire service, used by the questionnaire screen and not by Enrolment.
      this.provideQuestionnaireServiceProvider = DoubleCheck.provider(ApiModuleDagger_ProvideQuestionnaireServiceFactory.create(apiModuleDaggerParam, provideQuestionnaireProcessProvider, provideQuestionnaireRequestFactoryProvider, providePerformanceManagerProvider));
      this.provideResourceProcessProvider = DoubleCheck.provider(ApiModuleDagger_ProvideResourceProcessFactory.create(apiModuleDaggerParam, provideCustomHttpClientProvider));
      // Unlike the other services, the resource and subject services take no request factory, only
      // their process and the performance manager.
      this.provideIResourceServiceProvider = DoubleCheck.provider(ApiModuleDagger_ProvideIResourceServiceFactory.create(apiModuleDaggerParam, provideResourceProcessProvider, providePerformanceManagerProvider));
      this.provideSubjectProcessProvider = DoubleCheck.provider(ApiModuleDagger_ProvideSubjectProcessFactory.create(apiModuleDaggerParam, provideCustomHttpClientProvider));
      this.provideSubjectServiceProvider = DoubleCheck.provider(ApiModuleDagger_ProvideSubjectServiceFactory.create(apiModuleDaggerParam, provideSubjectProcessProvider, providePerformanceManagerProvider));
    }

    /**
     * Each call asks the module for a new presenter, built from the config, the memoized terms
     * service and a dispatcher taken straight from the module. The router is then set from the
     * shared provider. Here the presenter is injected before the router.
     */
    @Override
    public void inject(TermsConditionsActivity termsConditionsActivity) {
      // The static provide methods call the module directly and bypass any provider, so nothing in
      // this component reuses the presenter or dispatcher across calls.
      TermsConditionsActivity_MembersInjector.injectPresenter(termsConditionsActivity,
          TermsConditionsModuleDagger_ProvideTermsConditionsPresenter$mid_sdk_enrolment_releaseFactory.provideTermsConditionsPresenter$mid_sdk_enrolment_release(termsConditionsModule, enrolmentConfig, (ITermsConditionsService) provideTermsConditionsServiceProvider.get(), SDKModuleDagger_ProvideDispatcherFactory.provideDispatcher(sdkModule)));
      TermsConditionsActivity_MembersInjector.injectRouter(termsConditionsActivity, (IRouter) providerRouterProvider.get());
    }

    @Override
    public void inject(QuestionnaireActivity questionnaireActivity) {
      // Passes the API questionnaire service, not the data-layer one that Enrolment receives. The
      // SDK configurations and the dispatcher are fetched from their modules on each call, while
      // the remaining services come from memoized providers.
      QuestionnaireActivity_MembersInjector.injectPresenter(questionnaireActivity,
          QuestionnaireModuleDagger_ProvideQuestionnairePresenterFactory.provideQuestionnairePresenter(questionnaireModule, enrolmentConfig, questionnaireViews, BiometricFaceCaptureModuleDagger_ProvideSdkConfigurationsFactory.provideSdkConfigurations(biometricFaceCaptureModule), (IQuestionnaireService) provideQuestionnaireServiceProvider.get(), (IConfigurationsManager) provideConfigurationsManagerProvider.get(), (IPerformanceManager) providePerformanceManagerProvider.get(), (ITransactionService) provideTransactionServiceProvider.get(), (ILogService) provideLogServiceProvider.get(), (ITermsConditionsService) provideTermsConditionsServiceProvider.get(), SDKModuleDagger_ProvideDispatcherFactory.provideDispatcher(sdkModule)));
      QuestionnaireActivity_MembersInjector.injectRouter(questionnaireActivity, (IRouter) providerRouterProvider.get());
    }

    /**
     * Sets thirteen members on an Enrolment object. The first get on each memoized provider builds
     * that service and whatever it depends on, unless an earlier inject already did. For example,
     * the first injectLogService call also brings into being the preferences, HTTP client, log
     * process, log request factory, event-logger chain and performance manager.
     */
    @Override
    public void inject(Enrolment enrolment) {
      Enrolment_MembersInjector.injectLogService(enrolment, (ILogService) provideLogServiceProvider.get());
      // The type is spelled out in full because the API IQuestionnaireService is already imported
      // under the same simple name.
      Enrolment_MembersInjector.injectQuestionnaireService(enrolment, (com.tallenix.mobileid.sdk.enrolment.data.questionnaire.IQuestionnaireService) provideQuestionnaireService$mid_sdk_enrolment_releaseProvider.get());
      Enrolment_MembersInjector.injectDocumentReaderService(enrolment, (IDocumentReaderService) provideDocumentReaderService$mid_sdk_enrolment_releaseProvider.get());
      Enrolment_MembersInjector.injectRegulaDatabaseService(enrolment, (IRegulaDatabaseService) provideRegulaDatabaseService$mid_sdk_enrolment_releaseProvider.get());
      Enrolment_MembersInjector.injectBiometricService(enrolment, (IBiometricService) provideBiometricServiceProvider.get());
      Enrolment_MembersInjector.injectBiometricFaceCapture(enrolment, (IBiometricFaceCapture) provideBiometricFaceCaptureProvider.get());
      // The face-match feature is built on each call from the shared router and file manager and a
      // face-match file storage fetched straight from the storage module, so only its first two
      // inputs are shared with other injections.
      Enrolment_MembersInjector.injectBiometricFaceMatch(enrolment, BiometricFaceMatchModuleDagger_ProvideBiometricFaceMatchFactory.provideBiometricFaceMatch(biometricFaceMatchModule, (IRouter) providerRouterProvider.get(), (IFileManager) provideFileManagerProvider.get(), StorageModuleDagger_ProvideFaceMatchFileStorageFactory.provideFaceMatchFileStorage(storageModule)));
      // The subject feature and the subject builder further down are not memoized; each Enrolment
      // injection makes new module calls for both.
      Enrolment_MembersInjector.injectSubjectFeature(enrolment, SubjectModuleDagger_ProvideSubjectFeatureFactory.provideSubjectFeature(subjectModule, (IRouter) providerRouterProvider.get()));
      Enrolment_MembersInjector.injectBoardingPassScanner(enrolment, (IBoardingPassScanner) provideBoardingPassScannerProvider.get());
      Enrolment_MembersInjector.injectBoardingPassParser(enrolment, (IBoardingPassParser) provideBoardingPassParserProvider.get());
      Enrolment_MembersInjector.injectSubjectBuilder(enrolment, SubjectModuleDagger_ProvideSubjectBuilderFactory.provideSubjectBuilder(subjectModule, enrolmentConfig));
      Enrolment_MembersInjector.injectPreferences(enrolment, (ISdkEnrolmentPreferences) provideSdkEnrolmentPreferencesProvider.get());
      Enrolment_MembersInjector.injectLocalisationManager(enrolment, (ILocalisationManager) provideLocalisationManagerProvider.get());
    }

    /**
     * Injects the router first, then a presenter. The presenter gets an internal storage reader
     * that the storage module creates from the application context on this call, plus the memoized
     * configuration, performance, transaction, liveness, terms and log services.
     */
    @Override
    public void inject(BiometricFaceCaptureActivity biometricFaceCaptureActivity) {
      BiometricFaceCaptureActivity_MembersInjector.injectRouter(biometricFaceCaptureActivity, (IRouter) providerRouterProvider.get());
      BiometricFaceCaptureActivity_MembersInjector.injectPresenter(biometricFaceCaptureActivity, BiometricFaceCaptureModuleDagger_ProvidesBiometricFaceCapturePresenterFactory.providesBiometricFaceCapturePresenter(biometricFaceCaptureModule, enrolmentConfig, biometricFaceCaptureViews, BiometricFaceCaptureModuleDagger_ProvideSdkConfigurationsFactory.provideSdkConfigurations(biometricFaceCaptureModule), StorageModuleDagger_ProvideInternalStorageReaderFactory.provideInternalStorageReader(storageModule, applicationContext), (IConfigurationsManager) provideConfigurationsManagerProvider.get(), (IPerformanceManager) providePerformanceManagerProvider.get(), (ITransactionService) provideTransactionServiceProvider.get(), (ICheckLivenessService) provideLivenessServiceProvider.get(), (ITermsConditionsService) provideTermsConditionsServiceProvider.get(), (ILogService) provideLogServiceProvider.get(), SDKModuleDagger_ProvideDispatcherFactory.provideDispatcher(sdkModule)));
    }

    /**
     * The failed-tests presenter needs only its module and the face-capture custom views, which
     * may be null if the builder never received them.
     */
    @Override
    public void inject(
        FaceCaptureFailedTestsActivity faceCaptureFailedTestsActivity) {
      FaceCaptureFailedTestsActivity_MembersInjector.injectRouter(faceCaptureFailedTestsActivity, (IRouter) providerRouterProvider.get());
      // Unlike most presenters, this one takes neither the config nor any service, so injecting
      // this screen never triggers a get on a memoized service provider.
      FaceCaptureFailedTestsActivity_MembersInjector.injectPresenter(faceCaptureFailedTestsActivity, BiometricFaceCaptureModuleDagger_ProvidesBiometricFaceCaptureFailedTestsPresenterFactory.providesBiometricFaceCaptureFailedTestsPresenter(biometricFaceCaptureModule, biometricFaceCaptureViews));
    }

    /**
     * The presenter shares the memoized file manager with Enrolment's face-match feature, so files
     * handled on this screen pass through the same manager object.
     */
    @Override
    public void inject(FaceMatchActivity faceMatchActivity) {
      FaceMatchActivity_MembersInjector.injectRouter(faceMatchActivity, (IRouter) providerRouterProvider.get());
      FaceMatchActivity_MembersInjector.injectPresenter(faceMatchActivity, BiometricFaceMatchModuleDagger_ProvidesBiometricFaceMatchPresenterFactory.providesBiometricFaceMatchPresenter(biometricFaceMatchModule, enrolmentConfig, biometricFaceMatchViews, BiometricFaceCaptureModuleDagger_ProvideSdkConfigurationsFactory.provideSdkConfigurations(biometricFaceCaptureModule), (IFileManager) provideFileManagerProvider.get(), (IPerformanceManager) providePerformanceManagerProvider.get(), (IConfigurationsManager) provideConfigurationsManagerProvider.get(), (ITransactionService) provideTransactionServiceProvider.get(), (IBiometricService) provideBiometricServiceProvider.get(), (ITermsConditionsService) provideTermsConditionsServiceProvider.get(), (ILogService) provideLogServiceProvider.get(), SDKModuleDagger_ProvideDispatcherFactory.provideDispatcher(sdkModule)));
    }

    /**
     * The preview presenter takes the performance manager, a freshly requested internal storage
     * reader and a dispatcher, all alongside the shared router.
     */
    @Override
    public void inject(PreviewPhotoActivity previewPhotoActivity) {
      PreviewPhotoActivity_MembersInjector.injectRouter(previewPhotoActivity, (IRouter) providerRouterProvider.get());
      PreviewPhotoActivity_MembersInjector.injectPresenter(previewPhotoActivity, BiometricFaceCaptureModuleDagger_ProvidePreviewFaceCaptureFactory.providePreviewFaceCapture(biometricFaceCaptureModule, (IPerformanceManager) providePerformanceManagerProvider.get(), StorageModuleDagger_ProvideInternalStorageReaderFactory.provideInternalStorageReader(storageModule, applicationContext), SDKModuleDagger_ProvideDispatcherFactory.provideDispatcher(sdkModule)));
    }

    /**
     * The SDK configurations are requested twice in one call, once for the presenter and once for
     * the boarding-pass converter. These are separate module calls, so the two values are the same
     * object only if the module itself returns a shared one.
     */
    @Override
    public void inject(BoardingPassParserActivity boardingPassParserActivity) {
      BoardingPassParserActivity_MembersInjector.injectRouter(boardingPassParserActivity, (IRouter) providerRouterProvider.get());
      // The converter is built here from the SDK configurations and the memoized date provider.
      // The error mapper and the dispatcher come straight from their modules on each call.
      BoardingPassParserActivity_MembersInjector.injectPresenter(boardingPassParserActivity, BoardingPassModuleDagger_ProvideBoardingBassParserPresenterFactory.provideBoardingBassParserPresenter(boardingPassModule, enrolmentConfig, boardingPassViews, BiometricFaceCaptureModuleDagger_ProvideSdkConfigurationsFactory.provideSdkConfigurations(biometricFaceCaptureModule), BoardingPassModuleDagger_ProvideBoardingPassConverterFactory.provideBoardingPassConverter(boardingPassModule, BiometricFaceCaptureModuleDagger_ProvideSdkConfigurationsFactory.provideSdkConfigurations(biometricFaceCaptureModule), (IDateProvider) provideDateProvider.get()), (IConfigurationsManager) provideConfigurationsManagerProvider.get(), (IPerformanceManager) providePerformanceManagerProvider.get(), (ITransactionService) provideTransactionServiceProvider.get(), (ITermsConditionsService) provideTermsConditionsServiceProvider.get(), (ILogService) provideLogServiceProvider.get(), BoardingPassModuleDagger_ProvideErrorMapperFactory.provideErrorMapper(boardingPassModule), SDKModuleDagger_ProvideDispatcherFactory.provideDispatcher(sdkModule)));
    }

    /**
     * Only the performance manager is needed besides the router, so this injection leaves every
     * API service provider untouched.
     */
    @Override
    public void inject(BoardingPassPreviewActivity boardingPassPreviewActivity) {
      BoardingPassPreviewActivity_MembersInjector.injectRouter(boardingPassPreviewActivity, (IRouter) providerRouterProvider.get());
      BoardingPassPreviewActivity_MembersInjector.injectPresenter(boardingPassPreviewActivity, BoardingPassModuleDagger_ProvideBoardingPassPreviewPresenterFactory.provideBoardingPassPreviewPresenter(boardingPassModule, (IPerformanceManager) providePerformanceManagerProvider.get()));
    }

    /**
     * Sets only the router; this screen receives no presenter from the component.
     */
    @Override
    public void inject(WebViewActivity webViewActivity) {
      WebViewActivity_MembersInjector.injectRouter(webViewActivity, (IRouter) providerRouterProvider.get());
    }

    /**
     * Has the largest set of dependencies. The dispatcher is requested twice, once for the
     * document reader feature and once for the presenter. The raw documentReaderConfig field,
     * which may be null, is passed on as it is.
     */
    @Override
    public void inject(MrzScanActivity mrzScanActivity) {
      MrzScanActivity_MembersInjector.injectRouter(mrzScanActivity, (IRouter) providerRouterProvider.get());
      // Two reader objects reach the presenter: a DocumentReader feature freshly built from the
      // context, database service and dispatcher, and the memoized DocumentReader that the
      // database service also holds.
      MrzScanActivity_MembersInjector.injectPresenter(mrzScanActivity, DocumentReaderModuleDagger_ProvideMrzScanPresenterFactory.provideMrzScanPresenter(documentReaderModule, enrolmentConfig, documentReaderViews, documentReaderConfig, BiometricFaceCaptureModuleDagger_ProvideSdkConfigurationsFactory.provideSdkConfigurations(biometricFaceCaptureModule), (IPerformanceManager) providePerformanceManagerProvider.get(), DocumentReaderModuleDagger_ProvideDocumentReaderFactory.provideDocumentReader(documentReaderModule, applicationContext, (IRegulaDatabaseService) provideRegulaDatabaseService$mid_sdk_enrolment_releaseProvider.get(), SDKModuleDagger_ProvideDispatcherFactory.provideDispatcher(sdkModule)), (IResourceService) provideIResourceServiceProvider.get(), (ITransactionService) provideTransactionServiceProvider.get(), (ITermsConditionsService) provideTermsConditionsServiceProvider.get(), (ILogService) provideLogServiceProvider.get(), StorageModuleDagger_ProvideInternalStorageReaderFactory.provideInternalStorageReader(storageModule, applicationContext), (DocumentReader) provideRegulaDocumentReaderProvider.get(), (IConfigurationsManager) provideConfigurationsManagerProvider.get(), SDKModuleDagger_ProvideDispatcherFactory.provideDispatcher(sdkModule)));
    }

    /**
     * Needs only the performance manager besides the router.
     */
    @Override
    public void inject(DocumentDataActivity documentDataActivity) {
      DocumentDataActivity_MembersInjector.injectRouter(documentDataActivity, (IRouter) providerRouterProvider.get());
      DocumentDataActivity_MembersInjector.injectPresenter(documentDataActivity, DocumentReaderModuleDagger_ProvideDocumentDataPresenterFactory.provideDocumentDataPresenter(documentReaderModule, (IPerformanceManager) providePerformanceManagerProvider.get()));
    }

    /**
     * The RFID presenter receives the same memoized DocumentReader as the MRZ presenter and the
     * database service, and a new internal storage reader from this call.
     */
    @Override
    public void inject(RfidReadActivity rfidReadActivity) {
      RfidReadActivity_MembersInjector.injectRouter(rfidReadActivity, (IRouter) providerRouterProvider.get());
      RfidReadActivity_MembersInjector.injectPresenter(rfidReadActivity, DocumentReaderModuleDagger_ProvideRfidReadPresenterFactory.provideRfidReadPresenter(documentReaderModule, documentReaderViews, (ITransactionService) provideTransactionServiceProvider.get(), (IPerformanceManager) providePerformanceManagerProvider.get(), StorageModuleDagger_ProvideInternalStorageReaderFactory.provideInternalStorageReader(storageModule, applicationContext), (DocumentReader) provideRegulaDocumentReaderProvider.get(), SDKModuleDagger_ProvideDispatcherFactory.provideDispatcher(sdkModule)));
    }

    /**
     * The presenter takes the subject service and the config, plus the configurations, terms,
     * transaction and log services; the argument order follows the module method, with the config
     * placed in the middle.
     */
    @Override
    public void inject(SubjectActivity subjectActivity) {
      SubjectActivity_MembersInjector.injectRouter(subjectActivity, (IRouter) providerRouterProvider.get());
      SubjectActivity_MembersInjector.injectPresenter(subjectActivity, SubjectModuleDagger_ProvideSubjectPresenterFactory.provideSubjectPresenter(subjectModule, subjectViews, BiometricFaceCaptureModuleDagger_ProvideSdkConfigurationsFactory.provideSdkConfigurations(biometricFaceCaptureModule), (ISubjectService) provideSubjectServiceProvider.get(), (IPerformanceManager) providePerformanceManagerProvider.get(), enrolmentConfig, (IConfigurationsManager) provideConfigurationsManagerProvider.get(), (ITermsConditionsService) provideTermsConditionsServiceProvider.get(), (ITransactionService) provideTransactionServiceProvider.get(), (ILogService) provideLogServiceProvider.get(), SDKModuleDagger_ProvideDispatcherFactory.provideDispatcher(sdkModule)));
    }

    /**
     * The barcode detection handler is built on each call from barcode detector options that are
     * also requested anew. The converter shares only the memoized date provider with the parser
     * screen's converter.
     */
    @Override
    public void inject(BoardingPassScanCameraXActivity boardingPassScanCameraXActivity) {
      BoardingPassScanCameraXActivity_MembersInjector.injectRouter(boardingPassScanCameraXActivity, (IRouter) providerRouterProvider.get());
      // As on the parser screen, the SDK configurations are fetched twice, once for the presenter
      // and once for the converter.
      BoardingPassScanCameraXActivity_MembersInjector.injectPresenter(boardingPassScanCameraXActivity, BoardingPassModuleDagger_ProvideBoardingPassScanPresenterFactory.provideBoardingPassScanPresenter(boardingPassModule, enrolmentConfig, boardingPassViews, BiometricFaceCaptureModuleDagger_ProvideSdkConfigurationsFactory.provideSdkConfigurations(biometricFaceCaptureModule), (IConfigurationsManager) provideConfigurationsManagerProvider.get(), BoardingPassModuleDagger_ProvideBoardingPassConverterFactory.provideBoardingPassConverter(boardingPassModule, BiometricFaceCaptureModuleDagger_ProvideSdkConfigurationsFactory.provideSdkConfigurations(biometricFaceCaptureModule), (IDateProvider) provideDateProvider.get()), (IPerformanceManager) providePerformanceManagerProvider.get(), (ITransactionService) provideTransactionServiceProvider.get(), (ITermsConditionsService) provideTermsConditionsServiceProvider.get(), (ILogService) provideLogServiceProvider.get(), BoardingPassModuleDagger_ProvideBarcodeDetectionHandlerFactory.provideBarcodeDetectionHandler(boardingPassModule, BoardingPassModuleDagger_ProvideBarcodeDetectorOptionsFactory.provideBarcodeDetectorOptions(boardingPassModule)), BoardingPassModuleDagger_ProvideErrorMapperFactory.provideErrorMapper(boardingPassModule), SDKModuleDagger_ProvideDispatcherFactory.provideDispatcher(sdkModule)));
    }

    /**
     * Builds the capture presenter from a fresh analyzer, image processor, frame processor and
     * capture configuration. The SDK configurations are fetched once for the presenter and once
     * more for the capture configuration.
     */
    @Override
    public void inject(FaceCaptureCameraXActivity faceCaptureCameraXActivity) {
      FaceCaptureCameraXActivity_MembersInjector.injectRouter(faceCaptureCameraXActivity, (IRouter) providerRouterProvider.get());
      FaceCaptureCameraXActivity_MembersInjector.injectPresenter(faceCaptureCameraXActivity, BiometricFaceCaptureModuleDagger_ProvideFaceCapturePresenterFactory.provideFaceCapturePresenter(biometricFaceCaptureModule, BiometricFaceCaptureModuleDagger_ProvideFaceCaptureAnalyzerFactory.provideFaceCaptureAnalyzer(biometricFaceCaptureModule), BiometricFaceCaptureModuleDagger_ProvideSdkConfigurationsFactory.provideSdkConfigurations(biometricFaceCaptureModule), biometricFaceCaptureViews, StorageModuleDagger_ProvideInternalStorageReaderFactory.provideInternalStorageReader(storageModule, applicationContext), (IPerformanceManager) providePerformanceManagerProvider.get(), BiometricFaceCaptureModuleDagger_ProvideFaceDetectionImageProcessorFactory.provideFaceDetectionImageProcessor(biometricFaceCaptureModule), BiometricFaceCaptureModuleDagger_ProvideFaceDetectionFrameProcessorFactory.provideFaceDetectionFrameProcessor(biometricFaceCaptureModule), BiometricFaceCaptureModuleDagger_ProvideFaceCaptureConfigurationFactory.provideFaceCaptureConfiguration(biometricFaceCaptureModule, BiometricFaceCaptureModuleDagger_ProvideSdkConfigurationsFactory.provideSdkConfigurations(biometricFaceCaptureModule)), SDKModuleDagger_ProvideDispatcherFactory.provideDispatcher(sdkModule)));
    }
  }

  /**
   * Collects inputs through fluent setters that each return this. Only the context and the
   * enrolment config are required; both are checked twice, since the setter refuses null and build
   * refuses a value that was never set.
   */
  public static final class Builder implements SDKComponent.Builder {
    /**
     * The fields stay null until their setters run. Calling a setter again overwrites the earlier
     * value, and only the last one reaches build.
     */
    public Context applicationContext;

    public DocumentReaderConfig documentReaderConfig;

    public EnrolmentConfig enrolmentConfig;

    public BiometricFaceCaptureCustomViews biometricFaceCaptureCustomViews;

    public BoardingPassCustomViews boardingPassCustomViews;

    public BiometricFaceMatchCustomViews biometricFaceMatchCustomViews;

    public DocumentReaderCustomViews documentReaderCustomViews;

    public SubjectCustomViews subjectCustomViews;

    public QuestionnaireCustomViews questionnaireCustomViews;

    @Override
    public Builder withEnrolmentConfig(EnrolmentConfig enrolmentConfig) {
      // Preconditions.checkNotNull throws a NullPointerException at once, so a null config fails
      // here rather than later in build.
      this.enrolmentConfig = Preconditions.checkNotNull(enrolmentConfig);
      return this;
    }

    @Override
    public SDKComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming the missing class. For
      // example, builder().withApplicationContext(ctx).build() passes the context check and then
      // fails on EnrolmentConfig.
      Preconditions.checkBuilderRequirement(applicationContext, Context.class);
      Preconditions.checkBuilderRequirement(enrolmentConfig, EnrolmentConfig.class);
      // Creates new instances of all thirteen modules on each call, so calling build twice on one
      // builder yields two components with the same inputs but separate singletons. The optional
      // values are passed through even when null.
      return new SDKComponentImpl(new ApiModuleDagger(), new AppModuleDagger(), new BiometricFaceCaptureModuleDagger(), new BiometricFaceMatchModuleDagger(), new BoardingPassModuleDagger(), new DocumentReaderModuleDagger(), new QuestionnaireModuleDagger(), new EventLoggerModuleDagger(), new RouterModuleDagger(), new SDKModuleDagger(), new StorageModuleDagger(), new SubjectModuleDagger(), new TermsConditionsModuleDagger(), applicationContext, enrolmentConfig, documentReaderConfig, boardingPassCustomViews, biometricFaceCaptureCustomViews, biometricFaceMatchCustomViews, documentReaderCustomViews, subjectCustomViews, questionnaireCustomViews);
    }

    @Override
    public Builder withApplicationContext(Context context) {
      // Same rule as the config setter: a null context is refused immediately with a
      // NullPointerException.
      this.applicationContext = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder withDocumentReaderConfig(
        DocumentReaderConfig documentReaderConfig) {
      // No null check: the config is optional and is later wrapped with createNullable, so passing
      // null or never calling this is accepted.
      this.documentReaderConfig = documentReaderConfig;
      return this;
    }

    @Override
    public Builder withBiometricFaceCaptureCustomViews(
        BiometricFaceCaptureCustomViews biometricFaceCaptureCustomViews) {
      // The custom-view setters accept null without a check, and build does not require them; an
      // unset value reaches the presenters as null.
      this.biometricFaceCaptureCustomViews = biometricFaceCaptureCustomViews;
      return this;
    }

    @Override
    public Builder withBoardingPassCustomViews(
        BoardingPassCustomViews boardingPassCustomViews) {
      this.boardingPassCustomViews = boardingPassCustomViews;
      return this;
    }

    @Override
    public Builder withBiometricFaceMatchCustomViews(
        BiometricFaceMatchCustomViews biometricFaceMatchCustomViews) {
      this.biometricFaceMatchCustomViews = biometricFaceMatchCustomViews;
      return this;
    }

    @Override
    public Builder withDocumentReaderCustomViews(
        DocumentReaderCustomViews documentReaderCustomViews) {
      this.documentReaderCustomViews = documentReaderCustomViews;
      return this;
    }

    @Override
    public Builder withSubjectCustomViews(SubjectCustomViews subjectCustomViews) {
      // Same unchecked pattern as the other custom-view setters; only the subject presenter
      // receives this value.
      this.subjectCustomViews = subjectCustomViews;
      return this;
    }

    @Override
    public Builder withQuestionnaireCustomViews(QuestionnaireCustomViews questionnaireCustomViews) {
      // Same unchecked pattern; only the questionnaire presenter receives this value.
      this.questionnaireCustomViews = questionnaireCustomViews;
      return this;
    }
  }
}
