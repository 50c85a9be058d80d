/*
 * Static-only helper that obtains the ISubjectFeature from the module, given an IRouter.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.enrolment.data.subject.ISubjectFeature;
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SubjectModuleDagger_ProvideSubjectFeatureFactory implements Factory<ISubjectFeature> {
  public static ISubjectFeature provideSubjectFeature(SubjectModuleDagger module, IRouter router) {
    // IRouter is the type RouterModuleDagger_ProviderRouterFactory supplies. A null feature raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSubjectFeature(router));
  }
}
