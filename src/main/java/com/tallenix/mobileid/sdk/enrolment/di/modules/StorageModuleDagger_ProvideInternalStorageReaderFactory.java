/*
 * Static-only helper that obtains the IInternalStorageReader from the module for a given Android
 * Context.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import android.content.Context;

import com.tallenix.mobileid.sdk.enrolment.common.storage.IInternalStorageReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class StorageModuleDagger_ProvideInternalStorageReaderFactory implements Factory<IInternalStorageReader> {
  public static IInternalStorageReader provideInternalStorageReader(StorageModuleDagger module, Context context) {
    // The caller must supply the Context directly, since this abstract class holds no provider. A
    // null reader raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideInternalStorageReader(context));
  }
}
