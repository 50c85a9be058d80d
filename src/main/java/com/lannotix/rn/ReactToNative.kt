/*
 * Bridges React Native JavaScript calls to native Android work and returns results through
 * callbacks. Each method annotated as callable from JS either reads or writes preferences, sends a
 * local broadcast for other native components to handle, forwards to RnHelper.bridge for
 * navigation, or reports device, app and feature-flag data. Flight, snap and hotel searches arrive
 * as JSON strings parsed into SearchFlight, then go through a connectivity check and into
 * goToWebActivity or webViewOpenFromRN, either by direct deeplink or by a URL resolved through
 * FlightsUtil.openPWADeepLinkURL. Search history is one JSON string keyed by LOB;
 * sendSearchHistory writes it under historyLock, and getRecentSearches reads it without the lock.
 * Methods that need an activity use currentActivity and skip their work when it is null.
 */
package com.lannotix.rn

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.core.content.pm.PackageInfoCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.core.CoreManager
import com.lannotix.core.helper.CoreConstantHelper
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.rn.helper.jsonToReact
import com.lannotix.rn.models.SearchFlight
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.BaseActivityEventListener
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.google.gson.Gson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * The context is unwrapped with !!, so constructing this module with null throws a
 * NullPointerException.
 */
class ReactToNative(reactContext: ReactApplicationContext?) : ReactContextBaseJavaModule(
    reactContext!!
) {

    /**
     * Resolved from Koin when the module is created; it stores the LOB history JSON, the origin
     * and destination taken from it, and the data visor token.
     */
    internal val iPreferenceHelper: IPreferenceHelper = KoinJavaComponent.get(IPreferenceHelper::class.java)

    /**
     * Used only for its applicationContext when broadcasting, so closing and search broadcasts do
     * not depend on whether an activity is attached.
     */
    private val application: Application = KoinJavaComponent.get(Application::class.java)

    private val mActivityEventListener = object : BaseActivityEventListener() {
        override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {}
    }

    /**
     * JavaScript finds this module by this name among the native modules, so changing it breaks
     * every JS call site.
     */
    override fun getName(): String {
        return "ReactToNative"
    }

  /**
   * Returns only the requested LOBs from stored history; for example, stored
   * {"flight":[..],"hotel":[..]} with lobs ["hotel","bus"] yields {"hotel":[..]}, and absent keys
   * are skipped. With no stored history the callback gets null.
   */
  @ReactMethod
  fun getRecentSearches(lobs: ReadableArray, callback: Callback) {
    val recentSearches = iPreferenceHelper.LOBSearchHistory

    if (recentSearches.isNullOrBlank()) {
      callback.invoke(null)
    } else {
      // A stored string that is not valid JSON makes this constructor throw a JSONException, so
      // the callback is never invoked.
      val allSearches = JSONObject(recentSearches) // full history JSON

      val filteredJson = JSONObject()
      lobs.toArrayList().forEach {
        if (allSearches.has(it.toString())) {
          filteredJson.put(it.toString(), allSearches.get(it.toString()))
        }
      }

      callback.invoke(filteredJson.jsonToReact())
    }
  }

  @ReactMethod
  fun displayNativeLoader(show: Boolean) {
    // Native module methods run off the main thread, so the dialog work is posted to the UI
    // thread; with no current activity nothing happens.
    currentActivity?.runOnUiThread {
      if (show) {
        RNFragment.newInstance(null, null).showLoadingDialog()
      } else {
        // Only the hide path triggers the GA event through the bridge.
        RNFragment.newInstance(null, null).hideLoadingDialog()
        RnHelper.bridge?.trackGAEvent()
      }
    }
  }

  @ReactMethod
  fun openURL(readableMap: ReadableMap?) {
    readableMap?.let {
      // A null title or url becomes an empty string before being passed to the bridge.
      val title = it.getString("title") ?: ""
      val url = it.getString("url") ?: ""
      val isPWAScreen = it.getBoolean("isPWA")
      val isCurrencyChange = it.getBoolean("allowCurrencyChange")

      currentActivity?.let { _currentActivity ->
        RnHelper.bridge?.openUrl(
          _currentActivity, title, url, isPWAScreen, isCurrencyChange
        )
      }
    }
  }

  @ReactMethod
  fun closeRNScreen() {
    // The intent carries no extras; receivers registered with LocalBroadcastManager in this
    // process decide what closing means.
    val data = Intent()
    data.action = ReactConstant.CLOSE_REACT_NATIVE
    LocalBroadcastManager.getInstance(this.application.applicationContext)
      .sendBroadcast(data)
  }

  @ReactMethod
  fun closeCurrentRNScreen() {
    val data = Intent()
    data.action = ReactConstant.CLOSE_CURRENT_REACT_NATIVE
    LocalBroadcastManager.getInstance(this.application.applicationContext)
      .sendBroadcast(data)

  }

  @ReactMethod
  fun searchHotel(details: String) {
    Timber.d("search Hotel method called  : $details")
    // Gson throws JsonSyntaxException on malformed details; hotel searches only ever open a direct
    // deeplink.
    val searchFlight: SearchFlight =
      Gson().fromJson(details, SearchFlight::class.java)
    preparePwaWrapHotel(searchFlight)
  }

  @ReactMethod
  fun searchSnap(details: String, onCallback: Callback) {
    Timber.d("search Snap method called  : $details")
    val searchFlight: SearchFlight = Gson().fromJson(details, SearchFlight::class.java)
    // The callback receives exactly one boolean from preparePwaWrapSnap on every path that
    // completes.
    preparePwaWrapSnap(searchFlight, onCallback)
  }

  @ReactMethod
  fun searchFlight(details: String) {
    val searchFlight: SearchFlight =
      Gson().fromJson(details, SearchFlight::class.java)
    preparePwaWrapBooking(searchFlight)
  }

  @ReactMethod
  fun orderConfirmed(lob_name: String, info: ReadableMap) {
    // Only refreshes the orders page for the current activity; lob_name and info are not read.
    currentActivity?.let { _currentActivity ->
      RnHelper.bridge?.refreshOrdersPage(_currentActivity)
    }
  }

  @ReactMethod
  fun isGooglePlayServiceAvailable(callback: Callback) {
    // When the bridge is null the callback receives null rather than false.
    val isAvailable = RnHelper.bridge?.isGooglePlayServiceAvailable()
    callback.invoke(isAvailable)
  }


  @ReactMethod
  fun getAppInfo(appInfo: Callback) {
    // For example, version code 42 is reported as app_short_version "42"; if the package lookup
    // fails, both app version keys are left out and the callback still fires.
    val appInfoMap = Arguments.createMap()
    val cleverTapId =
      currentActivity?.let { CleverTapHolderHelper.getCleverTapId(it) } ?: ""
    val osVersion = Build.VERSION.SDK_INT.toString()
    // The client ID is read from the tracker under "&cid" and may be null when the bridge or
    // tracker is absent.
    val gaClientId = RnHelper.bridge?.getDefaultTracker(currentActivity)?.get("&cid")
    appInfoMap.putString("os_version", osVersion)
    appInfoMap.putString("ga_client_id", gaClientId)
    appInfoMap.putString("os", "android")
    try {
      val packageInfo =
        reactApplicationContext.packageManager.getPackageInfo(
          reactApplicationContext.packageName,
          0
        )
      appInfoMap.putString("app_version", packageInfo.versionName)
      appInfoMap.putString("app_short_version", PackageInfoCompat.getLongVersionCode(packageInfo).toString())
    } catch (e: PackageManager.NameNotFoundException) {
      Timber.e("ConnectionHolder, updateRegistration(Context, String, String, String, SessionCallBack, ProgressCallBack), NameNotFoundException: ${e.message}")
    }
    // On Android 8 and later this ID differs per app signing key and user.
    val androidId = Settings.Secure.getString(
      reactApplicationContext.contentResolver,
      Settings.Secure.ANDROID_ID
    )
    appInfoMap.putString("device_id", androidId)
    appInfoMap.putString("device_model", Build.MODEL)
    appInfoMap.putString("device_brand", Build.BRAND)
    appInfoMap.putString("cleverTapId", cleverTapId)
    appInfo.invoke(appInfoMap)
  }

  @ReactMethod
  fun getDataVisorToken(callback: Callback) {
    // Passes the stored token as is, which may be null.
    callback.invoke(iPreferenceHelper.dataVisorToken)
  }

  @ReactMethod
  fun openCheckin(pnr: String, lastName: String, pax: Int) {
    // `currentActivity ?: return` exits the whole method, so the bridge is not called without an
    // activity.
    RnHelper.bridge?.openCheckIn(currentActivity ?: return, pnr, lastName, pax)
  }

  @ReactMethod
  fun openCheckiV2(url: String) {
    RnHelper.bridge?.openCheckInV2(currentActivity ?: return, url)
  }

  @ReactMethod
  fun openBoardingPass(pnr: String, lastName: String, pax: Int) {
    RnHelper.bridge?.openBoardingPass(currentActivity ?: return, pnr, lastName, pax)
  }

  @ReactMethod
  fun addBoardingPassWallet(googleWalletToken: String) {
    val data = Intent()
    data.action = ReactConstant.RN_BOARDING_PASS_ADD_TO_WALLET
    // The wallet token travels under the "jwt" extra for the receiver.
    data.putExtra("jwt", googleWalletToken)
    LocalBroadcastManager.getInstance(this.application.applicationContext)
      .sendBroadcast(data)
  }

  @ReactMethod
  fun openAVA(propsMap: ReadableMap?) {
    // A null map sends no broadcast; a null "intent" value still sends OPEN_AVA, but without the
    // extra.
    propsMap?.let {
      var signUpUrl: String? = null
      it.let { data ->
        signUpUrl = data.getString("intent")
      }
      val data = Intent()
      data.action = ReactConstant.OPEN_AVA
      signUpUrl?.let { url ->
        data.putExtra("intent", url)
      }
      LocalBroadcastManager.getInstance(this.application.applicationContext)
        .sendBroadcast(data)
    }
  }

  @ReactMethod
  fun sendSearchHistory(lob: String, history: ReadableArray?) {

    // Work runs on a background dispatcher; historyLock makes each read-modify-write finish before
    // the next starts, so concurrent calls for different LOBs do not overwrite each other.
    GlobalScope.launch(Dispatchers.Default) {
      synchronized(historyLock) {
      val prevResults = try {
        iPreferenceHelper.LOBSearchHistory
      } catch (e: java.lang.Exception) {
        Timber.e("sendSearchHistory() -> Error : ${e.message}")
        // If the read fails, the update is abandoned and the lock is released as the block exits.
        return@launch
      }

      try {
        if (prevResults.isSet()) {
          val moshi = Moshi.Builder().build()
          val listMyData = Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            Any::class.java
          )
          // Moshi parses the stored object into a map whose JSON numbers become Double values.
          val jsonAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(listMyData)
          val dataSet = jsonAdapter.fromJson(prevResults)
          // A stored literal null parses to null, and then nothing is written.
          if (dataSet != null) {
            val data = HashMap<String, Any>(dataSet)
            if (data.containsKey(lob))
              data.remove(lob) // removing old values and replacing new values
            data[lob] = history?.toArrayList() ?: ArrayList<Any?>()
            // JSONObject wraps the nested lists and maps, so the entry for lob is stored as a JSON
            // array.
            iPreferenceHelper.LOBSearchHistory = JSONObject(data).toString()
          }
        } else {
          val data = HashMap<String, Any>()
          data[lob] = history?.toArrayList() ?: ArrayList<Any?>()
          iPreferenceHelper.LOBSearchHistory = JSONObject(data).toString()
        }

        // After any LOB write, the first flight's route is copied:
        // {"flight":[{"route":{"origin":"DEL","destination":"BOM"}}]} sets origin DEL and
        // destination BOM, while empty values leave the previous preferences unchanged.
        try {
          val updatedData = iPreferenceHelper.LOBSearchHistory
          if (updatedData != null) {
            val json = JSONObject(updatedData)
            json.optJSONArray("flight")?.let { flightArray ->
              if (flightArray.length() > 0) {
                flightArray.optJSONObject(0)?.let { firstFlightObject ->
                  firstFlightObject.optJSONObject("route")?.let { routeObject ->
                    val origin = routeObject.optString("origin", "")
                    val destination = routeObject.optString("destination", "")

                    if (origin.isNotEmpty()) {
                      iPreferenceHelper.originFromLOBHistory = origin
                    }
                    if (destination.isNotEmpty()) {
                      iPreferenceHelper.destinationFromLOBHistory = destination
                    }
                  }
                }
              }
            }
          }
        } catch (e: Throwable) {
          // Do nothing
        }
      } catch (e: java.lang.Exception) {
        Timber.e("sendSearchHistory() -> Error : ${e.message}")
      }
      }
    }

  }

  @ReactMethod
  fun getConfigForKeys(keys: ReadableArray, callback: Callback) {
    val configForKeysMap = Arguments.createMap()
    keys.toArrayList().forEach { data ->
      data as String
      val configValue = CoreManager.isFlagEnabled(data)
      configForKeysMap.putBoolean(data, configValue)
    }
    callback.invoke(configForKeysMap)
  }

  private fun preparePwaWrapBooking(
    searchFlight: SearchFlight
  ) {
    // Offline requests only show the default connection error.
    if (CoreConstantHelper.isConnectingToInternet(reactApplicationContext)) {
      // This provider comparison ignores case, unlike the snap and hotel checks.
      if (searchFlight.searchMetadata?.flightProvider.equals(ConstantHolder.kiwiCode, true) &&
        !TextUtils.isEmpty(searchFlight.searchMetadata?.directDeeplink)
      ) {
        searchFlight.searchMetadata?.directDeeplink?.let { snapUrl ->
          goToWebActivity(
            snapUrl,
            reactApplicationContext.resources.getString(R.string.kiwi_header),
            false
          )
        }
      } else {
        // When not Kiwi or without a deeplink, the URL is resolved asynchronously; on SUCCESS the
        // second argument carries the URL, not an error.
        FlightsUtil.openPWADeepLinkURL(searchFlight) { connResult, errorMsg ->
          if (connResult.equals(ConnectionCallBack.ConnResult.SUCCESS)) {
            val currencyEnable =
              CoreManager.isFlagEnabled(ENABLE_CURRENCY)
            // The cast throws if a successful result carries something other than a String.
            val url = errorMsg as String
            Timber.d("openPWADeepLinkURL Inside deepLinkAPIDidFinished -> url : $url")
            RnHelper.bridge?.webViewOpenFromRN(
              currentActivity ?: return@openPWADeepLinkURL,
              url,
              reactApplicationContext.resources.getString(R.string.select_flights),
              true,
              false,
              "",
              "",
              Gson().toJson(searchFlight),
              currencyEnable
            )
          } else {
            RnUiUtils.showErrorMessage(
              currentActivity,
              reactApplicationContext.getString(R.string.error_connection_default)
            )
          }
        }
      }
    } else {
      RnUiUtils.showErrorMessage(
        currentActivity,
        reactApplicationContext.getString(R.string.error_connection_default)
      )
    }
  }

  /**
   * Outcomes: for aago, the deeplink opens if set, then false. Otherwise SUCCESS opens the
   * resolved URL, then false; "416" falls back to the deeplink, then false; "202" returns true
   * without opening anything; other results show an error, then false; offline returns false.
   */
  private fun preparePwaWrapSnap(searchFlight: SearchFlight, callback: Callback) {
    if (CoreConstantHelper.isConnectingToInternet(reactApplicationContext)) {
      if (searchFlight.searchMetadata?.snapProvider.equals(ConstantHolder.aagoCode)) {
        if (searchFlight.searchMetadata?.directDeeplink != null &&
          (searchFlight.searchMetadata?.directDeeplink).isSet()
        ) {
          searchFlight.searchMetadata?.directDeeplink?.let { snapUrl ->
            goToWebActivity(
              snapUrl,
              reactApplicationContext.resources.getString(R.string.snap_label),
              false
            )
          }
        }
        callback.invoke(false)
      } else {
        FlightsUtil.openPWADeepLinkURL(searchFlight) { connResult, errorMsg ->
          if (connResult.equals(ConnectionCallBack.ConnResult.SUCCESS)) {
            val url = errorMsg as String
            Timber.d("openPWADeepLinkURL Inside deepLinkAPIDidFinished -> url : $url")
            goToWebActivity(
              url,
              reactApplicationContext.resources.getString(R.string.snap_label),
              false
            )
            callback.invoke(false)
          } else if (errorMsg == "416") {
            searchFlight.searchMetadata?.directDeeplink?.let { snapUrl ->
              goToWebActivity(
                snapUrl,
                reactApplicationContext.resources.getString(R.string.snap_label),
                false
              )
            }
            callback.invoke(false)
          } else if (errorMsg == "202") {
            callback.invoke(true)
          } else {
            RnUiUtils.showErrorMessage(
              currentActivity,
              reactApplicationContext.getString(R.string.error_connection_default)
            )
            callback.invoke(false)
          }
        }
      }
    } else {
      RnUiUtils.showErrorMessage(
        currentActivity,
        reactApplicationContext.getString(R.string.error_connection_default)
      )
      callback.invoke(false)
    }
  }

  private fun preparePwaWrapHotel(
    searchFlight: SearchFlight
  ) {
    if (CoreConstantHelper.isConnectingToInternet(reactApplicationContext)) {
      // Opens only for the aago or snapWeb provider with a set deeplink; any other online case
      // does nothing and shows no error.
      if ((searchFlight.searchMetadata?.snapProvider.equals(ConstantHolder.aagoCode) ||
            searchFlight.searchMetadata?.snapProvider.equals(ConstantHolder.snapWebCode)) &&
        (searchFlight.searchMetadata?.directDeeplink).isSet()
      ) {
        searchFlight.searchMetadata?.directDeeplink?.let { hotelUrl ->
          goToWebActivity(
            hotelUrl,
            reactApplicationContext.resources.getString(R.string.hotel_label),
            false
          )
        }
      }
    } else {
      RnUiUtils.showErrorMessage(
        currentActivity,
        reactApplicationContext.getString(R.string.error_connection_default)
      )
    }
  }

  private fun goToWebActivity(
    url: String,
    headerTitle: String,
    containsAR: Boolean,
    cnDisclaimerTitle: String = "",
    cnDisclaimerDesc: String = ""
  ) {
    // Exits when no activity is attached. The fifth argument equals containsAR && (desc isSet ||
    // title isSet): containsAR true with title "T" and desc "" gives true, and containsAR false
    // always gives false, as in every call here.
    RnHelper.bridge?.webViewOpenFromRN(
      currentActivity ?: return,
      url,
      headerTitle,
      true,
      !(!containsAR || (!cnDisclaimerDesc.isSet() && !cnDisclaimerTitle.isSet())),
      cnDisclaimerTitle,
      cnDisclaimerDesc
    )
  }

  @ReactMethod
  fun searchClicked() {
    val data = Intent()
    data.action = ReactConstant.SEARCH_CLICKED
    LocalBroadcastManager.getInstance(this.application.applicationContext)
      .sendBroadcast(data)

  }

  @ReactMethod
  fun getPDTheme(callback: Callback) {
    callback.invoke(DesignTokens.theme.json())
  }

  companion object {

    /**
     * Flag key whose value is passed as the currency flag when opening the flight PWA.
     */
    const val ENABLE_CURRENCY = "android_enable_pwa_uhf_currency"

    /**
     * Kept in the companion, so one lock serializes history writes across all module instances.
     */
    private val historyLock = Any()
  }
}
