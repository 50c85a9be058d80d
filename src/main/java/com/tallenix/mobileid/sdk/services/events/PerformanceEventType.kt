/*
 * Lists each timed service call and pairs each constant with the string reported as its event
 * name. Every constant reports the same task.
 */
package com.tallenix.mobileid.sdk.services.events

internal enum class PerformanceEventType(typeName: String) {
    LogService("LOG"),
    CheckLivenessService("CHECK_LIVENESS"),
    LocalisationService("LOCALISATION"),
    GetQuestionnairesService("GET_QUESTIONNAIRES"),
    SetQuestionnairesService("SET_QUESTIONNAIRES"),
    CheckPermissionService("CHECK_PERMISSION"),
    GetDocumentReaderResourcesService("GET_DOCUMENT_READER_RESOURCES"),
    GetConfigurationsService("GET_CONFIGURATIONS"),
    GetAcceptanceStatusService("GET_ACCEPTANCE_STATUS"),
    SetAcceptanceStatusService("SET_ACCEPTANCE_STATUS"),
    RegisterTransactionService("REGISTER_TRANSACTION"),
    GetSubjectService("GET_SUBJECT"),
    AddSubjectService("ADD_SUBJECT"),
    UpdateSubjectService("UPDATE_SUBJECT"),
    DeleteSubjectService("DELETE_SUBJECT"),
    BiometricMatchService("BIOMETRIC_MATCH"),
    BiometricProcessService("BIOMETRIC_PROCESS");

    val task = "SERVICE"
    /**
     * The reported name comes from typeName, not from the constant's name. Renaming a constant
     * therefore leaves GetSubjectService still reporting GET_SUBJECT.
     */
    val type = typeName
}
