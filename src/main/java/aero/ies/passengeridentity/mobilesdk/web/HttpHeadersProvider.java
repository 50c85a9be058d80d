package aero.ies.passengeridentity.mobilesdk.web;

import aero.ies.passengeridentity.mobilesdk.model.AppData;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is responsible for retrieving any necessary HTTP header information required for web service calls
 */
class HttpHeadersProvider {

    /**
     * Gets the Http Headers for a specified API call
     * @return The Http Headers for a specified API call
     */
    static synchronized Map<String, String> getHeaders() {

        // create empty headers
        Map<String, String> headers = new HashMap<>();

        // add authorization header
        headers = addAuthorizationHeader(headers);

        // A fresh map is built on each call, so callers may modify it freely.
        return headers;
    }

    /*
     *  Private Methods
     */
    /**
     * Adds the Authorization header to a specific Map array.
     * @param headers The map to which the Authorization header must be added
     * @return The headers array with the Authorization header added
     */
    private static synchronized Map<String, String> addAuthorizationHeader(Map<String, String> headers) {

        // get stored access token
        String tokenFormat = String.format("%s %s", AppData.getTokenResponse().tokenType, AppData.getTokenResponse().accessToken);

        // add authorization header
        headers.put("Authorization", tokenFormat);

        return headers;
    }
}
