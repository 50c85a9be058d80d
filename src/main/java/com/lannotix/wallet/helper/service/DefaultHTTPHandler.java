/*
 * Performs one HTTP request over a Firebase Performance instrumented HttpURLConnection and returns
 * the body as text, or null. performHTTPRequest sends data as a text/plain POST when doOutput is
 * true and as a GET otherwise. It adds inherited cookies and one-shot extra headers, and records
 * exceptions through the inherited setHttpRequestError rather than throwing them. An EOF failure
 * is retried recursively up to MAXIMUM_RETRIES_HTTP_CONNECTION times, counted in retryCounter,
 * which only resetVariables sets back to zero. The live connection is kept in a field so
 * performDisconnectHTTP can close it from another thread.
 */
package com.lannotix.wallet.helper.service;

import androidx.annotation.Keep;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.apache.http.conn.ConnectTimeoutException;

@Keep
class DefaultHTTPHandler extends HTTPHandler {
    private static final String LOG_TAG = "HTTPHandler";
    /**
     * 60000 ms, or 60 seconds, applied separately as the connect timeout and the read timeout of
     * every attempt.
     */
    private final int timeoutInMiliSeconds = 60000;
    private long serverIOTimer;
    /**
     * Holds the connection of the attempt in progress so performDisconnectHTTP can reach it; set
     * to null after every attempt.
     */
    private HttpURLConnection httpURLConnection = null;
    private StringBuilder stringBuilder = null;
    private boolean isRecoverFromNoCookie = false;
    private int retryCounter = 0;
    private static final int MAXIMUM_RETRIES_HTTP_CONNECTION = 2;

    public DefaultHTTPHandler() {
        super();
    }

    /**
     * Captured once when the class loads, so later changes to the default verifier do not affect
     * it.
     */
    private static final HostnameVerifier PLATFORM_HOSTNAME_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * Delegates every check to the captured platform verifier, so it accepts the same hostnames
     * that verifier accepts.
     */
    static final HostnameVerifier DO_NOT_VERIFY_CERTIFICATE = new HostnameVerifier() {
        public boolean verify(String hostname, SSLSession session) {
            return PLATFORM_HOSTNAME_VERIFIER.verify(hostname, session);
        }

    };

    /**
     * Starts a thread that disconnects and forgets the current connection and returns at once; if
     * no attempt is in progress the thread does nothing.
     */
    public void performDisconnectHTTP() {
        Thread _thread = new Thread() {
            public void run() {
                HttpURLConnection connection = getHttpURLConnection(DefaultHTTPHandler.this);
                if (connection != null) {
                    connection.disconnect();
                    clearHttpURLConnection(DefaultHTTPHandler.this);
                }
            }
        };
        _thread.start();
    }

    public String performHTTPRequest(String url, String data, boolean doOutput) {
        String location = null;
        boolean isNeedRetry = false;
        try {
            URL u = new URL(url);
            if ((u.getProtocol().toLowerCase()).equals("https")) {
                HttpsURLConnection con = (HttpsURLConnection)FirebasePerfUrlConnection.instrument(u.openConnection());
                httpURLConnection = con;
            } else {
                httpURLConnection = (HttpURLConnection)FirebasePerfUrlConnection.instrument(u.openConnection());
            }
            httpURLConnection.setDoOutput(doOutput);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setUseCaches(false);
            int timeout = timeoutInMiliSeconds;
            httpURLConnection.setConnectTimeout(timeout);
            httpURLConnection.setReadTimeout(timeout);
            // Content-Length is the byte count of data under the default charset, the same bytes
            // later written, so a two-byte character counts as two; GET requests stream zero
            // bytes.
            httpURLConnection.setFixedLengthStreamingMode(doOutput ? data.getBytes().length : 0);
            if (doOutput) {
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setRequestProperty("Content-Type", "text/plain");
                httpURLConnection.setRequestProperty("Content-Length", String.format("%d", data.getBytes().length));
            } else {
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                httpURLConnection.setRequestProperty("Content-Length", "0");
            }
            httpURLConnection.setRequestProperty("Cache-Control", "no-cache");
            httpURLConnection.setRequestProperty("Pragma", "no-cache");
            String cookie = getAllCookies();
            httpURLConnection.setRequestProperty("Cookie", cookie);
            httpURLConnection.setRequestProperty("Connection", "close");
            // Additional HTTP header if specified:
            if (hashMapHttpHeader != null && hashMapHttpHeader.size() > 0) {
                for (String key : hashMapHttpHeader.keySet()) {
                    if (key != null && !key.isEmpty()) {
                        httpURLConnection.setRequestProperty(key,
                                hashMapHttpHeader.get(key));
                    }
                }
            }
            httpURLConnection.connect();
            OutputStream os = null;
            // The body is written only after connect, and the stream is closed before the response
            // code is read.
            if (doOutput) {
                os = new BufferedOutputStream(
                        httpURLConnection.getOutputStream());
                os.write(data.getBytes());
                os.flush();
                os.close();
            }
            BufferedReader in = null;
            // The status code is stored in the inherited httpStatusCode for callers; a 200 reply
            // is read from the input stream and any other status from the error stream, whose body
            // is still returned.
            if ((httpStatusCode = httpURLConnection.getResponseCode()) == HttpURLConnection.HTTP_OK) {
                if (httpURLConnection.getInputStream() != null) {
                    in = new BufferedReader(new InputStreamReader(
                            httpURLConnection.getInputStream()));
                } else {
                    in = null;
                }
            } else {
                if (httpURLConnection.getErrorStream() != null) {
                    in = new BufferedReader(new InputStreamReader(
                            httpURLConnection.getErrorStream()));
                } else {
                    in = null;
                }
            }
            if (in != null) {
                stringBuilder = new StringBuilder();
                String response = in.readLine();
                while (response != null) {
                    // readLine drops line terminators and each line gets a newline back, so a body
                    // "a\r\nb" comes out as "a\nb\n".
                    stringBuilder.append(response).append("\n");
                    response = in.readLine();
                }
                in.close();
                in = null;
                location = stringBuilder.toString();
            }
        } catch (MalformedURLException e) {
            // These three are IOException subclasses caught ahead of the general branch and
            // recorded with code 0.
            this.setHttpRequestError(e.getClass().getName(),
                    e.getLocalizedMessage(), 0);
        } catch (UnknownHostException e) {
            this.setHttpRequestError(e.getClass().getName(),
                    e.getLocalizedMessage(), 0);
        } catch (UnsupportedEncodingException e) {
            this.setHttpRequestError(e.getClass().getName(),
                    e.getLocalizedMessage(), 0);
        } catch (SocketTimeoutException e) {
            this.setHttpRequestError(e.getClass().getName(),
                    e.getLocalizedMessage(), -1001);
        } catch (ConnectTimeoutException e) {
            this.setHttpRequestError(e.getClass().getName(),
                    e.getLocalizedMessage(), -1001);
        } catch (IOException e) {
            // The test runs on e.toString(), which includes the class name, so an EOFException
            // matches the second test by name; refused connections get a fixed message and code
            // -1004.
            if (e.toString().toLowerCase().contains(new String("ECONNREFUSED").toLowerCase())) {
                this.setHttpRequestError("IOException", "Could not connect to the server", -1004);
            } else if (e.toString().toLowerCase().contains(new String("EOFException").toLowerCase())) {
                // Nothing is recorded when a retry is scheduled. Example: with retryCounter at 0,
                // a first EOF retries at 1, a second retries at 2, and a third records code -1005.
                if (retryCounter < MAXIMUM_RETRIES_HTTP_CONNECTION) {
                    isNeedRetry = true;
                } else {
                    this.setHttpRequestError("EOFException", "Connection Error", -1005);
                }

            } else {
                this.setHttpRequestError(e.getClass().getName(),
                        e.getLocalizedMessage(), -1004);
            }
        } catch (Exception e) {
            this.setHttpRequestError(e.getClass().getName(),
                    e.getLocalizedMessage(), -1004);
        }
        if (httpURLConnection != null)
            httpURLConnection.disconnect();
        httpURLConnection = null;

        if (isNeedRetry) {
            retryCounter = retryCounter + 1;
            // The retry keeps the same extra headers because they are cleared only after it
            // returns; headers therefore last for one request, retries included, and must be set
            // again for the next.
            location = performHTTPRequest(url, data, doOutput);
        }
        if (hashMapHttpHeader != null && hashMapHttpHeader.size() > 0) {
            hashMapHttpHeader.clear();
        }
        // Null when no body stream was read or an exception ended the last attempt; otherwise the
        // body text, even for a non-200 status.
        return location;
    }

    public static HttpURLConnection getHttpURLConnection(DefaultHTTPHandler dhttp) {
        return dhttp.httpURLConnection;
    }

    public static void clearHttpURLConnection(DefaultHTTPHandler dhttp) {
        dhttp.httpURLConnection = null;
    }

    @Override
    public void postResetVariables() {
        super.postResetVariables();
    }

    @Override
    public void resetVariables() {
        super.resetVariables();

        // Without this reset, a handler that has used both retries stops retrying EOF failures on
        // later requests.
        retryCounter = 0;
    }
}
