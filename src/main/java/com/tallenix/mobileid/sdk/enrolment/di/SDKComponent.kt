/*
 * Declares the Dagger root that builds the SDK object graph from the listed modules plus instances
 * supplied at runtime through its Builder. A caller chains the with… setters and then calls
 * build(). Dagger generates the implementation, and because the component extends ISDKComponent,
 * the result offers every inject method declared there. Context and EnrolmentConfig are required,
 * while the document reader config and the custom view bundles may be null.
 */
package com.tallenix.mobileid.sdk.enrolment.di

import android.content.Context

import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.DocumentReaderConfig
import com.tallenix.mobileid.sdk.enrolment.di.modules.EventLoggerModuleDagger
import com.tallenix.mobileid.sdk.enrolment.di.modules.ApiModuleDagger
import com.tallenix.mobileid.sdk.enrolment.di.modules.BoardingPassModuleDagger
import com.tallenix.mobileid.sdk.enrolment.di.modules.StorageModuleDagger
import com.tallenix.mobileid.sdk.enrolment.di.modules.SDKModuleDagger
import com.tallenix.mobileid.sdk.enrolment.di.modules.BiometricFaceCaptureModuleDagger
import com.tallenix.mobileid.sdk.enrolment.di.modules.BiometricFaceMatchModuleDagger
import com.tallenix.mobileid.sdk.enrolment.di.modules.QuestionnaireModuleDagger
import com.tallenix.mobileid.sdk.enrolment.di.modules.DocumentReaderModuleDagger
import com.tallenix.mobileid.sdk.enrolment.di.modules.AppModuleDagger
import com.tallenix.mobileid.sdk.enrolment.di.modules.SubjectModuleDagger
import com.tallenix.mobileid.sdk.enrolment.di.modules.TermsConditionsModuleDagger
import com.tallenix.mobileid.sdk.enrolment.di.modules.RouterModuleDagger
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.customViews.BiometricFaceCaptureCustomViews
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.customViews.BoardingPassCustomViews
import com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch.customViews.BiometricFaceMatchCustomViews
import com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.customViews.QuestionnaireCustomViews
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.customViews.DocumentReaderCustomViews
import com.tallenix.mobileid.sdk.enrolment.presentation.subject.customViews.SubjectCustomViews

import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        EventLoggerModuleDagger::class,
        AppModuleDagger::class,
        ApiModuleDagger::class,
        StorageModuleDagger::class,
        BiometricFaceCaptureModuleDagger::class,
        BiometricFaceMatchModuleDagger::class,
        SDKModuleDagger::class,
        BoardingPassModuleDagger::class,
        QuestionnaireModuleDagger::class,
        SubjectModuleDagger::class,
        DocumentReaderModuleDagger::class,
        TermsConditionsModuleDagger::class,
        RouterModuleDagger::class
    ]
)

/**
 * Extending ISDKComponent lets the built graph be stored in ISDKComponent.instance and used
 * through that interface.
 */
interface SDKComponent : ISDKComponent {

    @Component.Builder
    interface Builder {

        /**
         * The bound Context is what any module receives when it asks for Context. The generated
         * build() throws IllegalStateException if this setter or withEnrolmentConfig was never
         * called.
         */
        @BindsInstance
        fun withApplicationContext(context: Context): Builder

        @BindsInstance
        fun withEnrolmentConfig(config: EnrolmentConfig): Builder

        /**
         * The nullable parameter lets null be bound, so every injection site for
         * DocumentReaderConfig must also accept null, or the graph does not compile.
         */
        @BindsInstance
        fun withDocumentReaderConfig(config: DocumentReaderConfig?): Builder

        @BindsInstance
        fun withBiometricFaceCaptureCustomViews(faceCaptureCustomViews: BiometricFaceCaptureCustomViews?): Builder

        /**
         * The parameter name matches the capture setter's, but Dagger keys the binding on
         * BiometricFaceMatchCustomViews, so this setter binds the match views.
         */
        @BindsInstance
        fun withBiometricFaceMatchCustomViews(faceCaptureCustomViews: BiometricFaceMatchCustomViews?): Builder

        @BindsInstance
        fun withBoardingPassCustomViews(boardingPassCustomViews: BoardingPassCustomViews?): Builder

        @BindsInstance
        fun withDocumentReaderCustomViews(documentReaderCustomViews: DocumentReaderCustomViews?): Builder

        @BindsInstance
        fun withSubjectCustomViews(subjectCustomViews: SubjectCustomViews?): Builder

        @BindsInstance
        fun withQuestionnaireCustomViews(questionnaireCustomViews: QuestionnaireCustomViews?): Builder

        fun build(): SDKComponent
    }
}
