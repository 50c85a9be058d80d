/*
 * Provides the terms-and-conditions presenter from the enrolment config, the terms service and the
 * injected dispatcher, building a new presenter for each injection.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules

import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.presentation.termsConditions.ITermsConditionsPresenter
import com.tallenix.mobileid.sdk.enrolment.presentation.termsConditions.TermsConditionsPresenter
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.ITermsConditionsService

import dagger.Provides

import kotlinx.coroutines.CoroutineDispatcher

class TermsConditionsModuleDagger {

    @Provides
    @JvmName("provideTermsConditionsPresenter\$mid_sdk_enrolment_release")
    internal fun provideTermsConditionsPresenter(
        config: EnrolmentConfig,
        service: ITermsConditionsService,
        coroutineDispatcher: CoroutineDispatcher
    ): ITermsConditionsPresenter =
            TermsConditionsPresenter(
                    config,
                    service,
                    coroutineDispatcher
            )
}
