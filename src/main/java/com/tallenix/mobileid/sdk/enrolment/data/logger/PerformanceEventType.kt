package com.tallenix.mobileid.sdk.enrolment.data.logger

/**
 * Performance event type.
 *
 * @property typeId type of the event.
 */
enum class PerformanceEventType(@JvmField val typeId: String) {
    /**
     * Document reader document recognition duration event.
     */
    DocumentReaderDocRecognitionDurationEvent("DURATION_DOCUMENT_READER_DOC_RECOGNITION"),

    /**
     * Document reader duration event.
     */
    DocumentReaderDurationEvent("DURATION_DOCUMENT_READER"),

    /**
     * Document reader RFID duration event.
     */
    DocumentReaderRFIDDurationEvent("DURATION_DOCUMENT_READER_RFID_SCAN"),

    /**
     * Document reader preview duration event.
     */
    DocumentReaderPreviewDurationEvent("DURATION_DOCUMENT_READER_PREVIEW"),

    /**
     * Face capture duration event.
     */
    BiometricFaceCaptureDurationEvent("DURATION_BIOMETRIC_FACE_CAPTURE"),

    /**
     * Face capture detection duration event.
     */
    BiometricFaceCaptureFaceDetectionDurationEvent("DURATION_BIOMETRIC_FACE_CAPTURE_FACE_DETECTION"),

    /**
     * Biometric capture preview duration event.
     */
    BiometricFaceCapturePreviewDurationEvent("DURATION_BIOMETRIC_FACE_CAPTURE_PREVIEW"),

    /**
     * Boarding pass scan duration event.
     */
    BoardingPassScanDurationEvent("DURATION_BOARDING_PASS_SCAN"),

    /**
     * Boarding pass recognition duration event.
     */
    BoardingPassBoardingPassRecognitionDurationEvent("DURATION_BOARDING_PASS_BOARDING_PASS_DOC_RECOGNITION"),

    /**
     * Boarding pass parser event.
     */
    BoardingPassParserDurationEvent("DURATION_BOARDING_PASS_PARSER"),

    /**
     * Boarding pass preview event.
     */
    BoardingPassPreviewDurationEvent("DURATION_BOARDING_PASS_PREVIEW"),

    /**
     * Face match duration event.
     */
    FaceMatchEventDurationEvent("DURATION_FACE_MATCH"),

    /**
     * Subject get duration event.
     */
    SubjectGetEventDurationEvent("DURATION_SUBJECT_GET"),

    /**
     * Subject add duration event.
     */
    SubjectAddEventDurationEvent("DURATION_SUBJECT_ADD"),

    /**
     * Subject update duration event.
     */
    SubjectUpdateEventDurationEvent("DURATION_SUBJECT_UPDATE"),

    /**
     * Subject delete duration event.
     */
    SubjectDeleteEventDurationEvent("DURATION_SUBJECT_DELETE"),

    /**
     * Boarding pass add duration event.
     */
    SubjectAddBoardingPassEventDurationEvent("DURATION_BOARDING_PASS_ADD"),

    /**
     * Boarding pass delete duration event.
     */
    SubjectDeleteBoardingPassEventDurationEvent("DURATION_BOARDING_PASS_DELETE"),

    /**
     * Subject unknown duration event.
     */
    SubjectUnknownEventDurationEvent("DURATION_SUBJECT_UNKNOWN_OPERATION"),

    /**
     * Questionnaire duration event.
     */
    QuestionnaireEventDurationEvent("DURATION_QUESTIONNAIRE");

    /**
     * Get task id of performance event types.
     *
     * @return task id.
     */
    fun getTask(): String {
        // Returns the same value for every constant, whatever its typeId. Each typeId in this enum
        // starts with this word and an underscore, so the task and the type agree for all entries.
        return "DURATION"
    }

    /**
     * Get performance event id.
     *
     * @return type id.
     */
    fun getType(): String {
        // Returns the string given to the constructor, not the constant name. Renaming a constant
        // keeps this id, while editing the string changes it. Every id here is unique; for
        // example, DURATION_BOARDING_PASS_ADD belongs only to
        // SubjectAddBoardingPassEventDurationEvent.
        return typeId
    }
}
