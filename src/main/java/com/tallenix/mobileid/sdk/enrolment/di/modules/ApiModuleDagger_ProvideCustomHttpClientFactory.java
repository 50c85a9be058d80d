/*
 * Produces the APIClient by passing an EnrolmentConfig and the enrolment preferences to
 * ApiModuleDagger.provideCustomHttpClient. This is the same APIClient type that the process
 * factories in this package take through Provider<APIClient>. Each get call resolves the config
 * first, then the preferences, and the static helper rejects a null client.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.http_client.APIClient;
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig;
import com.tallenix.mobileid.sdk.enrolment.data.preferences.ISdkEnrolmentPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModuleDagger_ProvideCustomHttpClientFactory implements Factory<APIClient> {
  public final ApiModuleDagger module;

  public final Provider<EnrolmentConfig> configProvider;

  public final Provider<ISdkEnrolmentPreferences> preferencesProvider;

  public ApiModuleDagger_ProvideCustomHttpClientFactory(ApiModuleDagger module,
      Provider<EnrolmentConfig> configProvider,
      Provider<ISdkEnrolmentPreferences> preferencesProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public APIClient get() {
    // The config is resolved before the preferences because Java evaluates arguments from left to
    // right. A failure in configProvider stops the call before the preferences are requested.
    return provideCustomHttpClient(module, configProvider.get(), preferencesProvider.get());
  }

  public static ApiModuleDagger_ProvideCustomHttpClientFactory create(ApiModuleDagger module,
      Provider<EnrolmentConfig> configProvider,
      Provider<ISdkEnrolmentPreferences> preferencesProvider) {
    return new ApiModuleDagger_ProvideCustomHttpClientFactory(module, configProvider, preferencesProvider);
  }

  // Throws NullPointerException if the module returns null, so a client that could not be built
  // fails here and not later inside a process.
  public static APIClient provideCustomHttpClient(ApiModuleDagger instance,
      EnrolmentConfig config, ISdkEnrolmentPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideCustomHttpClient(config, preferences));
  }
}
