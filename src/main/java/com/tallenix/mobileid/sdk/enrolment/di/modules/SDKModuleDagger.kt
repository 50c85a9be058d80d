/*
 * Supplies the Dagger bindings for the enrolment SDK's shared data layer. Preferences, the
 * configurations manager and the localisation manager are each scoped as singletons, and the
 * coroutine dispatcher is bound as well. The configurations manager is built from the preferences
 * singleton and the dispatcher, so Dagger creates those first and passes them in.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules

import android.content.Context

import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.data.configurations.ConfigurationsManager
import com.tallenix.mobileid.sdk.enrolment.data.configurations.IConfigurationsManager
import com.tallenix.mobileid.sdk.enrolment.data.localisation.ILocalisationManager
import com.tallenix.mobileid.sdk.enrolment.data.localisation.LocalisationManager
import com.tallenix.mobileid.sdk.enrolment.data.preferences.ISdkEnrolmentPreferences
import com.tallenix.mobileid.sdk.enrolment.data.preferences.SdkEnrolmentPreferences
import com.tallenix.mobileid.sdk.services.mobile.api.configurations.IConfigurationsService

import dagger.Provides

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class SDKModuleDagger {

    @Singleton
    @Provides
    fun provideSdkEnrolmentPreferences(context: Context): ISdkEnrolmentPreferences =
        SdkEnrolmentPreferences(context)

    /**
     * Takes the same preferences singleton that provideSdkEnrolmentPreferences yields, so this
     * manager and any other consumer in the component share one preferences instance.
     */
    @Singleton
    @Provides
    fun provideConfigurationsManager(
        configurationsService: IConfigurationsService,
        preferences: ISdkEnrolmentPreferences,
        coroutineDispatcher: CoroutineDispatcher
    ): IConfigurationsManager =
        ConfigurationsManager(
            configurationsService,
            preferences,
            coroutineDispatcher
        )

    @Singleton
    @Provides
    fun provideLocalisationManager(
        context: Context,
        enrolmentConfig: EnrolmentConfig
    ): ILocalisationManager =
        LocalisationManager(context, enrolmentConfig)

    /**
     * Unscoped, yet each call returns the same Dispatchers.IO object, so work on the injected
     * dispatcher runs on the IO pool.
     */
    @Provides
    fun provideDispatcher(): CoroutineDispatcher = Dispatchers.IO

}
