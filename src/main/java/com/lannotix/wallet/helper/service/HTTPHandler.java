package com.lannotix.wallet.helper.service;

import androidx.annotation.Keep;

import com.lannotix.wallet.helper.model.vo.ApplicationVO;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.util.HashMap;
import java.util.List;

import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType;

/**
 * This the abstract parent class for HTTP submission
 */
@Keep
public abstract class HTTPHandler {
    /**
     * Cookie tag related information
     */
    private static final String HTTP_COOKIE_NAME_JSESSIONID = "JSESSIONID";
    private static final String HTTP_COOKIE_NAME_ZTOKEN = "ztoken";

    /**
     * HTTP related constant
     */
    public static final int HTTP_ERRCD_CONNECT_TIMEOUT_EXCEPTION                   = -1001;
    public static final int HTTP_ERRCD_IO_EXCEPTION                                = -1004;
    public static final int HTTP_ERRCD_ANDROID_CONNECTION_EOFEXCEPTION             = -1005;


    /**
     * 1000 * 60 = 60000 ms, one minute.
     */
    protected static final int    TIMEOUT_INTERVAL                  = 1000 * 60;  // 1 minute in milliseconds
    protected static final String HTTP_HEADER_CONTENT_TYPE  = "Content-Type";
    protected static final String HTTP_HEADER_CONTENT_LENGTH= "Content-Length";
    protected static final String HTTP_HEADER_PRAGMA        = "Pragma";
    protected static final String HTTP_HEADER_CACHE_CTRL    = "Cache-Control";
    protected static final String HTTP_HEADER_COOKIE        = "Cookie";

    /**
     * Shared cookie storage for all HTTP requests
     */
    protected static CookieManager cookieManager;
    private static HTTPHandler instance = null;
    private static final String LOG_TAG = "HTTPHandler";
    /**
     * Record of error information during http request
     */
    private SSError httpRequestError                               = null;
    /**
     * 0 means no status has been recorded for the current request yet; resetVariables puts it back
     * to 0.
     */
    protected int httpStatusCode                                   = 0;
    protected HashMap<String,String> hashMapHttpHeader             = null;

    /**
     * Clear all cookies
     */
    private void clearAllCookiesImpl() {
        // The shared cookieManager is only created in getInstance, so this guard keeps the cookie
        // methods from touching a null manager before then.
        if (HTTPHandler.instance != null ) {
            CookieStore cookieStore = HTTPHandler.cookieManager.getCookieStore();
            cookieStore.removeAll();
        }
    }

    /**
     * Return all cookie value in string value
     * @return
     */
    private String getAllCookiesImpl() {
        // Returns null before getInstance has run, and an empty string when neither cookie is
        // stored.
        String rc = null;
        if (HTTPHandler.instance != null ) {
            StringBuilder allCookies = new StringBuilder();
            HttpCookie jsessionIDCookie = getCookie(HTTP_COOKIE_NAME_JSESSIONID);
            if (jsessionIDCookie != null) {
                // Each cookie ends with a semicolon and JSESSIONID always comes first, e.g.
                // "JSESSIONID=abc;ztoken=xyz;".
                allCookies.append(String.format("%s=%s;", jsessionIDCookie.getName(), jsessionIDCookie.getValue()));
            }
            HttpCookie ztokenCookie =  getCookie(HTTP_COOKIE_NAME_ZTOKEN);
            if (ztokenCookie != null) {
                allCookies.append(String.format("%s=%s;", ztokenCookie.getName(), ztokenCookie.getValue()));
            }
            rc = allCookies.toString();
        }
        return rc;
    }

    /**
     * Get cookies with supply tag name
     * @param cookieTagName
     * @return
     */
    private HttpCookie getCookieImpl(String cookieTagName) {
        HttpCookie rc = null;
        if (HTTPHandler.instance != null ) {
            CookieStore cookieStore = HTTPHandler.cookieManager.getCookieStore();
            List<HttpCookie> listOfCookies = cookieStore.getCookies();
            for (HttpCookie httpCookie : listOfCookies) {
                // Prefix match: the first cookie in store order whose name begins with the tag
                // wins, so "ztoken" also matches a cookie named "ztoken2".
                if (httpCookie.getName().startsWith(cookieTagName)) {
                    rc = httpCookie;
                    break;
                }
            }
        }
        return rc;
    }

    private String getCookieValueImpl(String cookieTagName) {
        String rc = null;
        if (HTTPHandler.instance != null ) {
            CookieStore cookieStore = HTTPHandler.cookieManager.getCookieStore();
            List<HttpCookie> listOfCookies = cookieStore.getCookies();
            for (HttpCookie httpCookie : listOfCookies) {
                if (httpCookie.getName().startsWith(cookieTagName)) {
                    rc = httpCookie.getValue();
                    break;
                }
            }
        }
        return rc;
    }

    /**
     * Synchronized so concurrent first calls create only one cookie manager and one handler. The
     * manager is built before the handler, and ACCEPT_ALL keeps cookies from any host.
     */
    public static synchronized final HTTPHandler getInstance() {
        if ( HTTPHandler.instance == null ) {
            cookieManager = new CookieManager();
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

            HTTPHandler.instance = new DefaultHTTPHandler();

            // The header map is created only here. postResetVariables clears it without a null
            // check, so it relies on this.
            HTTPHandler.instance.hashMapHttpHeader = new HashMap<String, String>();
        }

        return HTTPHandler.instance;
    }

    /**
     * Clear all cookies
     */
    public final void clearAllCookies() {
        this.clearAllCookiesImpl();
    }

    /**
     * Disconnect the http related resource
     */
    public void disconnectHTTP() {
        this.performDisconnectHTTP();
    }

    /**
     * Return all cookie values
     * @return
     */
    public final String getAllCookies() {
        return this.getAllCookiesImpl();
    }

    /**
     * Return cookie
     * @param cookieTagName
     * @return
     */
    public final HttpCookie getCookie(String cookieTagName) {
        return this.getCookieImpl(cookieTagName);
    }

    /**
     * Return cookie value
     * @param cookieTagName
     * @return
     */
    public final String getCookieValue(String cookieTagName) {
        return this.getCookieValueImpl(cookieTagName);
    }

    /**
     * HTTP Get method
     * @param endPoint
     * @return
     */
    public final String httpGet(String endPoint) {
        return this.httpRequest(endPoint, null, false);
    }

    /**
     * HTTP Post method
     * @param endPoint
     * @param postData
     * @return
     */
    public final String httpPost(String endPoint, String postData) {
        return this.httpRequest(endPoint, postData, true);
    }

    /**
     * HTTP Request method
     * @param endPoint
     * @param postData
     * @param post
     * @return
     */
    public final String httpRequest(String endPoint, String postData, boolean post) {
        String rc;

        // Clear error
        this.resetVariables();

        rc= this.performHTTPRequest(endPoint, postData, post);

        // Clear any data for next request
        this.postResetVariables();

        return rc;
    }

    /**
     * Implementation with Subclass
     * @param endPoint
     * @param postData
     * @param post
     * @return
     */
    public abstract String performHTTPRequest(String endPoint, String postData, boolean post);
    public abstract void performDisconnectHTTP();



    /**
     * Reset all instance variables for next http request
     */
    public void resetVariables() {
        this.httpRequestError = null;
        this.httpStatusCode   = 0;
    }

    /**
     * Clear any data for next request
     *
     * Subclasses to override this method if necessary
     */
    public void postResetVariables() {
        // Assumes the map created in getInstance. Subclasses that override this should keep the
        // clear, or headers carry over to later requests.
        this.hashMapHttpHeader.clear();
    }

    public void setHttpHeader(String headerName, String headerValue) {
        try {
            if (this.hashMapHttpHeader != null) {
                this.hashMapHttpHeader.put(headerName, headerValue);
            }
        } catch (Exception e) {
            // Failures here are recorded with error code 0, which none of the HTTP_ERRCD constants
            // use.
            this.setHttpRequestError(e.getClass().getName(), e.getLocalizedMessage(), 0);
        }
    }

    /**
     * Set error during HTTP request
     * @param errorDomain
     * @param errorDesc
     * @param errCode
     */
    public void setHttpRequestError(String errorDomain, String errorDesc, int errCode) {
        // The code is stored as text, e.g. -1001 becomes "-1001". errorDomain is not stored in the
        // SSError and only appears in the debug log.
        this.httpRequestError = new SSError(
                                        "WalletTestApp-Internal",
                                        SSErrorType.SSErrorTypeApplication,
                                        "" + errCode,
                                        null,
                                        errorDesc,
                                        null,
                                        null);

        // Logs only when a logger exists and debug is enabled. The error is recorded either way.
        if (ApplicationVO.getInstance().getLogger() != null && ApplicationVO.getInstance().getLogger().isDebugEnabled())
            ApplicationVO.getInstance().getLogger().debug("Error Name : " + errorDomain + " | Error Message : " + errorDesc);
    }

    /**
     * Return error occur during http request
     * @return
     */
    public final SSError getHttpRequestError() {
        return this.httpRequestError;
    }


    /**
     * get the http status code
     * @return
     */
    public final int getHttpStatusCode() {
        return this.httpStatusCode;
    }
}
