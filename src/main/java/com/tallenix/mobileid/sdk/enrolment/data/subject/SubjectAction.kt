/*
 * Enumerates subject operations, each paired with a short action name, such as ADD_SUBJECT
 * carrying "ADD".
 */
package com.tallenix.mobileid.sdk.enrolment.data.subject

enum class SubjectAction(val actionName: String) {
    ADD_SUBJECT("ADD"),
    GET_SUBJECT("GET"),
    UPDATE_SUBJECT("UPDATE"),
    DELETE_SUBJECT("DELETE"),
    DELETE_SUBJECT_BOARDING_PASS("DELETE_BOARDING_PASS"),
    ADD_SUBJECT_BOARDING_PASS("ADD_BOARDING_PASS"),
    BUILD_SUBJECT("BUILD")
}
