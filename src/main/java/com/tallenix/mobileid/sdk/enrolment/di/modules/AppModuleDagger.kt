/*
 * Supplies Dagger bindings for three enrolment services, each marked @Singleton, so a
 * Singleton-scoped component builds it once and gives every injection point the same instance.
 * Each provider only forwards its injected dependencies into a constructor, so the router, the
 * possibly-null DocumentReaderConfig and the other collaborators come from other modules. The
 * config is passed unchanged to both the document reader service and the database service.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules

import android.content.Context

import com.ralnevio.documentreader.api.DocumentReader
import com.tallenix.mobileid.sdk.enrolment.data.configurations.IConfigurationsManager
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.DocumentReaderConfig
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.DocumentReaderService
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.IDocumentReaderService
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.IRegulaDatabaseService
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.RegulaDatabaseService
import com.tallenix.mobileid.sdk.enrolment.data.preferences.ISdkEnrolmentPreferences
import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.IQuestionnaireService
import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.QuestionnaireService
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher

@Module
@Suppress("UNUSED")
class AppModuleDagger {
    /**
     * The nullable DocumentReaderConfig is forwarded as is, so a null config reaches
     * DocumentReaderService unchanged. The constructor takes the router first and the config
     * second, the reverse of this parameter list, so keep that order when editing the call.
     */
    @Singleton
    @Provides
    @JvmName("provideDocumentReaderService\$mid_sdk_enrolment_release")
    internal fun provideDocumentReaderService(
        readerConfig: DocumentReaderConfig?,
        router: IRouter
    ): IDocumentReaderService {
        return DocumentReaderService(router, readerConfig)
    }

    @Singleton
    @Provides
    @JvmName("provideQuestionnaireService\$mid_sdk_enrolment_release")
    internal fun provideQuestionnaireService(
        router: IRouter
    ): IQuestionnaireService {
        return QuestionnaireService(router)
    }

    @Singleton
    @Provides
    @JvmName("provideRegulaDatabaseService\$mid_sdk_enrolment_release")
    internal fun provideRegulaDatabaseService(
        context: Context,
        readerConfig: DocumentReaderConfig?,
        configurationsManager: IConfigurationsManager,
        preferences: ISdkEnrolmentPreferences,
        regulaDocumentReader: DocumentReader,
        coroutineDispatcher: CoroutineDispatcher,
    ): IRegulaDatabaseService {
        // Named arguments bind each dependency by name, so the differing order of the provider's
        // parameters cannot swap two values here.
        return RegulaDatabaseService(
            context = context,
            configurationsManager = configurationsManager,
            regulaDocumentReader = regulaDocumentReader,
            documentReaderConfig = readerConfig,
            preferences = preferences,
            dispatcher = coroutineDispatcher,
        )
    }
}
