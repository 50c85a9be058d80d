package com.lannotix.util;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * Response handler of the legacy server's requests. CustomHttpClient tags it with the request's
 * action code; subclasses read the body in onSuccess and call super to log the outcome.
 */
public abstract class AcmeResponseHandler extends AsyncHttpResponseHandler {

    public final Context context;

    public AcmeResponseHandler(Context context) {
        this.context = context;
    }

    /** The action code the request was sent with. */
    public Object getRequestTag() {
        return getTag();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        LogHelper.log("ACME " + getRequestTag() + " Status Code = " + statusCode);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        LogHelper.log("ACME " + getRequestTag() + " Failed = " + statusCode + (error != null ? " " + error.getMessage() : ""));
    }
}
