/*
 * Supplies the IFileManager through the module's provideFileManager, reachable via the instance
 * get() or the static helper. No other dependencies are needed.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.enrolment.data.storage.IFileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageModuleDagger_ProvideFileManagerFactory implements Factory<IFileManager> {
  public final StorageModuleDagger module;

  public StorageModuleDagger_ProvideFileManagerFactory(StorageModuleDagger module) {
    this.module = module;
  }

  @Override
  public IFileManager get() {
    return provideFileManager(module);
  }

  public static StorageModuleDagger_ProvideFileManagerFactory create(StorageModuleDagger module) {
    return new StorageModuleDagger_ProvideFileManagerFactory(module);
  }

  public static IFileManager provideFileManager(StorageModuleDagger module) {
    // Every call asks the module again, and a null file manager raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideFileManager());
  }
}
