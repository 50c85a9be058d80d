/*
 * Holds one JavaScript interface call as a Runnable so it can run later: the operation code picks
 * which static invoke method gets the fragment and the string argument.
 */
package com.lannotix.core.ui.fregments;

public final class JsInterfaceTask implements Runnable {
    public final int operation;
    public final String argument;
    public final CoreWebViewFragment fragment;

    /**
     * This form sets operation 4, which falls to the default branch and opens the argument as a
     * URL in an external browser.
     */
    public JsInterfaceTask(CoreWebViewFragment fragment, String argument) {
        this.operation = 4;
        this.argument = argument;
        this.fragment = fragment;
    }

    public JsInterfaceTask(CoreWebViewFragment fragment, String argument, int operation) {
        this.operation = operation;
        this.fragment = fragment;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch(this.operation) {
        case 0:
            CoreWebViewFragment.WebViewJavascriptInterface.invokeShareBoardingPass(this.fragment, this.argument);
            return;
        case 1:
            CoreWebViewFragment.WebViewJavascriptInterface.invokePageTitle(this.fragment, this.argument);
            return;
        case 2:
            CoreWebViewFragment.WebViewJavascriptInterface.invokeShareBoardingPassFile(this.fragment, this.argument);
            return;
        case 3:
            CoreWebViewFragment.WebViewJavascriptInterface.invokePageSubTitle(this.fragment, this.argument);
            return;
        // Any code other than 0 to 3, negative ones included, treats the argument as a URL to open
        // outside the app.
        default:
            String url = this.argument;
            CoreWebViewFragment.WebViewJavascriptInterface.invokeOpenInExternalBrowser(this.fragment, url);
        }
    }
}
