package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.mrzScan;

import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter;

/**
 * Sets the injected dependencies on a MrzScanActivity that already exists, as the component's inject
 * method does; until then they stay unset.
 */
public abstract class MrzScanActivity_MembersInjector {
  public static void injectRouter(MrzScanActivity instance, IRouter router) {
    instance.router = router;
  }

  public static void injectPresenter(MrzScanActivity instance, IMrzScanPresenter presenter) {
    instance.presenter = presenter;
  }
}
