/*
 * Runs a request object against a fresh response holder once the INTERNET permission is confirmed,
 * turning a request failure into a JSON error body. The GET and POST helpers only build the
 * request and pass it to performRequest.
 */
package com.ralnevio.common.http;

import android.Manifest;

import com.ralnevio.common.utils.ApplicationUtil;
import com.ralnevio.common.utils.PermissionUtil;

import java.util.Map;

public abstract class HttpRequestHelper {

    public interface HttpRequestListener {
        void execute(RequestResponseData responseData);
    }

    public static RequestResponseData performRequest(HttpRequestListener request) {
        // Without the permission the caller gets an empty response and the request never runs.
        if(!PermissionUtil.isPermissionGranted(ApplicationUtil.getApplicationContext(),
                Manifest.permission.INTERNET))
            return new RequestResponseData();

        RequestResponseData result = new RequestResponseData();
        try {
            request.execute(result);
            // Set only when execute returns normally; 0 marks success, while other exception types
            // propagate uncaught.
            result.command = 0;
        } catch (HttpRequestBuilder.HttpRequestException e) {
            // Replaces any partial buffer; a message "timeout" yields {"error": "timeout"} in the
            // platform charset, with command 1.
            result.buffer = String.format("{\"error\": \"%s\"}", e.getMessage()).getBytes();
            result.command = 1;
        }
        return result;
    }

    public static RequestResponseData executeGetHttpRequest(String url, Map<String, String> params) {
        HttpRequestListener request = new GetHttpRequest(url, params);
        return performRequest(request);
    }

    public static RequestResponseData executePostHttpRequest(String url, byte[] body, Map<String, String> params) {
        HttpRequestListener request = new PostHttpRequest(url, body, params);
        return performRequest(request);
    }
}
