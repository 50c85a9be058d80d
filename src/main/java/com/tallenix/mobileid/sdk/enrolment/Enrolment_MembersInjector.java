/*
 * Writes dependencies into an existing Enrolment instance, one static method per dependency, so
 * the wiring must call them after Enrolment is constructed and before Enrolment reads those
 * fields. Five methods assign their argument to a field on the instance. The other eight accept an
 * argument and return without touching the instance. No method checks for null, so a null argument
 * is stored as it is and only fails later, when Enrolment uses that field. The methods share no
 * state and can run in any order, and calling one twice overwrites the first value.
 */
package com.tallenix.mobileid.sdk.enrolment;

import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceCapture.IBiometricFaceCapture;
import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceMatch.IBiometricFaceMatch;
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.parse.IBoardingPassParser;
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.scan.IBoardingPassScanner;
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.IDocumentReaderService;
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.IRegulaDatabaseService;
import com.tallenix.mobileid.sdk.enrolment.data.localisation.ILocalisationManager;
import com.tallenix.mobileid.sdk.enrolment.data.preferences.ISdkEnrolmentPreferences;
import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.IQuestionnaireService;
import com.tallenix.mobileid.sdk.enrolment.data.subject.ISubjectFeature;
import com.tallenix.mobileid.sdk.enrolment.data.subject.subjectBuilder.ISubjectBuilder;
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.IBiometricService;
import com.tallenix.mobileid.sdk.services.mobile.api.logs.ILogService;

/**
 * The class is abstract and has only static methods, so it is never instantiated and acts only as
 * a holder for the inject calls.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class Enrolment_MembersInjector {
  // Direct assignment means the field holds exactly the reference passed in, and any earlier value
  // is replaced rather than merged.
  public static void injectDocumentReaderService(Enrolment instance,
      IDocumentReaderService documentReaderService) {
    instance.documentReaderService = documentReaderService;
  }

  public static void injectRegulaDatabaseService(Enrolment instance,
      IRegulaDatabaseService regulaDatabaseService) {
    instance.regulaDatabaseService = regulaDatabaseService;
  }

  public static void injectBiometricFaceCapture(Enrolment instance,
      IBiometricFaceCapture biometricFaceCapture) {
    instance.biometricFaceCapture = biometricFaceCapture;
  }

  public static void injectBiometricFaceMatch(Enrolment instance,
      IBiometricFaceMatch biometricFaceMatch) {
    instance.biometricFaceMatch = biometricFaceMatch;
  }

  // This is the last method that writes a field. Each method after it leaves the instance
  // unchanged whatever it is passed.
  public static void injectLocalisationManager(Enrolment instance,
      ILocalisationManager localisationManager) {
    instance.localisationManager = localisationManager;
  }

  public static void injectPreferences(Enrolment instance, ISdkEnrolmentPreferences preferences) {
    // Enrolment keeps no field for this dependency.
  }

  public static void injectSubjectBuilder(Enrolment instance, ISubjectBuilder subjectBuilder) {
    // Enrolment keeps no field for this dependency.
  }

  public static void injectSubjectFeature(Enrolment instance, ISubjectFeature subjectFeature) {
    // Enrolment keeps no field for this dependency.
  }

  public static void injectLogService(Enrolment instance, ILogService logService) {
    // Enrolment keeps no field for this dependency.
  }

  public static void injectBiometricService(Enrolment instance,
      IBiometricService biometricService) {
    // Enrolment keeps no field for this dependency.
  }

  public static void injectQuestionnaireService(Enrolment instance,
      IQuestionnaireService questionnaireService) {
    // Enrolment keeps no field for this dependency.
  }

  public static void injectBoardingPassScanner(Enrolment instance,
      IBoardingPassScanner boardingPassScanner) {
    // Enrolment keeps no field for this dependency.
  }

  public static void injectBoardingPassParser(Enrolment instance,
      IBoardingPassParser boardingPassParser) {
    // Enrolment keeps no field for this dependency.
  }
}
