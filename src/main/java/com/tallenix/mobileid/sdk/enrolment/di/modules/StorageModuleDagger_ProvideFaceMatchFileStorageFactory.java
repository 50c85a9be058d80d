/*
 * Offers only a static helper that asks the module for the face-match image file storage and
 * rejects a null result.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.enrolment.data.storage.image.IImageFileStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class StorageModuleDagger_ProvideFaceMatchFileStorageFactory implements Factory<IImageFileStorage> {
  public static IImageFileStorage provideFaceMatchFileStorage(StorageModuleDagger module) {
    // The module method takes no arguments, and this abstract class cannot be instantiated
    // directly.
    return Preconditions.checkNotNullFromProvides(module.provideFaceMatchFileStorage());
  }
}
