/*
 * Supplies the QuestionnaireRequestFactory by calling
 * ApiModuleDagger.provideQuestionnaireRequestFactory, which takes no arguments, so this factory
 * holds only the module and needs no providers.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.factory.QuestionnaireRequestFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModuleDagger_ProvideQuestionnaireRequestFactoryFactory implements Factory<QuestionnaireRequestFactory> {
  public final ApiModuleDagger module;

  public ApiModuleDagger_ProvideQuestionnaireRequestFactoryFactory(ApiModuleDagger module) {
    this.module = module;
  }

  @Override
  public QuestionnaireRequestFactory get() {
    // Each call goes back to the module; whether the same object comes back depends on the module
    // method.
    return provideQuestionnaireRequestFactory(module);
  }

  public static ApiModuleDagger_ProvideQuestionnaireRequestFactoryFactory create(
      ApiModuleDagger module) {
    return new ApiModuleDagger_ProvideQuestionnaireRequestFactoryFactory(module);
  }

  public static QuestionnaireRequestFactory provideQuestionnaireRequestFactory(
      ApiModuleDagger instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideQuestionnaireRequestFactory());
  }
}
