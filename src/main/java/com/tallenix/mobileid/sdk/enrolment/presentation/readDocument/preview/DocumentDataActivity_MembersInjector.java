package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview;

import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter;

/**
 * Sets the injected dependencies on a DocumentDataActivity that already exists, as the component's inject
 * method does; until then they stay unset.
 */
public abstract class DocumentDataActivity_MembersInjector {
  public static void injectRouter(DocumentDataActivity instance, IRouter router) {
    instance.router = router;
  }

  public static void injectPresenter(DocumentDataActivity instance, IDocumentDataPresenter presenter) {
    instance.presenter = presenter;
  }
}
