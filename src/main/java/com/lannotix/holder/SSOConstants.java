/*
 * Strings for single sign-on calls: status and reason values, a JSON id key, the JSON media type
 * and HTTP header names. The fields are not final, so any code can reassign them.
 */
package com.lannotix.holder;

public class SSOConstants {
    public static String failedStatus = "failed";
    public static String successStatus = "success";
    public static String reasonNotRegistered = "reason_not_registered";
    public static String reasonNotVerified = "reason_not_verified";
    public static String idKey = "id";
    public static String originHeader = "Origin";
    public static String authorizationHeader = "Authorization";
    public static String jsonMediaType = "application/json";
    public static String contentTypeHeader = "Content-Type";
    public static String clientIdHeader = "X-Aa-Client-Id";
    public static String apiKeyName = "apiKey";
    public static String apiKeyHeader = "X-Api-Key";
}
