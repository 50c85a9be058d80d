/*
 * Provides ISdkEnrolmentPreferences built from an Android Context by the module's
 * provideSdkEnrolmentPreferences. The same preferences type is an input to the configurations
 * manager and Sentry event handler factories in this package.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import android.content.Context;

import com.tallenix.mobileid.sdk.enrolment.data.preferences.ISdkEnrolmentPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleDagger_ProvideSdkEnrolmentPreferencesFactory implements Factory<ISdkEnrolmentPreferences> {
  public final SDKModuleDagger module;

  public final Provider<Context> contextProvider;

  public SDKModuleDagger_ProvideSdkEnrolmentPreferencesFactory(SDKModuleDagger module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ISdkEnrolmentPreferences get() {
    // Resolves the Context fresh on each call and keeps no instance.
    return provideSdkEnrolmentPreferences(module, contextProvider.get());
  }

  public static SDKModuleDagger_ProvideSdkEnrolmentPreferencesFactory create(
      SDKModuleDagger module, Provider<Context> contextProvider) {
    return new SDKModuleDagger_ProvideSdkEnrolmentPreferencesFactory(module, contextProvider);
  }

  public static ISdkEnrolmentPreferences provideSdkEnrolmentPreferences(SDKModuleDagger module,
      Context context) {
    // Null from the module fails fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSdkEnrolmentPreferences(context));
  }
}
