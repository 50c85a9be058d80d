/*
 * Serves as a React Native native module through which the JavaScript side starts flight searches,
 * passes close-screen and search-clicked intents to the local broadcast manager, and reads stored
 * login credentials. Search requests arrive as JSON and are parsed into SearchFlight, then take
 * one of two paths. They either open a direct deep link in WebViewActivity, or go through
 * openPWADeepLinkURL, which builds a request and hands the outcome back through a GetCallBack. The
 * snap path answers JavaScript through a Callback, while the booking path only opens a screen or
 * shows a message. Every method reads login state and tokens from one SharedPreferences file, and
 * the request path also writes the last departure and arrival into it.
 */
package com.lannotix.react

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lannotix.holder.ConnectionCallBack.GetObjectCallBack
import com.lannotix.holder.ConnectionHolder
import com.lannotix.holder.ConnectionHolder.ConnResult
import com.lannotix.holder.ConstantHolder
import com.lannotix.holder.DeepLinkAPICallBack.GetCallBack
import com.lannotix.mobile.GlobalApplication
import com.lannotix.mobile.R
import com.lannotix.mobile.WebViewActivity
import com.lannotix.model.PWADeepLinkParamModel
import com.lannotix.model.PWADeepLinkRequestModel
import com.lannotix.util.AppUtils
import com.lannotix.util.ConstantHelper
import com.lannotix.util.GTMUtil
import com.facebook.react.bridge.BaseActivityEventListener
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import timber.log.Timber
import unnamed.RnUiUtils

/**
 * The React context is required: the nullable constructor argument is force-unwrapped, so passing
 * null throws before the module exists.
 */
class ReactToNative(reactContext: ReactApplicationContext?) : ReactContextBaseJavaModule(reactContext!!) {
    /**
     * Preferences shared by all methods: the login flag, the tokens returned to JavaScript, the
     * preferred currency and the saved search endpoints all live in this one private file.
     */
    private val prefs: SharedPreferences =
        getReactApplicationContext().getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE)

    // Listener for activity results; results are not handled
    private val mActivityEventListener = object : BaseActivityEventListener() {
        // Empty body, so any activity result delivered to this listener is ignored.
        override fun onActivityResult(
            activity: Activity?,
            requestCode: Int,
            resultCode: Int,
            data: Intent?
        ) {
        }
    }

    /**
     * JavaScript addresses the module by this exact string, so renaming it breaks every call from
     * the script side.
     */
    override fun getName(): String {
        return "ReactToNative"
    }

    @ReactMethod
    fun searchFlight(details: String) {
        // The JSON must map onto SearchFlight; the fields used later (metadata, params) may come
        // back null when absent from the payload.
        val searchFlight = GsonInstrumentation.fromJson(
            Gson(),
            details,
            SearchFlight::class.java
        )
        preparePwaWrapBooking(searchFlight)
    }

    /**
     * Takes no arguments and returns nothing to JavaScript; it only builds an intent carrying the
     * close action and passes it to the application-wide local broadcast manager.
     */
    @ReactMethod
    fun closeRNScreen() {
        val intent = Intent()
        intent.action = ConstantHolder.ACTION_CLOSE_RN_SCREEN
        LocalBroadcastManager.getInstance((GlobalApplication.getInstance())).ɩ(intent)
    }

    @ReactMethod
    fun searchClicked() {
        val intent = Intent()
        intent.action = ConstantHolder.ACTION_SEARCH_CLICKED
        LocalBroadcastManager.getInstance((GlobalApplication.getInstance())).ɩ(intent)
    }

    /**
     * Like searchFlight, but the caller's Callback is threaded through so JavaScript learns the
     * outcome of the snap flow.
     */
    @ReactMethod
    fun searchSnap(details: String, onCallback: Callback) {
        Timber.ı("search Snap method called  : $details")
        val snapSearch = GsonInstrumentation.fromJson(Gson(), details, SearchFlight::class.java)
        preparePwaWrapSnap(snapSearch, onCallback)
    }

    @ReactMethod
    fun shareSSODetail(callback: Callback) {
        // Only a stored login flag leads to a session check; otherwise JavaScript gets false at
        // once without any request.
        if (prefs.getBoolean("IS_LOGIN_V2", false)) { //Do user already login
            // The answer to JavaScript arrives asynchronously from validateLoginSession's
            // callback, so exactly one callback.invoke runs on each branch, since a React Native
            // Callback may be invoked only once.
            ConnectionHolder.validateLoginSession(reactApplicationContext, prefs, object : GetObjectCallBack {
            // These holders are assigned fresh from preferences on every successful result before
            // they are read.
            lateinit var apiKey : String
            lateinit var clientId : String
            lateinit var accessToken : String
           
                override fun onResult(
                    result: ConnResult,
                    errorCode: String?,
                    response: Any?
                ) {
                    // Any result other than SUCCESS counts as an invalid session and reports
                    // false.
                    if (result == ConnResult.SUCCESS) {
                        apiKey = prefs.getString("api_key", "") ?: ""
                        clientId = prefs.getString("client_id", "") ?: ""
                        accessToken = prefs.getString("access_token", "") ?: ""
                        // A missing preference is read as an empty string, so any one absent value
                        // turns the whole answer into false.
                        if (!AppUtils.isNotEmpty(apiKey) || !AppUtils.isNotEmpty(accessToken) || !AppUtils.isNotEmpty(clientId)) { //All value should be there
                            callback.invoke(false);
                        } else {
                            // JavaScript receives four arguments in this fixed order: the success
                            // flag, apiKey, clientId, accessToken.
                            callback.invoke(true, apiKey, clientId, accessToken);
                        }
                    } else {
                        callback.invoke(false);
                    }
                }
            })
        } else { //Do user not login
            callback.invoke(false);
        }
    }

    /**
     * Both disclaimer texts default to empty, so callers that pass only three arguments never
     * enable the disclaimer.
     */
    private fun goToWebActivity(
        url: String,
        title: String,
        isContainAirAsiaRedirection: Boolean,
        cnDisclaimerTitle: String = "",
        cnDisclaimerDesc: String = ""
    ) {
        // The disclaimer is enabled only when the caller asks for it and at least one text is
        // non-empty; for example true with title "" and desc "" yields false.
        val isEnableCNDiscalirShow =
            isContainAirAsiaRedirection && (AppUtils.isNotEmpty(cnDisclaimerDesc) || AppUtils.isNotEmpty(cnDisclaimerTitle))

        WebViewActivity.start(
            reactApplicationContext, url, title, isEnableCNDiscalirShow,
            cnDisclaimerTitle, cnDisclaimerDesc
        )
    }


    /**
     * Opens the direct deep link for a Kiwi product when one is available, otherwise requests the PWA deep link.
     */
    private fun preparePwaWrapBooking(searchFlight: SearchFlight) {
        // Without a network nothing is opened or requested and only the failure message is shown.
        if (ConstantHelper.isNetworkAvailable(reactApplicationContext)) {
            // Matched ignoring case, and a null metadata or product yields false, so such searches
            // go straight to the request path.
            val isKiwiProductWithDeepLinkURL: Boolean =
                searchFlight.metadata?.product.equals("KIWI", true)
            if (isKiwiProductWithDeepLinkURL) {
                // A matching product without a direct deep link does not stop here; it falls
                // through to openPWADeepLinkURL below.
                if (!TextUtils.isEmpty(searchFlight.metadata?.directDeeplink)) {
                    // open the direct deep link
                    val directDeeplink = searchFlight.metadata?.directDeeplink
                    if (directDeeplink != null) {
                        // The holiday_packages tile supplies the disclaimer texts; when it is
                        // absent the page opens with the disclaimer disabled.
                        val configModel = AppUtils.getHomeScreenTile("holiday_packages")
                        if (configModel != null) {
                            // Every "%@" in the first disclaimer line is replaced by the
                            // countdown, for example "Ends in %@ days" with countdown 3 becomes
                            // "Ends in 3 days".
                            val code = configModel.cNdiscLine1.replace(
                                "%@",
                                configModel.countdown.toString()
                            )
                            val desc = configModel.cNdiscLine2
                            goToWebActivity(
                                directDeeplink,
                                "SNAP",
                                true,
                                code,
                                desc,
                            )
                        } else {
                            goToWebActivity(
                                directDeeplink,
                                "SNAP",
                                false,
                            )
                        }

                        // Returning here keeps a search that already opened its direct link from
                        // also requesting a deep link.
                        return
                    }
                }
            }
            // The deep link is opened with the localized select-flights title on SUCCESS; any
            // other result only shows the connection message.
            openPWADeepLinkURL(searchFlight, object : GetCallBack {
                override fun onDeepLinkResult(
                    result: ConnResult,
                    deepLinkURL: String?
                ) {
                    when (result) {
                        ConnResult.SUCCESS -> {
                            // On SUCCESS the URL is read as a non-null String.
                            val url = deepLinkURL as String
                            Timber.ı("openPWADeepLinkURL Inside deepLinkAPIDidFinished -> url : $url")
                            goToWebActivity(
                                url,
                                reactApplicationContext.resources.getString(R.string.select_flights),
                                false,
                            )
                        }
                        else -> {
                            RnUiUtils.showMessage(
                                currentActivity,
                                "Connection failed. Please try again."
                            )
                        }
                    }
                }
            }
            )
        } else {
            RnUiUtils.showMessage(
                currentActivity,
                "Connection failed. Please try again."
            )
        }
    }

    /**
     * Every branch of this method ends in exactly one callback.invoke, so JavaScript always gets a
     * single answer; true is sent only in the "202" case.
     */
    private fun preparePwaWrapSnap(searchFlight: SearchFlight, callback: Callback) {
        if (ConstantHelper.isNetworkAvailable(reactApplicationContext)) {
            // Unlike the booking path, this compare is case-sensitive, so only the exact label
            // matches.
            val isAAGOProductWithDeepLinkURL: Boolean =
                searchFlight.metadata?.snapProvider.equals("AAGO")
            // A matching provider never reaches the request path: whether or not a direct link
            // exists and is opened, the callback gets false and the method returns.
            if (isAAGOProductWithDeepLinkURL) {
                if (AppUtils.isNotEmpty(searchFlight.metadata?.directDeeplink)) {
                    // open the direct deep link
                    val directDeeplink = searchFlight.metadata?.directDeeplink
                    if (directDeeplink != null) {
                        val configModel = AppUtils.getHomeScreenTile("holiday_packages")

                        if (configModel != null) {
                            val code = configModel.cNdiscLine1.replace(
                                "%@",
                                configModel.countdown.toString()
                            )
                            val desc = configModel.cNdiscLine2
                            goToWebActivity(
                                directDeeplink,
                                "SNAP",
                                true,
                                code,
                                desc,
                            )
                        } else {
                            goToWebActivity(
                                directDeeplink,
                                "SNAP",
                                false,
                            )
                        }
                    }
                }
                // Reached for a matching provider even when no direct link was opened, so
                // JavaScript cannot tell those two cases apart.
                callback.invoke(false)
                return
            }
            // On failure, openPWADeepLinkURL passes an integer response as its string, so the
            // branches below compare deepLinkURL against code strings rather than URLs.
            openPWADeepLinkURL(searchFlight, object : GetCallBack {
                override fun onDeepLinkResult(
                    result: ConnResult,
                    deepLinkURL: String?
                ) {
                    // Branches are tried in order: SUCCESS first, then the "416" and "202"
                    // strings, then everything else including a null value.
                    when {
                        result == ConnResult.SUCCESS -> {
                            val url = deepLinkURL as String
                            Timber.ı("openPWADeepLinkURL Inside deepLinkAPIDidFinished -> url : $url")
                            goToWebActivity(
                                url,
                                "SNAP",
                                false,
                            )
                            // JavaScript gets false here even though a page was opened, the same
                            // value as the failure branches.
                            callback.invoke(false)
                        }
                        "416" == deepLinkURL -> {
                            //open the direct deep link in web
                            val directDeeplink = searchFlight.metadata?.directDeeplink
                            // The "416" branch opens the direct link carried in the original
                            // search, using the same disclaimer rule as the direct path above.
                            if (directDeeplink != null) {
                                val config =
                                    AppUtils.getHomeScreenTile("holiday_packages")
                                if (config != null) {
                                    goToWebActivity(
                                        directDeeplink,
                                        "SNAP",
                                        true,
                                        config.cNdiscLine1.replace(
                                            "%@",
                                            config.countdown.toString()
                                        ),
                                        config.cNdiscLine2
                                    )
                                } else {
                                    goToWebActivity(
                                        directDeeplink,
                                        "SNAP",
                                        false,
                                    )
                                }
                            }
                            callback.invoke(false)
                        }
                        "202" == deepLinkURL -> {
                            // The only branch that reports true, and it opens no screen.
                            callback.invoke(true)
                        }
                        else -> {
                            RnUiUtils.showMessage(
                                currentActivity,
                                "Connection failed. Please try again."
                            )
                            callback.invoke(false)
                        }
                    }
                }
            }
            )
        } else {
            // Without a network nothing is requested, and the snap callback gets false.
            RnUiUtils.showMessage(
                currentActivity,
                "Connection failed. Please try again."
            )
            // Reports false to JavaScript after the message.
            callback.invoke(false)
        }
    }

    /**
     * Builds and sends the deep-link request and translates the raw connection result into a
     * GetCallBack result; it never opens a screen itself.
     */
    private fun openPWADeepLinkURL(
        searchFlight: SearchFlight,
        callBack: GetCallBack
    ) {
        // The preferred currency defaults to "MYR" when none has been stored.
        val header = AppUtils.getRequestHeader(reactApplicationContext)
        val currency =
            prefs.getString("currencyPrefer", "MYR")

        //save search detail first before we request for api call to open pwa
        prefs.edit().putString("savedSearchDepartureKey", searchFlight.params?.from).apply()
        // Both saved-search values are written before the request is sent, so they are stored even
        // if the request fails; apply writes them asynchronously.
        prefs.edit().putString("savedSearchArrivalKey", searchFlight.params?.to).apply()
        val trackingParams = GTMUtil.getTrackingParams()
        // The default user model sends empty token and user id fields; it is replaced only for a
        // logged-in user.
        var userModel = PWADeepLinkParamModel(
            searchFlight.metadata?.currency,
            "",
            "", trackingParams
        )
        // Logged-in users send their stored refresh token and user id, each defaulting to empty
        // when missing.
        if (prefs.getBoolean("IS_LOGIN_V2", false)) {
            val refreshToken = prefs.getString("refresh_token", "")
            val userId = prefs.getString("user_id", "")
            userModel = PWADeepLinkParamModel(
                searchFlight.metadata?.currency,
                refreshToken,
                userId, trackingParams
            )
        }

        // params and params.adult must be non-null because of the force-unwrap on adult; that
        // unwrap is also what lets the later params fields be read without safe calls.
        val model = PWADeepLinkRequestModel(
            header = header,
            from = searchFlight.params?.from,
            to = searchFlight.params?.to,
            departDate = searchFlight.params?.departDate,
            returnDate = searchFlight.params?.returnDate,
            adult = searchFlight.params?.adult!!.toInt(),
            child = searchFlight.params.child,
            infant = searchFlight.params.infant,
            currencyPrefer = currency,
            tripType = searchFlight.params.tripType,
            sortType = searchFlight.metadata?.sortType,
            promoCode = searchFlight.params.promocode,
            userModel = userModel,
        )
        // A non-empty snap provider marks the request as the snap_select page and also selects the
        // alternate uid below; both follow from the same check.
        if (AppUtils.isNotEmpty(searchFlight.metadata?.snapProvider)) {
            model.page = "snap_select"
        }
        val uid = if (AppUtils.isNotEmpty(searchFlight.metadata?.snapProvider)) {
            "efe9b31da801f4e5b126bb89b2feec852f506436aab53b07e4f52000c9c"
        } else {
            "4cad9da41a650ff965527ba6d363a59094bd77ea70200dda7a99f8bb"
        }

        // The uid chosen above selects the endpoint; the model is sent and the reply comes back in
        // onResult.
        ConnectionHolder.sendRequest(reactApplicationContext,
            uid,
            model,
            object : GetObjectCallBack {
                override fun onResult(
                    result: ConnResult,
                    errorCode: String?,
                    response: Any?
                ) {
                    // On success the response is read as a String and passed on unchanged as the
                    // deep link URL.
                    if (result == ConnResult.SUCCESS) {
                        val deepLinkURL = response as String
                        Timber.ı("openPWADeepLinkURL Response -> deepLinkURL : $deepLinkURL")
                        callBack.onDeepLinkResult(
                            ConnResult.SUCCESS,
                            deepLinkURL
                        )
                    } else {
                        // An integer failure response is forwarded as its decimal string, such as
                        // 416 becoming "416"; any other failure sends null, which falls into
                        // preparePwaWrapSnap's generic error branch.
                        if (response is Int) {

                            callBack.onDeepLinkResult(
                                ConnResult.FAILED,
                                response.toString()
                            )
                        } else
                            callBack.onDeepLinkResult(
                                ConnResult.FAILED,
                                null
                            )
                    }
                }
            })
    }
}
