/*
 * Holds a Volley request and offers empty success and error hooks that subclasses override as
 * needed.
 */
package com.lannotix.util;

import com.android.volley.Request;
import com.android.volley.VolleyError;

public class RemoteCallListener<TRequest extends Request, TModel> {
    public TRequest request;

    public void onSuccess(TModel model, TRequest request){

    }
    public void onError(VolleyError e, TRequest request){

    }
}
