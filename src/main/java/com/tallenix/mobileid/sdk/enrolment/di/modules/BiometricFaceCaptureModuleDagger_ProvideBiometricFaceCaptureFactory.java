/*
 * Supplies the biometric face capture component by resolving an IRouter and passing it to the face
 * capture module's provider method. get calls the static provide method, which any caller that
 * already holds a router can also call directly; create only wraps the constructor.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules;

import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceCapture.IBiometricFaceCapture;
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BiometricFaceCaptureModuleDagger_ProvideBiometricFaceCaptureFactory implements Factory<IBiometricFaceCapture> {
  public final BiometricFaceCaptureModuleDagger module;

  public final Provider<IRouter> routerProvider;

  public BiometricFaceCaptureModuleDagger_ProvideBiometricFaceCaptureFactory(
      BiometricFaceCaptureModuleDagger module, Provider<IRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public IBiometricFaceCapture get() {
    // The router is fetched on each get, so a new capture instance is built on every call unless
    // the graph caches what this factory returns.
    return provideBiometricFaceCapture(module, routerProvider.get());
  }

  public static BiometricFaceCaptureModuleDagger_ProvideBiometricFaceCaptureFactory create(
      BiometricFaceCaptureModuleDagger module, Provider<IRouter> routerProvider) {
    return new BiometricFaceCaptureModuleDagger_ProvideBiometricFaceCaptureFactory(module, routerProvider);
  }

  public static IBiometricFaceCapture provideBiometricFaceCapture(
      BiometricFaceCaptureModuleDagger module, IRouter router) {
    return Preconditions.checkNotNullFromProvides(module.provideBiometricFaceCapture(router));
  }
}
