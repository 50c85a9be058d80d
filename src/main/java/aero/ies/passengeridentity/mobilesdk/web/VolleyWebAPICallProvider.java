/*
 * Sends five identity-service calls as asynchronous Volley requests and reports each outcome
 * through an IVolleyWebCallListener. Every public method follows the same path. It calls the
 * listener's onComplete first, then builds a request whose URL comes from AppData: a form-encoded
 * token request, a JSON authorization request or a multipart upload. It tags the request, sets a
 * retry policy and adds it to the queue held by the VolleyRequestQueueProvider singleton, creating
 * that queue on first use. The reply is parsed by a Gson adapter and passed to onSuccess, while
 * transport errors, null parse results and exceptions while building go to onError.
 */
package aero.ies.passengeridentity.mobilesdk.web;

import aero.ies.passengeridentity.mobilesdk.gson.adapters.AnalyzeDocumentResponseJsonAdapter;
import aero.ies.passengeridentity.mobilesdk.gson.adapters.AuthRequestTokenJsonAdapter;
import aero.ies.passengeridentity.mobilesdk.gson.adapters.AuthResponseTokenJsonAdapter;
import aero.ies.passengeridentity.mobilesdk.gson.adapters.CheckDocumentAuthenticityRequestJsonAdapter;
import aero.ies.passengeridentity.mobilesdk.gson.adapters.CheckDocumentAuthenticityResponseJsonAdapter;
import aero.ies.passengeridentity.mobilesdk.gson.adapters.FaceVerificationResponseJsonAdapter;
import aero.ies.passengeridentity.mobilesdk.gson.adapters.IdentityServerResponseJsonAdapter;
import aero.ies.passengeridentity.mobilesdk.log.Logger;
import aero.ies.passengeridentity.mobilesdk.model.AnalyzeDocumentRequest;
import aero.ies.passengeridentity.mobilesdk.model.AnalyzeDocumentResponse;
import aero.ies.passengeridentity.mobilesdk.model.AppData;
import aero.ies.passengeridentity.mobilesdk.model.AuthRequestToken;
import aero.ies.passengeridentity.mobilesdk.model.AuthResponseToken;
import aero.ies.passengeridentity.mobilesdk.model.CheckDocumentAuthenticityRequest;
import aero.ies.passengeridentity.mobilesdk.model.CheckDocumentAuthenticityResponse;
import aero.ies.passengeridentity.mobilesdk.model.FaceVerificationResponse;
import aero.ies.passengeridentity.mobilesdk.model.IdentityServerResponse;
import aero.ies.passengeridentity.mobilesdk.model.RequestScannedImage;
import aero.ies.passengeridentity.mobilesdk.util.DeviceDetailsUtil;
import aero.ies.passengeridentity.mobilesdk.web.interfaces.IVolleyWebCallListener;

import android.content.Context;
import android.net.Uri;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * This class exposes static methods for all available APIs
 */
public class VolleyWebAPICallProvider {

    /**
     * Authenticate api credentials, acquire and return a token from IdentityServer
     *
     * @param applicationContext Application context
     * @param referenceTag       request tag
     * @param apiKey             api key
     * @param apiSecret          api secret
     * @param listener           the listener to handle the result set
     */
    public static synchronized void authenticateApiCredentials(
            Context applicationContext,
            final String referenceTag,
            final String apiKey,
            final String apiSecret,
            final IVolleyWebCallListener<IdentityServerResponse> listener) {

        // Everything from logging to queueing sits in this try, so a failure before the request is
        // queued, such as a null applicationContext, reaches listener.onError instead of
        // propagating to the caller; the network result arrives later through the Volley callbacks
        // below.
        try {
            Logger.info("Authenticating API credentials.", String.format("apiKey: %s", apiKey));
            // onComplete is signalled before the request is even built, so a caller always
            // receives it first and only afterwards onSuccess or onError.
            listener.onComplete();
            // Uri.Builder percent-encodes each key and value, giving pairs joined by '&' such as
            // grant_type=client_credentials&client_id=...&scope=mobilesdk_api, which become the
            // form body once the query marker is stripped below.
            Uri.Builder builder = Uri.parse("").buildUpon()
                    .appendQueryParameter("grant_type", "client_credentials")
                    .appendQueryParameter("client_id", apiKey)
                    .appendQueryParameter("client_secret", apiSecret)
                    .appendQueryParameter("scope", "mobilesdk_api");
            // replaceFirst takes a regex, so '?' is written as the character class [?]; removing
            // only the first occurrence is enough because the builder escapes any '?' inside a
            // value as %3F.
            final String formBody = builder.build().toString().replaceFirst("[?]", "");

            // StringRequest hands the decoded response text to onResponse; the anonymous subclass
            // below overrides the content type, the body and the response decoding.
            StringRequest postRequest = new StringRequest(
                    Request.Method.POST,
                    AppData.getTokenUrl(),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {

                                IdentityServerResponse identityServerResponse =
                                        IdentityServerResponseJsonAdapter.fromJson(response);
                                if (identityServerResponse != null) {
                                    Calendar receivedAt = Calendar.getInstance();
                                    // receivedAt is given the moment the token should be treated
                                    // as expired, which is now plus expiresIn minus a 120-second
                                    // margin; with expiresIn 3600 the stored time is 3480 seconds
                                    // from now, and an expiresIn below 120 gives a time already in
                                    // the past.
                                    int expireAfterSeconds = identityServerResponse.expiresIn - 120;
                                    receivedAt.add(Calendar.SECOND, expireAfterSeconds);
                                    identityServerResponse.receivedAt = receivedAt;

                                    Logger.success("Authentication successful.", String.format("apiKey: %s", apiKey));
                                    // An exception thrown by the listener's own onSuccess is also
                                    // caught below and reported through onError.
                                    listener.onSuccess(identityServerResponse);
                                } else {
                                    // Thrown inside the try so the catch below logs it and calls
                                    // onError, the same path an adapter exception takes.
                                    throw new Exception("IdentityServerResponse is null. Couldn't be parsed from JSON response.");
                                }
                            } catch (Exception ex) {
                                Logger.error("Error authenticating API credentials!", String.format("apiKey: %s", apiKey), ex);
                                listener.onError(ex);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Logger.error("Error authenticating API credentials!", String.format("apiKey: %s", apiKey), error);
                            // Volley delivers here the HTTP error statuses, timeouts left after
                            // the retry, and the ParseError produced by parseNetworkResponse.
                            listener.onError(error);
                        }
                    }
            ) {

                @Override
                public String getBodyContentType() {
                    // Replaces StringRequest's default content type so the server reads the body
                    // as URL-encoded form fields.
                    return "application/x-www-form-urlencoded";
                }

                @Override
                public byte[] getBody() {
                    // UTF-8 is sufficient because the builder has already reduced the body to
                    // ASCII characters and percent-escapes.
                    return formBody.getBytes(StandardCharsets.UTF_8);
                }

                @Override
                public Response<String> parseNetworkResponse(NetworkResponse response) {
                    if (response == null) {
                        return null;
                    }

                    // If decoding fails, the cause is delivered as a ParseError to the error
                    // listener.
                    String result = "";
                    try {
                        // parseCharset takes the charset from the Content-Type header and falls
                        // back to Volley's default when the header names none, so a reply without
                        // a charset parameter is decoded with that default.
                        result = new String(
                                response.data,
                                HttpHeaderParser.parseCharset(response.headers));
                    } catch (Exception e) {
                        // report the decoding error
                        return Response.error(new ParseError(e));
                    }

                    // parseCacheHeaders builds the cache entry from the response headers; Volley
                    // then passes the decoded text to onResponse above on the main thread.
                    return Response.success(
                            result,
                            HttpHeaderParser.parseCacheHeaders(response));
                }
            };

            // The tag lets a caller cancel this request through the queue's cancelAll(tag).
            postRequest.setTag(referenceTag);
            // 10000 ms first timeout and one retry; DefaultRetryPolicy adds the current timeout
            // times the multiplier on each retry, so with 1.0 the retry waits 20000 ms, and the
            // POST can be sent twice.
            postRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
            VolleyRequestQueueProvider provider = VolleyRequestQueueProvider.getInstance();
            Context appContext = applicationContext.getApplicationContext();
            // The queue is created once from the application context, which outlives any activity,
            // and is reused by later calls; because these methods are static synchronized, two of
            // them cannot both see null here and create separate queues.
            if (provider.requestQueue == null) {
                provider.requestQueue = Volley.newRequestQueue(appContext.getApplicationContext());
            }
            // add only enqueues the request; the method returns at once and the result comes back
            // through the listeners.
            provider.requestQueue.add(postRequest);
        } catch (Exception ex) {
            Logger.error("Error authenticating API credentials!", String.format("apiKey: %s", apiKey), ex);
            listener.onError(ex);
        }
    }

    /**
     * @param applicationContext Application context
     * @param tag                request tag
     * @param requestToken       authorization request token
     * @param listener           the listener to handle the result set
     */
    public static synchronized void authorize(
            Context applicationContext,
            final String tag,
            final AuthRequestToken requestToken,
            final IVolleyWebCallListener<AuthResponseToken> listener) {

        // Same structure as the credential call: setup failures are caught below and sent to
        // onError, and network results come through the Volley listeners.
        try {
            Logger.info("Authorizing API credentials.", null);
            listener.onComplete();
            // The request model is serialized by the Gson adapter and re-parsed because
            // JsonObjectRequest takes its body as a JSONObject; malformed JSON throws here and
            // goes to the catch below.
            JSONObject jsonBody = new JSONObject(AuthRequestTokenJsonAdapter.toJson(requestToken));
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    AppData.getBaseUrl() + "/Authorize",
                    jsonBody,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Volley has already parsed the body into a JSONObject; it is
                                // turned back into text because the adapter reads a JSON string.
                                AuthResponseToken responseToken = AuthResponseTokenJsonAdapter.fromJson(response.toString());
                                if (responseToken != null) {
                                    Logger.success("Authorization successful.", null);
                                    listener.onSuccess(responseToken);
                                } else {
                                    throw new Exception("AuthResponseToken is null. Couldn't be parsed from JSON response.");
                                }
                            } catch (Exception ex) {
                                Logger.error("Error Authorizing API credentials!", null, ex);
                                listener.onError(ex);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Logger.error("Error Authorizing API credentials!", null, error);
                            listener.onError(error);
                        }
                    }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Headers for this call come entirely from HttpHeadersProvider; the token
                    // request above does not override getHeaders and so does not send them.
                    return HttpHeadersProvider.getHeaders();
                }
            };

            jsonObjectRequest.setTag(tag);
            // Same 10000 ms first timeout and single retry as the token request.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
            VolleyRequestQueueProvider provider = VolleyRequestQueueProvider.getInstance();
            Context appContext = applicationContext.getApplicationContext();
            if (provider.requestQueue == null) {
                provider.requestQueue = Volley.newRequestQueue(appContext.getApplicationContext());
            }
            provider.requestQueue.add(jsonObjectRequest);
        } catch (Exception ex) {
            Logger.error("Error Authorizing API credentials!", null, ex);
            listener.onError(ex);
        }
    }

    /**
     * @param applicationContext Application context
     * @param tag                request tag
     * @param documentRequest    document request
     * @param listener           listener to handle the result set
     */
    public static synchronized void analyzeDocument(
            Context applicationContext,
            final String tag,
            final AnalyzeDocumentRequest documentRequest,
            final IVolleyWebCallListener<AnalyzeDocumentResponse> listener) {

        // Uploads all scanned pages of a document in one multipart request: text fields from
        // getParams, image parts from getDataPartArrays and headers from HttpHeadersProvider.
        try {
            Logger.info("Analyzing document.", null);
            listener.onComplete();
            VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(
                    AppData.getBaseUrl() + "/AnalyzeMultipageDocument",
                    new Response.Listener<NetworkResponse>() {
                        @Override
                        public void onResponse(NetworkResponse response) {
                            try {
                                // new String without a charset decodes the reply with the platform
                                // default, which is UTF-8 on Android.
                                String resultData = new String(response.data);
                                AnalyzeDocumentResponse analyzeDocumentResponse = AnalyzeDocumentResponseJsonAdapter.fromJson(resultData);
                                if (analyzeDocumentResponse != null) {
                                    Logger.info("Document analysis completed.", String.format("PassengerReference: %s", documentRequest.passengerReference));
                                    listener.onSuccess(analyzeDocumentResponse);
                                } else {
                                    throw new Exception("AnalyzeDocumentResponse is null. Couldn't be parsed from JSON response.");
                                }
                            } catch (Exception ex) {
                                Logger.error("Error Analyzing Document!", null, ex);
                                listener.onError(ex);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Logger.error("Error Analyzing Document!", String.format("PassengerReference: %s", documentRequest.passengerReference), error);
                            listener.onError(error);
                        }
                    }) {
                @Override
                public Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("passengerReference", documentRequest.passengerReference);
                    params.put("deviceId", documentRequest.deviceId);
                    return params;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return HttpHeadersProvider.getHeaders();
                }

                @Override
                protected Map<String, List<DataPart>> getDataPartArrays() throws AuthFailureError {
                    // getDataPartArrays maps one field name to a list of parts, which lets every
                    // page travel under a single key; the other two uploads use getDataParts with
                    // one part per key.
                    Map<String, List<DataPart>> params = new HashMap<>();

                    List<DataPart> dataParts = new ArrayList<>();
                    // i numbers the parts in list order, so three images become image_0.jpg,
                    // image_1.jpg and image_2.jpg; Locale.ENGLISH keeps the digits ASCII whatever
                    // the device locale.
                    int i = 0;
                    for (RequestScannedImage image : documentRequest.images) {
                        dataParts.add(new DataPart(
                                String.format(Locale.ENGLISH, "image_%d.jpg", i),
                                image.getImageData()));
                        i++;
                    }

                    // All images go under the key scannedImages; an empty images list still adds
                    // the key, mapped to an empty list of parts.
                    params.put("scannedImages", dataParts);
                    return params;
                }
            };


            multipartRequest.setTag(tag);
            // Document uploads get a 15000 ms first timeout, which becomes 30000 ms for the single
            // retry.
            multipartRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));
            VolleyRequestQueueProvider provider = VolleyRequestQueueProvider.getInstance();
            Context appContext = applicationContext.getApplicationContext();
            if (provider.requestQueue == null) {
                provider.requestQueue = Volley.newRequestQueue(appContext.getApplicationContext());
            }
            provider.requestQueue.add(multipartRequest);
        } catch (Exception ex) {
            Logger.error("Error Analyzing Document!", String.format("PassengerReference: %s", documentRequest.passengerReference), ex);
            listener.onError(ex);
        }

    }


    /**
     * @param applicationContext       Application context
     * @param tag                      request tag
     * @param portraitImage            portrait image buffer
     * @param faceIDOptimizedVideo     video buffer
     * @param passengerReference       passenger reference
     * @param faceVerificationListener listener to handle the result set
     */
    public static synchronized void verifyIdentity(
            Context applicationContext,
            final String tag,
            final byte[] portraitImage,
            final byte[] faceIDOptimizedVideo,
            final String passengerReference,
            final IVolleyWebCallListener<FaceVerificationResponse> faceVerificationListener) {

        // Uploads a portrait image and a video to /VerifyFace and reports the parsed
        // face-verification result.
        try {
            Logger.info("Verifying identity.", String.format("PassengerReference: %s", passengerReference));
            // onComplete fires before the null checks, so a caller passing a null buffer sees
            // onComplete followed by onError.
            faceVerificationListener.onComplete();

            // Exceptions thrown here go to the catch at the end of the method, which logs and
            // calls onError; nothing is queued in that case.
            if (portraitImage == null) {
                throw new Exception("Portrait image cannot be null!");
            }

            if (faceIDOptimizedVideo == null) {
                throw new Exception("Video cannot be null!");
            }

            VolleyMultipartRequest faceVerificationRequest = new VolleyMultipartRequest(
                    AppData.getBaseUrl() + "/VerifyFace",
                    new Response.Listener<NetworkResponse>() {
                        @Override
                        public void onResponse(NetworkResponse response) {
                            try {
                                String resultData = new String(response.data);
                                FaceVerificationResponse faceVerificationResponse = FaceVerificationResponseJsonAdapter.fromJson(resultData);
                                if (faceVerificationResponse != null) {
                                    Logger.info("Identity verification completed.", String.format("PassengerReference: %s", passengerReference));
                                    faceVerificationListener.onSuccess(faceVerificationResponse);
                                } else {
                                    throw new Exception("FaceVerificationResponse is null. Couldn't be parsed from JSON response.");
                                }
                            } catch (Exception ex) {
                                Logger.error("Error verifying identity!", String.format("PassengerReference: %s", passengerReference), ex);
                                faceVerificationListener.onError(ex);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Logger.error("Error verifying identity!", String.format("PassengerReference: %s", passengerReference), error);
                            faceVerificationListener.onError(error);
                        }
                    }) {

                @Override
                public Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("passengerReference", passengerReference);
                    // Unlike the other two uploads, deviceId is read from DeviceDetailsUtil rather
                    // than from a request object.
                    params.put("deviceId", DeviceDetailsUtil.getDeviceId());
                    return params;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return HttpHeadersProvider.getHeaders();
                }

                @Override
                protected Map<String, DataPart> getDataParts() {
                    Map<String, DataPart> params = new HashMap<>();


                    // Both buffers were checked for null above, so both parts are always present,
                    // under the field names portraitImage and video.
                    params.put("portraitImage", new DataPart("portrait.jpg", portraitImage));
                    params.put("video", new DataPart("video.mp4", faceIDOptimizedVideo));

                    return params;
                }
            };

            faceVerificationRequest.setTag(tag);
            // Face verification waits 20000 ms on the first attempt and 40000 ms on the one retry,
            // the same as the document authenticity check.
            faceVerificationRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
            VolleyRequestQueueProvider provider = VolleyRequestQueueProvider.getInstance();
            Context appContext = applicationContext.getApplicationContext();
            if (provider.requestQueue == null) {
                provider.requestQueue = Volley.newRequestQueue(appContext.getApplicationContext());
            }
            provider.requestQueue.add(faceVerificationRequest);
        } catch (Exception ex) {
            Logger.error("Error verifying identity!", String.format("PassengerReference: %s", passengerReference), ex);
            faceVerificationListener.onError(ex);
        }

    }

    /**
     * @param applicationContext                Application context
     * @param tag                               request tag
     * @param docAuthenticityRequest            document request
     * @param checkDocumentAuthenticityListener listener to handle the result set
     */
    public static synchronized void checkDocumentAuthenticity(
            Context applicationContext,
            final String tag,
            final CheckDocumentAuthenticityRequest docAuthenticityRequest,
            final IVolleyWebCallListener<CheckDocumentAuthenticityResponse> checkDocumentAuthenticityListener) {

        // Sends a document's extracted data and any available portrait images to
        // /CheckDocumentAuthenticity, using the same listener, logging and queueing path as the
        // other uploads.
        try {
            Logger.info("Checking document authenticity.", String.format("PassengerReference: %s", docAuthenticityRequest.passengerReference));
            checkDocumentAuthenticityListener.onComplete();
            VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(
                    AppData.getBaseUrl() + "/CheckDocumentAuthenticity",
                    new Response.Listener<NetworkResponse>() {
                        @Override
                        public void onResponse(NetworkResponse response) {

                            try {
                                String resultData = new String(response.data);
                                CheckDocumentAuthenticityResponse checkDocResponse =
                                        CheckDocumentAuthenticityResponseJsonAdapter.fromJson(resultData);
                                if (checkDocResponse != null) {
                                    Logger.success("Authenticating document completed.", String.format("PassengerReference: %s", docAuthenticityRequest.passengerReference));
                                    checkDocumentAuthenticityListener.onSuccess(checkDocResponse);
                                } else {
                                    throw new Exception("CheckDocumentAuthenticityResponse is null. Couldn't be parsed from JSON response.");
                                }
                            } catch (Exception ex) {
                                Logger.error("Error checking document authenticity!", String.format("PassengerReference: %s", docAuthenticityRequest.passengerReference), ex);
                                checkDocumentAuthenticityListener.onError(ex);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Logger.error("Error checking document authenticity!", String.format("PassengerReference: %s", docAuthenticityRequest.passengerReference), error);
                            checkDocumentAuthenticityListener.onError(error);
                        }
                    }) {
                @Override
                public Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("passengerReference", docAuthenticityRequest.passengerReference);
                    params.put("deviceId", docAuthenticityRequest.deviceId);
                    // The whole request model is also serialized to JSON and sent as the
                    // documentData text field, alongside the separate passengerReference and
                    // deviceId fields.
                    params.put("documentData", CheckDocumentAuthenticityRequestJsonAdapter.toJson(docAuthenticityRequest));
                    return params;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return HttpHeadersProvider.getHeaders();
                }

                @Override
                protected Map<String, DataPart> getDataParts() {
                    // Each portrait is added only when both the image object and its bytes are
                    // non-null; when neither qualifies, the map stays empty and the request
                    // carries only the text fields.
                    Map<String, DataPart> params = new HashMap<>();

                    // Make sure we include ocrPortraitImage in request if it exists
                    if (docAuthenticityRequest.ocrPortraitImage != null && docAuthenticityRequest.ocrPortraitImage.getImageData() != null) {
                        params.put("ocrPortraitImage", new DataPart("OCRPortrait.jpg", docAuthenticityRequest.ocrPortraitImage.getImageData()));
                    }

                    // Make sure we include rfidPortraitImage in request if it exists
                    if (docAuthenticityRequest.rfidPortraitImage != null && docAuthenticityRequest.rfidPortraitImage.getImageData() != null) {
                        params.put("rfidPortraitImage", new DataPart("RFIDPortrait.jpg", docAuthenticityRequest.rfidPortraitImage.getImageData()));
                    }
                    return params;
                }
            };

            multipartRequest.setTag(tag);
            // 20000 ms first timeout, growing to 40000 ms for the single retry.
            multipartRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
            VolleyRequestQueueProvider provider = VolleyRequestQueueProvider.getInstance();
            Context appContext = applicationContext.getApplicationContext();
            if (provider.requestQueue == null) {
                provider.requestQueue = Volley.newRequestQueue(appContext.getApplicationContext());
            }
            // As in the other methods, the request joins the shared queue and the result comes
            // back later through the listeners above.
            provider.requestQueue.add(multipartRequest);
        } catch (Exception ex) {
            Logger.error("Error Analyzing Document!", String.format("PassengerReference: %s", docAuthenticityRequest.passengerReference), ex);
            checkDocumentAuthenticityListener.onError(ex);
        }

    }
}
