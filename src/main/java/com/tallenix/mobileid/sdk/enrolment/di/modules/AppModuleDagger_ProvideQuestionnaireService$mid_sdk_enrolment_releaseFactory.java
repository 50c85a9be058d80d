/*
 * Supplies the questionnaire service by resolving an IRouter from its provider and passing it to
 * the app module's provider method; get and the static provide method share this path, and create
 * only wraps the constructor.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.IQuestionnaireService;
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModuleDagger_ProvideQuestionnaireService$mid_sdk_enrolment_releaseFactory implements Factory<IQuestionnaireService> {
  public final AppModuleDagger module;

  public final Provider<IRouter> routerProvider;

  public AppModuleDagger_ProvideQuestionnaireService$mid_sdk_enrolment_releaseFactory(
      AppModuleDagger module, Provider<IRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public IQuestionnaireService get() {
    return provideQuestionnaireService$mid_sdk_enrolment_release(module, routerProvider.get());
  }

  public static AppModuleDagger_ProvideQuestionnaireService$mid_sdk_enrolment_releaseFactory create(
      AppModuleDagger module, Provider<IRouter> routerProvider) {
    return new AppModuleDagger_ProvideQuestionnaireService$mid_sdk_enrolment_releaseFactory(module, routerProvider);
  }

  public static IQuestionnaireService provideQuestionnaireService$mid_sdk_enrolment_release(
      AppModuleDagger module, IRouter router) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null from the provider method fails here and not later where the service is injected.
    return Preconditions.checkNotNullFromProvides(module.provideQuestionnaireService$mid_sdk_enrolment_release(router));
  }
}
