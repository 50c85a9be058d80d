/*
 * Collects configuration for the enrolment SDK and builds the Dagger component from it. A caller
 * creates the builder with of or the constructor, may set the document reader config and custom
 * views through the chainable with methods, and then calls build. build stores the new component
 * in ISDKComponent.instance, replacing any earlier one, and returns an Enrolment injected from
 * that same component.
 */
package com.tallenix.mobileid.sdk.enrolment

import android.app.Application
import android.content.Context
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.DocumentReaderConfig
import com.tallenix.mobileid.sdk.enrolment.di.DaggerSDKComponent
import com.tallenix.mobileid.sdk.enrolment.di.ISDKComponent
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.customViews.BiometricFaceCaptureCustomViews
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.customViews.BoardingPassCustomViews
import com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch.customViews.BiometricFaceMatchCustomViews
import com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.customViews.QuestionnaireCustomViews
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.customViews.DocumentReaderCustomViews
import com.tallenix.mobileid.sdk.enrolment.presentation.subject.customViews.SubjectCustomViews

class EnrolmentBuilder(
  private val context: Context,
  private val config: EnrolmentConfig
) {

  /**
   * Stays null unless withDocumentReaderConfig is called; build passes whatever value it holds at
   * that moment.
   */
  var documentReaderConfig: DocumentReaderConfig? = null
  val boardingPassCustomViews: BoardingPassCustomViews? = null
  val biometricFaceCaptureCustomViews: BiometricFaceCaptureCustomViews? = null
  val biometricFaceMatchCustomViews: BiometricFaceMatchCustomViews? = null
  var documentReaderCustomViews: DocumentReaderCustomViews? = null
  val subjectCustomViews: SubjectCustomViews? = null
  val questionnaireCustomViews: QuestionnaireCustomViews? = null

  companion object {
    fun of(
      context: Context,
      config: EnrolmentConfig
    ) = EnrolmentBuilder(
      context = context,
      config = config
    )
  }

  /**
   * Requires context to be an Application, because any other Context makes the cast throw
   * ClassCastException before the component is built. Options that were never set are passed to
   * the component as null.
   */
  fun build(): IEnrolment {
    ISDKComponent.instance = DaggerSDKComponent
      .builder()
      .withApplicationContext(context as Application)
      .withEnrolmentConfig(config)
      .withDocumentReaderConfig(documentReaderConfig)
      .withBiometricFaceCaptureCustomViews(biometricFaceCaptureCustomViews)
      .withBiometricFaceMatchCustomViews(biometricFaceMatchCustomViews)
      .withBoardingPassCustomViews(boardingPassCustomViews)
      .withDocumentReaderCustomViews(documentReaderCustomViews)
      .withSubjectCustomViews(subjectCustomViews)
      .withQuestionnaireCustomViews(questionnaireCustomViews)
      .build()

    // Reads back the component just stored, so Enrolment and ISDKComponent.instance share one
    // graph.
    return Enrolment(injector = ISDKComponent.instance)
  }

  /**
   * Returns this builder so calls can be chained before build.
   */
  fun withDocumentReaderConfig(config: DocumentReaderConfig) : EnrolmentBuilder
  {
    this.documentReaderConfig = config
    return this
  }

  fun withDocumentReaderCustomViews(views: DocumentReaderCustomViews) : EnrolmentBuilder
  {
    this.documentReaderCustomViews = views
    return this
  }
}
