/*
 * Hosts a React Native screen inside a navigation destination and builds its launch options before
 * the React base class starts. The options come from stored user preferences, feature flags, the
 * launching activity's extras and the navigation arguments. While the fragment is between onResume
 * and onStop, a local broadcast receiver acts on actions from the React side: closing or going
 * back, opening AVA, asking for location access and adding a boarding pass to Google Wallet. A
 * wallet save goes through savePassesJwt with request code 9001. The boarding pass JSON kept in
 * boardingPassJson is read back in onActivityResult to report the outcome to analytics. A mascot
 * loader dialog or the splash screen covers startup, and the theme and soft-input mode changed for
 * the screen are put back when the view is destroyed.
 */
package com.lannotix.rn

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.content.ActivityNotFoundException
import androidx.annotation.Keep
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.chat.viewmodel.AVAEncryptedDataViewModel
import com.lannotix.core.CoreManager
import com.lannotix.core.helper.PermissionHelper
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.GenericDialogUtils
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.tryCatch
import com.lannotix.dialog.generic.ui.GenericDialog
import com.lannotix.dialog.generic.viewmodel.GenericDialogViewModel
import com.lannotix.phoenix.client.PhoenixClientManager
import com.lannotix.phoenix.pages.MascotLoaderPageView
import com.lannotix.rn.models.SearchFlight
import com.lannotix.rn.models.SearchWidgetModel
import com.facebook.react.ReactFragment
import com.google.android.gms.pay.Pay
import com.google.android.gms.pay.PayClient
import com.google.gson.Gson
import java.util.Locale
import org.devio.rn.splashscreen.SplashScreen
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent
import rn.callbacks.RNFragmentLookup
import timber.log.Timber

class RNFragment : ReactFragment() {

    private val reactViewModel: ReactViewModel by viewModels()
    /**
     * Scoped to the activity, so the listener set by the location dialogs lives on a model shared
     * across the activity rather than on this fragment alone.
     */
    private val genericDialogViewModel: GenericDialogViewModel by activityViewModels()
    private val phoenixClientManager: PhoenixClientManager by inject()

    val args: RNFragmentArgs by navArgs()
    private var loadingDialog: MascotLoaderPageView.Dialog? = null
    private var searchClicked = false
    /**
     * Holds the boarding pass JSON from the latest wallet request. It is set in
     * saveBoardingPassFromRNFragment and read in onActivityResult, which does nothing while it is
     * null.
     */
    private var boardingPassJson: String? = null
    internal val reactNativeViewModel = viewModel<ReactNativeViewModel>()

    /**
     * Resolved once, on first access. Null means there is no mascot loader: onCreate then shows
     * the splash screen, and showLoadingDialog returns without doing anything.
     */
    private val loaderModel: MascotLoaderPageView.Model? by lazy {
        RNFragmentLookup(this, 1).invoke() as MascotLoaderPageView.Model?
    }

    /**
     * Keep stops code shrinking from removing or renaming this method. Reading the delegate's root view (the React surface's view) is
     * wrapped so a failure yields null instead of throwing.
     */
    @Keep
    private fun getReactRootView(): View? {
        val reactSurface: View? = tryCatch {
            reactDelegate?.reactRootView
        }.getOrNull()
        return reactSurface
    }

    val analyticsWrapper: AnalyticsWrapper by inject()
    val preferenceHelper by inject<IPreferenceHelper>()
    /**
     * Fetched from Koin as soon as the fragment is constructed, not lazily, so it already exists
     * when an OPEN_AVA broadcast arrives.
     */
    val avaEncryptedDataViewModel: AVAEncryptedDataViewModel = KoinJavaComponent.get(AVAEncryptedDataViewModel::class.java)

    /**
     * Leaves the dialog alone while the fragment is being removed; a null loadingDialog is simply
     * ignored.
     */
    fun hideLoadingDialog() {
        if (isRemoving) {
            return
        }
        loadingDialog?.dismissDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 9001 is the request code passed to savePassesJwt in saveBoardingPassFromRNFragment;
        // results for any other code are only handled by the base class.
        if (requestCode == 9001) {
            // With no stored boarding pass there are no flight fields to report, so the result is
            // dropped.
            val currentBP = boardingPassJson ?: kotlin.run {
                return
            }
            try {
                // Every branch reports the same six fields. optString yields an empty string for a
                // missing key, so a partial JSON is still tracked.
                val jsonObject = JSONObject(currentBP)
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        CrashlyticsHolder.sendLog("Boarding Passes saved successfully")
                        analyticsWrapper.trackAddGoogleWalletSuccessfully(
                            jsonObject.optString("pnr"),
                            jsonObject.optString("departureStation"),
                            jsonObject.optString("arrivalStation"),
                            jsonObject.optString("std"),
                            jsonObject.optString("carrierCode"),
                            jsonObject.optString("flightNumber")
                        )
                    }

                    Activity.RESULT_CANCELED -> {
                        CrashlyticsHolder.sendLog("Boarding Passes save canceled")
                        analyticsWrapper.trackAddGoogleWalletFailed(
                            jsonObject.optString("pnr"),
                            jsonObject.optString("departureStation"),
                            jsonObject.optString("arrivalStation"),
                            jsonObject.optString("std"),
                            jsonObject.optString("carrierCode"),
                            jsonObject.optString("flightNumber"),
                            "Saved passes canceled"
                        )
                    }

                    // Google Pay save error result
                    2 -> {
                        // If this result arrives without an Intent, nothing is logged or tracked.
                        data?.let {
                            val errorMessage = it.getStringExtra("extra_api_error_message")
                            CrashlyticsHolder.logException(Throwable("Failed to save passes: $errorMessage"))
                            analyticsWrapper.trackAddGoogleWalletFailed(
                                jsonObject.optString("pnr"),
                                jsonObject.optString("departureStation"),
                                jsonObject.optString("arrivalStation"),
                                jsonObject.optString("std"),
                                jsonObject.optString("carrierCode"),
                                jsonObject.optString("flightNumber"),
                                errorMessage ?: "NA"
                            )
                        }
                    }

                    else -> {
                        CrashlyticsHolder.logException(Throwable("Failed to save passes: unknown reason"))
                        analyticsWrapper.trackAddGoogleWalletFailed(
                            jsonObject.optString("pnr"),
                            jsonObject.optString("departureStation"),
                            jsonObject.optString("arrivalStation"),
                            jsonObject.optString("std"),
                            jsonObject.optString("carrierCode"),
                            jsonObject.optString("flightNumber"),
                            "unknown reason"
                        )
                    }
                }
            } catch (e: Exception) {
                // A malformed stored JSON ends up here, before any analytics call is made.
                Timber.e(e, "Failed to parse boarding pass JSON data.")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This outer bundle becomes the final launch options. It carries the prefill model as JSON
        // and later receives every entry built below through putAll.
        val bundle = Bundle()
        // Without a "preFill" extra, a default SearchWidgetModel is serialized, so the "preFill"
        // key is always present.
        val searchWidgetModel: SearchWidgetModel = activity?.intent?.getParcelableExtra("preFill") ?: SearchWidgetModel()
        bundle.putString("preFill", Gson().toJson(searchWidgetModel))

        // Built only while an activity is attached. The inner bundle here is separate from the
        // outer one until putAll merges them.
        val actualLaunchOptions = activity?.let { activity ->
            val bundle = Bundle()

            val userCurrency = preferenceHelper.userCurrency
            val countryCode = preferenceHelper.countryCode
            val environment = CoreManager.SERVER_TYPE

            var orderId = ""
            var journeyType = ""
            var widget = ""
            var pnr = ""
            var name = ""
            var omsKey = ""
            var selectedSegmentKey = ""
            var selectedPassengerId = ""
            var selectedPassengerType = ""
            var openBagTag = false
            var channelHash = ""
            var feedbackKey = ""
            var feedbackToken = ""
            var deeplink = ""
            var boardingpassParams = ""

            bundle.putInt("buildType", environment)
            // Example: "Bearer abc.def" becomes "abc.def"; a token without the prefix passes
            // through unchanged.
            val token = preferenceHelper.bookingJwtToken.replace("Bearer ", "")
            if (arguments != null) {
                widget = args.widget ?: ""
            }
            // Example: "EN" becomes "en". Locale.ROOT keeps the lowercasing independent of the
            // device locale.
            var locale = "${preferenceHelper.languageOrDefault.lowercase(Locale.ROOT)}"

            bundle.putString("locale", locale)
            bundle.putString("currency", userCurrency)
            bundle.putString("country", countryCode)

            bundle.putString("clientId", ConstantHolder.getHotelWidgetClientID())
            // Only SERVER_TYPE 2 maps to "production" and every other value is sent as "staging";
            // the raw number goes separately under "buildType".
            bundle.putString("environment", if (environment == 2) "production" else "staging")
            bundle.putString("apiKey", ConstantHolder.getNaluriApiKey())
            // A set userLocation is read as "latitude,longitude". For example, "3.1,101.6" gives
            // "3.1" here and "101.6" on the next line; otherwise the separately stored coordinates
            // are used.
            bundle.putString("latitude", if (preferenceHelper.userLocation.isSet()) preferenceHelper.userLocation.split(",")[0] else preferenceHelper.userLocationLatitude)
            bundle.putString("longitude", if (preferenceHelper.userLocation.isSet()) preferenceHelper.userLocation.split(",")[1] else preferenceHelper.userLocationLongitude)
            bundle.putString("userId", SsoManager.getUserId())
            bundle.putString("loyaltyId", preferenceHelper.userLoyalty)
            bundle.putString("fullName", reactViewModel.getFullName())
            bundle.putString("contactNumber", preferenceHelper.phoneNumberWithoutDial)
            bundle.putString("dialingCode", preferenceHelper.userDialCode)
            // Reads the "&cid" entry of the bridge's default tracker; with no bridge the value is
            // null.
            bundle.putString(
                "gaClientId",
                RnHelper.bridge?.getDefaultTracker(context)?.get("&cid")
            )
            bundle.putString("nearestAirport", preferenceHelper.userNearestAirport)
            // Falls back to the profile country code when no country was selected.
            bundle.putString("selectedCountry", preferenceHelper.selectedUserCountryCode ?: countryCode)
            bundle.putString("email", preferenceHelper.personalEmail)

            bundle.putBoolean("enableLFCfetch", CoreManager.isFlagEnabled("android_enable_lfc_token"))
            bundle.putBoolean("move_app_enabled", true)

            bundle.putBoolean("theme_dark_mode_enabled", RnHelper.bridge?.isDarkMode() ?: false)
            bundle.putBoolean("custom_theme", phoenixClientManager.getCustomPd() != null)
            bundle.putBoolean("enableNPSV6", CoreManager.isFlagEnabled("android_enable_nps_v6"))
            bundle.putBoolean("enable_phoenix_rn_analytics", CoreManager.isFlagEnabled("enable_phoenix_rn_analytics"))

            // A failed package info lookup sends -1 as appVersion.
            val versionCode = try {
                PackageInfoCompat.getLongVersionCode(activity.packageManager.getPackageInfo(activity.packageName, 0))
            } catch (e: PackageManager.NameNotFoundException) {
                Timber.e("updateRegistration(Context, String, String, String, SessionCallBack, ProgressCallBack), NameNotFoundException: %s", e.message)
                -1L
            }
            bundle.putLong("appVersion", versionCode)
            // Login state reaches React as the integer 1 or 0 rather than as a boolean.
            bundle.putInt("isLogin", if (SsoManager.isLoggedIn()) 1 else 0)
            bundle.putString("token", token)
            if (arguments != null) {
                widget = args.widget ?: ""
                deeplink = args.deeplink ?: ""
                orderId = args.orderId ?: ""
                journeyType = args.journeyType ?: ""
                pnr = args.pnr ?: ""
                name = args.lastname ?: ""
                omsKey = args.omsKey ?: ""
                selectedSegmentKey = args.segment ?: ""
                selectedPassengerId = args.passenger ?: ""
                selectedPassengerType = args.passengerType ?: ""
                openBagTag = args.openBagTag
                channelHash = args.channelHash ?: ""
                feedbackKey = args.feedbackKey ?: ""
                feedbackToken = args.feedbackToken ?: ""
                boardingpassParams = args.boardingpassParams ?: ""
            }

            // Empty navigation arguments are left out, so the React side sees a missing key rather
            // than an empty string. "widget", below, is always put, even when empty.
            if (!TextUtils.isEmpty(orderId)) bundle.putString("orderId", orderId)
            if (!TextUtils.isEmpty(journeyType)) bundle.putString("journeyType", journeyType)
            if (!TextUtils.isEmpty(pnr)) bundle.putString("pnr", pnr)
            if (!TextUtils.isEmpty(name)) bundle.putString("name", name)
            if (!TextUtils.isEmpty(omsKey)) bundle.putString("omsKey", omsKey)
            if (!TextUtils.isEmpty(selectedSegmentKey)) bundle.putString("selectedSegmentKey", selectedSegmentKey)
            if (!TextUtils.isEmpty(selectedPassengerId)) bundle.putString("selectedPassengerId", selectedPassengerId)
            if (!TextUtils.isEmpty(selectedPassengerType)) bundle.putString("selectedPassengerType", selectedPassengerType)
            if (!TextUtils.isEmpty(openBagTag.toString())) bundle.putBoolean("openBagTag", openBagTag)
            if (!TextUtils.isEmpty(channelHash)) bundle.putString("channelHash", channelHash)
            if (!TextUtils.isEmpty(feedbackKey)) bundle.putString("feedbackKey", feedbackKey)
            if (!TextUtils.isEmpty(feedbackToken)) bundle.putString("feedbackToken", feedbackToken)
            if (deeplink.isNotEmpty()) bundle.putString("deeplink", deeplink)
            if (boardingpassParams.isNotEmpty()) bundle.putString("boardingpassParams", boardingpassParams)
            bundle.putString("widget", widget)

            // A flight search handed over by the launching activity arrives as a JSON extra.
            val searchFLightObj = activity.intent.getStringExtra("searchFLightObj")

            if (searchFLightObj != null) {
                // Marks the launching activity's result as OK, then passes the parsed search to
                // the bridge's PWA deep link opener with the URL that FlightsUtil builds.
                activity.setResult(Activity.RESULT_OK)
                val searchFlight: SearchFlight = Gson().fromJson(searchFLightObj, SearchFlight::class.java)
                FlightsUtil.openPWADeepLinkURL(searchFlight) { _, url ->
                    RnHelper.bridge?.openPWADeepLink(activity, url, searchFlight)
                }
            }
            bundle
        }

        // Merges the activity-derived options into the bundle that already holds "preFill".
        bundle.putAll(actualLaunchOptions)

        if (arguments == null) {
            arguments = bundleOf()
        }
        // The options go into arguments before super.onCreate runs, because ReactFragment reads
        // ARG_LAUNCH_OPTIONS from its arguments when it starts. This replaces any launch options
        // given to newInstance.
        arguments?.putBundle(ARG_LAUNCH_OPTIONS, bundle)

        super.onCreate(savedInstanceState)
        analyticsWrapper.trackScreenEvent("MMB Details")
        // The widget argument is passed as the line-of-business name to handleLobAppUpdate; a null
        // widget skips the check.
        var lobName = arguments?.let { RNFragmentArgs.fromBundle(it).widget }
        if (lobName != null) {
            context?.let {
                CoreManager.handleLobAppUpdate(it, parentFragmentManager, lobName, "rn")
            }
        }

        // With no loader model, the splash screen covers startup. Otherwise showLoadingDialog
        // runs, which returns at once if the model is null and the fragment is not added.
        if (loaderModel == null && isAdded) {
            SplashScreen.show(activity, R.style.SplashScreenTheme, true)
        } else {
            showLoadingDialog()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // "ride" screens resize with the keyboard and every other widget pans; both start with the
        // keyboard hidden.
        if (args.widget == "ride") {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        } else activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Reuses the delegate's existing root view when there is one; otherwise the base class
        // builds it.
        return getReactRootView() ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        // Destroys the mascot loader view and drops the dialog reference, so the destroyed
        // fragment holds neither.
        loadingDialog?.binding?.mascotLoader?.destroy()
        loadingDialog = null
        // Clears the crash-report key that names the widget.
        CrashlyticsHolder.sendString("lob_widget_name", null)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Restores the theme captured in onViewCreated, before RNScreenTheme was applied, and sets
        // plain adjust-resize input mode in place of the mode chosen in onCreateView.
        themeId?.let { context?.setTheme(it) }
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        super.onDestroyView()
    }

    /**
     * Set in onViewCreated. It stays null when no activity was attached, and then onDestroyView
     * restores no theme.
     */
    var themeId: Int? = null

    override fun onResume() {
        super.onResume()
        // These nine actions are all the receiver gets. Actions without their own branch in
        // onReceive fall through to its else branch.
        val intentFilter = IntentFilter()
        intentFilter.addAction(ReactConstant.CLOSE_REACT_NATIVE)
        intentFilter.addAction(ReactConstant.GO_BACK_REACT_NATIVE)
        intentFilter.addAction(ReactConstant.CLOSE_CURRENT_REACT_NATIVE)
        intentFilter.addAction(ReactConstant.SEARCH_CLICKED)
        intentFilter.addAction(ReactConstant.CLOSE_SEARCH_FLIGHT)
        intentFilter.addAction(ReactConstant.OPEN_AVA)
        intentFilter.addAction(ReactConstant.ASK_LOCATION_PERMISSION)
        intentFilter.addAction(ReactConstant.SOCIAL_PROFILE_SCREEN_FOCUS)
        intentFilter.addAction(ReactConstant.RN_BOARDING_PASS_ADD_TO_WALLET)
        context?.let {
            // Unregistering first keeps the receiver registered only once. The registration lasts
            // from onResume until onStop.
            LocalBroadcastManager.getInstance(it).unregisterReceiver(broadcastReceiver)
            LocalBroadcastManager.getInstance(it).registerReceiver(broadcastReceiver, intentFilter)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        try {
            super.onSaveInstanceState(outState)

            // The saved state is measured by writing it into a Parcel; dataSize is reported in
            // bytes.
            val data = Parcel.obtain()
            data.writeBundle(outState)

            // Above 500000 bytes the whole saved state is cleared, so none of it is restored. Any
            // exception in this method is logged and swallowed.
            if (data.dataSize() > 500000) {
                outState.clear()
            }
            // Returns the Parcel to the pool it came from.
            data.recycle()
            CrashlyticsHolder.sendLog("ReactFragment onSaveInstanceState recycled")
        } catch (e: Exception) {
            CrashlyticsHolder.sendLog("ReactFragment onSaveInstanceState " + e.message)
            CrashlyticsHolder.logException(e)
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            context?.let {
                // Stops broadcasts once the fragment leaves the foreground; onResume registers the
                // receiver again.
                LocalBroadcastManager.getInstance(it).unregisterReceiver(broadcastReceiver)
            }
        } catch (illegalArgumentException: IllegalArgumentException) {
            illegalArgumentException.localizedMessage
        }
    }

    /**
     * Receives the React side's local broadcasts. Navigation, finishing and back actions are
     * posted to the main looper rather than run inline.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            with(ReactConstant) {
                when (intent?.action) {
                    CLOSE_CURRENT_REACT_NATIVE -> Handler(Looper.getMainLooper()).post {
                        // navigateUp pops only this destination, whereas CLOSE_REACT_NATIVE
                        // finishes the whole activity.
                        findNavController().navigateUp()
                    }

                    // Arms a one-shot flag: the next action that reaches the else branch is
                    // swallowed instead of triggering a back press.
                    SEARCH_CLICKED -> searchClicked = true
                    CLOSE_REACT_NATIVE -> Handler(Looper.getMainLooper()).post {
                        activity?.finish()
                    }

                    GO_BACK_REACT_NATIVE -> Handler(Looper.getMainLooper()).post {
                        RnHelper.bridge?.goBack()
                    }

                    OPEN_AVA -> {
                        val intentExtra = intent?.getStringExtra("intent")
                        // The observer is attached before the fetch, so the fresh response, not a
                        // cached one, opens AVA with this broadcast's "intent" extra.
                        setAVAObserver(intentExtra)
                        avaEncryptedDataViewModel.fetchAVAEncryptedString()
                    }

                    ASK_LOCATION_PERMISSION -> {
                        val permissionHelper = PermissionHelper(this@RNFragment)
                        val locationManager: LocationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager

                        // If permission is given but the GPS provider is off, the GPS settings
                        // prompt appears; with no permission, the app settings prompt appears;
                        // with both in place, nothing happens.
                        if (permissionHelper.isPermissionGivenAlready() && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            buildAlertMessageNoGps()
                        } else if (permissionHelper.isPermissionGivenAlready().not()) {
                            buildAlertMessageNoLocation()
                        }
                    }

                    RN_BOARDING_PASS_ADD_TO_WALLET -> {
                        // The "jwt" extra carries the whole boarding pass JSON, not just a token;
                        // a missing extra is ignored.
                        intent?.getStringExtra("jwt")?.let {
                            saveBoardingPassFromRNFragment(it)
                        }
                    }

                    else -> {
                        // Reached by CLOSE_SEARCH_FLIGHT, SOCIAL_PROFILE_SCREEN_FOCUS or a null
                        // action. Example: SEARCH_CLICKED followed by CLOSE_SEARCH_FLIGHT clears
                        // the flag and stays on screen, while CLOSE_SEARCH_FLIGHT alone triggers a
                        // back press.
                        if (searchClicked) {
                            searchClicked = false
                        } else Handler().post {
                            activity?.onBackPressed()
                        }
                    }
                }
            }
        }
    }

    private fun buildAlertMessageNoGps() {
        // The listener is placed on the shared model before the dialog is shown; its button opens
        // the system location source settings.
        genericDialogViewModel.genericDialogListener = (object : GenericDialog.GenericDialogListener() {
            override fun onGenericDialogButtonClicked(buttonAction: String?, buttonActionURL: String?) {
                super.onGenericDialogButtonClicked(buttonAction, buttonActionURL)
                val intent = Intent()
                intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                startActivity(intent)
            }
        })
        // If the context is null, newInstance receives null in place of the dialog model.
        GenericDialog.newInstance(context?.let { GenericDialogUtils.getLocationPermissionDialog(it) })
            .show(childFragmentManager, GenericDialog.simpleName)
    }

    private fun buildAlertMessageNoLocation() {
        // The button opens this app's details page, where location permission can be granted.
        genericDialogViewModel.genericDialogListener = (object : GenericDialog.GenericDialogListener() {
            override fun onGenericDialogButtonClicked(buttonAction: String?, buttonActionURL: String?) {
                super.onGenericDialogButtonClicked(buttonAction, buttonActionURL)
                try {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.parse("package:" + activity?.packageName)
                    startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                    // Used when no activity handles the app details screen; it opens the general
                    // list of installed applications instead.
                    startActivity(Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS))
                }
            }
        })
        GenericDialog.newInstance(context?.let { GenericDialogUtils.getLocationPermissionDialog(it) })
            .show(childFragmentManager, GenericDialog.simpleName)
    }

    private fun setAVAObserver(intent: String?) {
        // Dropping observers left by an earlier OPEN_AVA means one response opens AVA only once,
        // with the latest "intent" extra.
        avaEncryptedDataViewModel.getAvaResponse().removeObservers(this)
        // observe hands over the value already held at once; that earlier answer is skipped, so
        // only the result of the fetch that follows opens AVA.
        var attached = false
        avaEncryptedDataViewModel.getAvaResponse().observe(this) { encryptedData ->
            if (attached) RnHelper.bridge?.openAva(activity, encryptedData, intent)
        }
        attached = true
    }

    /**
     * Does nothing unless the "enable_google_wallet" flag is on and an activity is attached.
     */
    fun saveBoardingPassFromRNFragment(token: String) {
        var googlePayClient: PayClient? = null
        if (CoreManager.isFlagEnabled("enable_google_wallet")) {
            activity?.let {
                googlePayClient = Pay.getClient(it)
            }
            activity?.let { activity ->
                boardingPassJson = token
                // boardingPassJson is stored before parsing, so onActivityResult still sees it
                // even if parsing here fails.
                try {
                    val jsonObject = JSONObject(token)
                    // The click is tracked on the main looper before the save starts.
                    Handler(Looper.getMainLooper()).post {
                        analyticsWrapper.trackAddGoogleWalletClicked(
                            jsonObject.optString("pnr"),
                            jsonObject.optString("departureStation"),
                            jsonObject.optString("arrivalStation"),
                            jsonObject.optString("std"),
                            jsonObject.optString("carrierCode"),
                            jsonObject.optString("flightNumber")
                        )
                    }
                    // An absent "googleWalletToken" key passes an empty string. The save's outcome
                    // returns to onActivityResult under request code 9001.
                    googlePayClient?.savePassesJwt(jsonObject.optString("googleWalletToken"), activity, 9001)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }

    fun showLoadingDialog() {
        // Returns when the fragment is being removed or has no loader model; a model with duration
        // 0 also shows nothing.
        if (isRemoving || loaderModel == null) {
            return
        }
        if (loaderModel?.duration != 0) {
            (parentFragmentManager.findFragmentByTag("PhoenixMascotLoaderDialog") as? DialogFragment)?.dismiss()
            // Any loader dialog already shown under the "PhoenixMascotLoaderDialog" tag is
            // dismissed first, so only one is visible at a time.
            loadingDialog = MascotLoaderPageView.Dialog()
            loadingDialog?.show(parentFragmentManager, loaderModel ?: return)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records the activity's theme through RnUiUtils before switching the context to
        // RNScreenTheme, so that onDestroyView can restore it.
        themeId = activity?.let { RnUiUtils.getThemeResId(it) }
        context?.setTheme(R.style.RNScreenTheme)
    }

    companion object {
        fun newInstance(
            componentName: String?,
            launchOptions: Bundle?
        ): RNFragment {
            // Stores the component name and launch options in arguments; onCreate later replaces
            // these launch options with the ones it builds.
            val fragment = RNFragment()
            val args = Bundle()
            args.putString(ARG_COMPONENT_NAME, componentName)
            args.putBundle(ARG_LAUNCH_OPTIONS, launchOptions)
            fragment.arguments = args
            return fragment
        }
    }
}
