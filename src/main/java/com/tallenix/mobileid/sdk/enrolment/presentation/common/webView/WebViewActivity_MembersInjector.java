package com.tallenix.mobileid.sdk.enrolment.presentation.common.webView;

import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter;

/**
 * Sets the injected dependencies on a WebViewActivity that already exists, as the component's inject
 * method does; until then they stay unset.
 */
public abstract class WebViewActivity_MembersInjector {
  public static void injectRouter(WebViewActivity instance, IRouter router) {
    instance.router = router;
  }
}
