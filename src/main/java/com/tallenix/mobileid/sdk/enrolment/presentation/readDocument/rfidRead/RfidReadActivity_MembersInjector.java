package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.rfidRead;

import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter;

/**
 * Sets the injected dependencies on a RfidReadActivity that already exists, as the component's inject
 * method does; until then they stay unset.
 */
public abstract class RfidReadActivity_MembersInjector {
  public static void injectRouter(RfidReadActivity instance, IRouter router) {
    instance.router = router;
  }

  public static void injectPresenter(RfidReadActivity instance, IRfidReadPresenter presenter) {
    instance.presenter = presenter;
  }
}
