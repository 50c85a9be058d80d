/*
 * Builds the face match component from a router, a file manager and an image file storage, passing
 * them to the face match module. The parameter named internalStorageReader carries the
 * IImageFileStorage, and a null return throws.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceMatch.IBiometricFaceMatch;
import com.tallenix.mobileid.sdk.enrolment.data.storage.IFileManager;
import com.tallenix.mobileid.sdk.enrolment.data.storage.image.IImageFileStorage;
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BiometricFaceMatchModuleDagger_ProvideBiometricFaceMatchFactory implements Factory<IBiometricFaceMatch> {
  public static IBiometricFaceMatch provideBiometricFaceMatch(
      BiometricFaceMatchModuleDagger module, IRouter router, IFileManager fileManager,
      IImageFileStorage internalStorageReader) {
    return Preconditions.checkNotNullFromProvides(module.provideBiometricFaceMatch(router, fileManager, internalStorageReader));
  }
}
