/*
 * Static-only helper that builds the ISubjectBuilder from the EnrolmentConfig through the module.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig;
import com.tallenix.mobileid.sdk.enrolment.data.subject.subjectBuilder.ISubjectBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SubjectModuleDagger_ProvideSubjectBuilderFactory implements Factory<ISubjectBuilder> {
  public static ISubjectBuilder provideSubjectBuilder(SubjectModuleDagger module, EnrolmentConfig config) {
    // The config is passed straight through, and a null builder from the module raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSubjectBuilder(config));
  }
}
