package com.lannotix.core.helper

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.annotation.Keep
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import kotlin.text.Regex
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object ChuckerWebViewHelper {
    /**
     * Every setter below returns without effect while this is false, so enable(true) must come
     * before configuring.
     */
    private var enabled = true
    var activeWebView: WebView? = null
    var baseUrl: String? = null
    private var okHttpClient: OkHttpClient? = null

    private var interceptAllHosts: Boolean = false
    private var interceptAllFileExtension: Boolean = false
    private var interceptPreflight: Boolean = false
    private var handleRequestsWithPayload: Boolean = false
    private var payloadRecorder: PayloadRecorder? = null

    private var listener: Listener? = null

    /**
     * Built only when a request is replayed without a client set via setOkHttpClient.
     */
    private val defaultOkHttpClient by lazy { OkHttpClient() }

    private val hostRegexes = HashSet<Regex>()
    private val fileExtensions = HashSet<String>()

    /**
     * The only setter that runs while disabled.
     */
    fun enable(enable: Boolean): ChuckerWebViewHelper{
        this.enabled = enable
        return this
    }

    /**
     * Registers a new [PayloadRecorder] as the "recorder" javascript interface of the [WebView]
     *
     * @param webView Instance of the [WebView]
     */
    fun addJavascriptInterface(webView: WebView,) {
        if (!enabled) return
        // Each call makes a new recorder, so payloads recorded earlier are dropped.
        payloadRecorder = PayloadRecorder()
        webView.addJavascriptInterface(payloadRecorder!!, "recorder")
    }

    /**
     * Set the client attached to the [WebView]
     *
     * @param client The [OkHttpClient] to be attached
     * @return [ChuckerWebViewHelper] object
     */
    fun setOkHttpClient(client: OkHttpClient): ChuckerWebViewHelper {
        if (!enabled) return this
        this.okHttpClient = client
        return this
    }

    /**
     * Defaults to false. Sets the host to be used for interceptor
     *
     * @param intercept The boolean to identify whether intercept
     * all hosts or not
     * @return [ChuckerWebViewHelper] object
     */
    fun interceptAllHosts(intercept: Boolean): ChuckerWebViewHelper {
        if (!enabled) return this
        interceptAllHosts = intercept
        return this
    }

    /**
     * Defaults to false. Sets the fileExtension to be used for interceptor
     *
     * @param intercept The boolean to identify whether intercept
     * all file extensions or not
     * @return [ChuckerWebViewHelper] object
     */
    fun interceptAllFileExtension(intercept: Boolean): ChuckerWebViewHelper {
        if (!enabled) return this
        interceptAllFileExtension = intercept
        return this
    }



    /**
     * Defaults to false. Sets whether preflight (OPTIONS) requests are intercepted
     *
     * @param intercept The boolean to identify whether intercept
     * all Preflights or not
     * @return [ChuckerWebViewHelper] object
     */
    fun interceptPreflight(intercept: Boolean): ChuckerWebViewHelper {
        if (!enabled) return this
        interceptPreflight = intercept
        return this
    }


    /**
     * True only when the text parses as a JSON object or array; null and blank text give false.
     */
    fun String?.isJson(): Boolean {
        if (this == null || isBlank()) return false
        try {
            JSONObject(this)
        } catch (ex: JSONException) {
            try {
                JSONArray(this)
            }catch (ex: JSONException) {
                return false
            }
        }

        return true
    }

    /**
     * Each "*" becomes the optional group "(.*.)?", so "*.example.com" also accepts the bare host.
     * An invalid pattern is reported to the listener and a fixed fallback regex is returned
     * instead of throwing.
     */
    fun String.getHostRegex(): Regex {
        return try {
            var result = this
            if (contains("*"))
                result = replace("*", "(.*.)?")

            Regex(result)
        } catch (e: Exception) {
            listener?.onInvalidHostRegex(e)
            return Regex("FAILED_REGEX")
        }
    }

    /**
     * Add file extension associated to the baseUrl to be used for
     * interception of request
     *
     * @param extensions List of [String] objects that represents the file extensions
     * @return [ChuckerWebViewHelper] object
     */
    fun addInterceptFileExtension(extensions: Collection<String>): ChuckerWebViewHelper {
        if(!enabled) return this
        fileExtensions.addAll(extensions)
        return this
    }

    /**
     * Add hosts associated to the baseUrl to be used for
     * interception of request
     *
     * @param hosts List of [String] objects that represents the hosts
     * @return [ChuckerWebViewHelper] object
     */
    fun addInterceptHost(hosts: Collection<String>): ChuckerWebViewHelper {
        if(!enabled) return this
        hostRegexes.addAll(hosts.map { it.getHostRegex() })
        return this
    }

    /**
     * Defaults to false. set whether to intercept request with payloads or not
     *
     * @param handle Boolean to identify whether to handle request
     * with payload or not
     * @return [ChuckerWebViewHelper] object
     */
    fun handleRequestsWithPayload(handle: Boolean): ChuckerWebViewHelper {
        if(!enabled) return this
        handleRequestsWithPayload = handle
        return this
    }

    /**
     * Set the [Listener] for events
     *
     * @param listener Instance of the [Listener]
     * @return [ChuckerWebViewHelper] object
     */
    fun setListener(listener: Listener): ChuckerWebViewHelper {
        if (!enabled) return this
        this.listener = listener
        return this
    }

    /**
     * Remove the instance of [WebView]
     */
    fun destroy() {
        // Only drops the WebView reference; hosts, extensions, flags and listener stay set.
        activeWebView = null
    }

    /**
     * Injects javascript that reports XMLHttpRequest bodies to the
     * "recorder" javascript interface
     *
     * @param view The instance of the [WebView] emitting event
     * @param url String object of the url being intercepted
     * @param favicon Bitmap object of the favicon associated to it
     */
    fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?
    ) {
        if (!enabled) return
        if (handleRequestsWithPayload && enabled) {
            // Wraps open() to remember method and URL, then wraps send() to hand any non-empty
            // body to the recorder before sending.
            view?.evaluateJavascript(
                """
            XMLHttpRequest.prototype.origOpen = XMLHttpRequest.prototype.open;
            XMLHttpRequest.prototype.open = function(method, url, async, user, password) {
                // these will be the key to retrieve the payload
                this.recordedMethod = method;
                this.recordedUrl = url;
                this.origOpen(method, url, async, user, password);
            };
            XMLHttpRequest.prototype.origSend = XMLHttpRequest.prototype.send;
            XMLHttpRequest.prototype.send = function(body) {
                // interceptor is a Kotlin interface added in WebView
                if(body) recorder.recordPayload(this.recordedMethod, this.recordedUrl, body);
                this.origSend(body);
            };
            """.trimIndent(),
                null
            )
        }
    }

    /**
     * Replays matching requests through OkHttp and returns the result,
     * or null to let the [WebView] load the request itself
     */
    fun shouldInterceptRequest(
        webView: WebView,
        request: WebResourceRequest,
    ): WebResourceResponse? {
        if (!enabled) return null

        // Keeps the WebView of the latest request until destroy() clears it.
        activeWebView = webView

        // WebView calls shouldInterceptRequest off its UI thread, so work for the WebView is
        // posted to it here.
        webView.post { baseUrl = webView.url }

        // The key is the method plus the URL string, the same pair the injected script passes to
        // recordPayload.
        val payload = payloadRecorder?.getPayload(request.method, request.url.toString())
        val webResourceRequest = ChuckerWebResourceRequest(request, payload)

        if (!enabled) return null

        // OPTIONS requests pass only when interceptPreflight is on, and a recorded payload that is
        // not valid JSON sends the request back to the WebView.
        if ((webResourceRequest.payload == null || webResourceRequest.payload.isJson()) && (interceptPreflight || webResourceRequest.method != "OPTIONS")) {
            // Without handleRequestsWithPayload only GET and OPTIONS are replayed; every other
            // method is left to the WebView.
            if (handleRequestsWithPayload || webResourceRequest.method == "GET" || webResourceRequest.method == "OPTIONS") {
                // With handleRequestsWithPayload on, POST, PUT and PATCH also need a JSON payload;
                // other methods pass this check.
                if (!handleRequestsWithPayload || (webResourceRequest.method != "POST" && webResourceRequest.method != "PUT" && webResourceRequest.method != "PATCH") || webResourceRequest.payload?.isJson() == true) {
                    // matches() must cover the whole host, so a pattern for "example.com" does not
                    // match "api.example.com". A missing host is matched as an empty string.
                    if (interceptAllHosts || hostRegexes.isNotEmpty() && hostRegexes.any {
                            it.matches(
                                webResourceRequest.url.host
                                    ?: ""
                            )
                        }) {
                        // URLs with no last segment or no dot in it pass. Otherwise the part after
                        // the last dot is looked up, e.g. "main.js" gives "js".
                        if (webResourceRequest.url.lastPathSegment == null || interceptAllFileExtension || !webResourceRequest.url.lastPathSegment!!.contains(
                                "."
                            ) || fileExtensions.contains(
                                webResourceRequest.url.lastPathSegment!!.substringAfterLast(".")
                            )
                        ) {
                            val url = baseUrl?.let { Uri.parse(it) }
                            val baseUrlPath: String = url?.path ?: ""
                            val path: String = webResourceRequest.url.path ?: ""
                            // A request is skipped when its path equals the base URL path, is a
                            // prefix of it, or starts with it.
                            if (webResourceRequest.url.path != baseUrlPath && !baseUrlPath.startsWith(
                                    path
                                ) && !path.startsWith(
                                    baseUrlPath
                                ) && enabled
                            ) {
                                try {
                                    listener?.onHandleRequestViaOkHttp(webResourceRequest)
                                    // Header names and values are checked by OkHttp here; a
                                    // rejected header throws, and the catch below returns null
                                    // instead.
                                    val headers = Headers.Builder().also { builder ->
                                        for ((key, value) in webResourceRequest.requestHeaders) {
                                            builder.add(key, value)
                                        }
                                    }.build()
                                    // Falls back to the shared lazily built client when
                                    // setOkHttpClient was never called.
                                    FirebasePerfOkHttpClient.execute((okHttpClient
                                        ?: defaultOkHttpClient).newCall(
                                        Request.Builder()
                                            .url(webResourceRequest.url.toString())
                                            .headers(headers)
                                            .method(
                                                webResourceRequest.method,
                                                webResourceRequest.payload?.let {
                                                    it.toRequestBody(
                                                        (headers["Content-Type"] ?: "application/json; charset=utf-8").toMediaTypeOrNull()
                                                    )
                                                }
                                            )
                                            .build()
                                    )).let {
                                        val map = HashMap<String, String>()
                                        // Repeated header names collapse into one entry holding
                                        // the value OkHttp returns for that name.
                                        for (name in it.headers.names()) {
                                            map[name] = it.headers[name] ?: continue
                                        }
                                        // WebResourceResponse rejects an empty reason phrase, so
                                        // an empty message (as in HTTP/2) is replaced by the code,
                                        // e.g. "200".
                                        val reasonPhrase =
                                            if (it.message.isNotBlank()) it.message
                                            else it.code.toString()
                                        // Parameters are dropped, so "application/json;
                                        // charset=utf-8" becomes "application/json".
                                        var contentType =
                                            it.header("content-type", "text/plain")?.split(";")?.get(0)
                                                ?: "text/plain"
                                        val contentEncoding = it.body?.contentType()?.charset()?.name() ?: "utf-8"
                                        return WebResourceResponse(
                                            contentType,
                                            contentEncoding,
                                            it.code,
                                            reasonPhrase,
                                            map,
                                            it.body?.byteStream()
                                        )
                                    }
                                } catch (e: Exception) {
                                    // Any failure is reported and falls through to null, so the
                                    // WebView loads the request itself.
                                    listener?.onFailedOKHttpRequest(webResourceRequest, e)
                                }
                            }
                        }
                    }
                }
            }
        }

        return null
    }

    /**
     * A wrapper class for the [WebResourceRequest] in order to
     * retrieve the payload to be added for the request
     */
    class ChuckerWebResourceRequest(
        private val request: WebResourceRequest,
        val payload: String?
    ) : WebResourceRequest {
        /**
         * Every member delegates to the wrapped request; the only addition is payload.
         */
        override fun getUrl(): Uri = request.url
        override fun getMethod(): String = request.method

        override fun getRequestHeaders(): MutableMap<String, String> = request.requestHeaders
        override fun hasGesture(): Boolean = request.hasGesture()
        override fun isForMainFrame(): Boolean = request.isForMainFrame
        override fun isRedirect(): Boolean = request.isRedirect
    }

    /**
     * Actual listener for the instance calls
     */
    abstract class Listener {
        abstract fun onHandleRequestViaOkHttp(request: WebResourceRequest)

        abstract fun onFailedOKHttpRequest(
            request: WebResourceRequest,
            e: Exception
        )

        abstract fun onInvalidHostRegex(e: Exception)
    }

    /**
     * Class implementation of the [JavascriptInterface]
     * to be added to the [WebView]
     */
    class PayloadRecorder {
        private val payloads: MutableMap<String, String> = Collections.synchronizedMap(linkedMapOf<String, String>())

        // will be called by the WebView with the REST payload
        @Keep
        @JavascriptInterface
        fun recordPayload(method: String?, url: String?, payload: String?) {
            // The key is the lowercased method, a dash and the URL. A later body for the same key
            // replaces the earlier one, and a null body is kept as an empty string.
            payloads["${method?.lowercase()}-${url}"] = payload ?: ""
        }

        // will be used by the interceptor to get back the payload
        fun getPayload(method: String, url: String) = payloads["${method.lowercase()}-${url}"]
    }
}
