/*
 * Creates the ILocalisationManager from an Android Context and the EnrolmentConfig, both resolved
 * lazily from providers when get() is called. The static provideLocalisationManager does the
 * actual module call and null check, so it can also be used with values already in hand.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import android.content.Context;

import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig;
import com.tallenix.mobileid.sdk.enrolment.data.localisation.ILocalisationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleDagger_ProvideLocalisationManagerFactory implements Factory<ILocalisationManager> {
  public final SDKModuleDagger module;

  public final Provider<Context> contextProvider;

  public final Provider<EnrolmentConfig> configProvider;

  public SDKModuleDagger_ProvideLocalisationManagerFactory(SDKModuleDagger module,
      Provider<Context> contextProvider, Provider<EnrolmentConfig> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ILocalisationManager get() {
    // Context is resolved before config, and both are fetched again on every call since nothing is
    // stored.
    return provideLocalisationManager(module, contextProvider.get(), configProvider.get());
  }

  public static SDKModuleDagger_ProvideLocalisationManagerFactory create(SDKModuleDagger module,
      Provider<Context> contextProvider, Provider<EnrolmentConfig> configProvider) {
    return new SDKModuleDagger_ProvideLocalisationManagerFactory(module, contextProvider, configProvider);
  }

  public static ILocalisationManager provideLocalisationManager(SDKModuleDagger module,
      Context context, EnrolmentConfig config) {
    // A null manager from the module causes NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideLocalisationManager(context, config));
  }
}
