/*
 * Declares callbacks a custom loading view implements for questionnaire progress.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.customViews

interface ICustomQuestionnaire {

    interface LoadingView {
        fun onPreparingFeature()
        fun onServerCommunication()
    }

}
