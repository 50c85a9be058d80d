/*
 * Supplies IQuestionnaireProcess objects by passing the APIClient obtained from its provider to
 * ApiModuleDagger.provideQuestionnaireProcess. The client is fetched again on every get(), and no
 * result is stored here.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.http_client.APIClient;
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.IQuestionnaireProcess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModuleDagger_ProvideQuestionnaireProcessFactory implements Factory<IQuestionnaireProcess> {
  public final ApiModuleDagger module;

  public final Provider<APIClient> apiClientProvider;

  public ApiModuleDagger_ProvideQuestionnaireProcessFactory(ApiModuleDagger module,
      Provider<APIClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public IQuestionnaireProcess get() {
    // Delegates to the static helper so this path and direct callers share the same null check.
    return provideQuestionnaireProcess(module, apiClientProvider.get());
  }

  public static ApiModuleDagger_ProvideQuestionnaireProcessFactory create(ApiModuleDagger module,
      javax.inject.Provider<APIClient> apiClientProvider) {
    return new ApiModuleDagger_ProvideQuestionnaireProcessFactory(module, apiClientProvider);
  }

  public static IQuestionnaireProcess provideQuestionnaireProcess(ApiModuleDagger instance,
      APIClient apiClient) {
    // A null return from the module method ends in a NullPointerException rather than a null
    // process.
    return Preconditions.checkNotNullFromProvides(instance.provideQuestionnaireProcess(apiClient));
  }
}
