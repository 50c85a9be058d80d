/*
 * Abstract main screen that the app's other screens build on, with subclasses supplying
 * navigation, boarding pass fetching and view model observers through the abstract methods.
 * onCreate stores the running instance in a static field, reads preferences through Koin, sets up
 * CleverTap in-app button callbacks and creates the activity-scoped view models and three result
 * launchers. afterSplashOld must be called after onCreate: it creates the account view models,
 * clears stored payment and session keys, builds the Google sign-in client outside China and
 * registers the observers. Results flow back through onActivityResult and the launchers' handlers.
 * Permission grants start the camera or gallery launchers. Home tile taps are tracked and then
 * routed to React Native pages, deep links or the abstract openers, chosen by product id and
 * feature flags.
 */
package com.lannotix.mobile;

import app.dispatch.ErrorLogger;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.lannotix.account.AccountViewModel;
import com.lannotix.account.AccountViewModelV2;
import com.lannotix.account.MenuItemClickCallBack;
import com.lannotix.analytics.AnalyticsWrapper;
import com.lannotix.analytics.CleverTapHolderHelper;
import com.lannotix.avalon.models.BoardingPassData;
import com.lannotix.callback.ActionCallBack;
import com.lannotix.callback.ChildMenuItemClickCallBack;
import com.lannotix.chat.viewmodel.AVAEncryptedDataViewModel;
import com.lannotix.core.CoreManager;
import com.lannotix.core.holder.ConstantHolder;
import com.lannotix.core.utils.CrashlyticsHolder;
import com.lannotix.core.utils.GenericDialogUtils;
import com.lannotix.core.utils.SsoManager;
import com.lannotix.core.utils.prefrences.IPreferenceHelper;
import com.lannotix.dialog.AppTermConditionDialog;
import com.lannotix.dialog.generic.ui.GenericDialog;
import com.lannotix.dialog.generic.viewmodel.GenericDialogViewModel;
import com.lannotix.faces.FacesProfile;
import com.lannotix.faces.FacesViewModel;
import com.lannotix.faces.ui.main.FacesMainActivity;
import com.lannotix.favourites.FavouritesViewModel;
import com.lannotix.holder.GTMHolder;
import com.lannotix.homepage.model.ProductTileDetail;
import com.lannotix.homepage.v3.HomePageViewModel;
import com.lannotix.model.MenuCurrencyModel;
import com.lannotix.rn.ReactNativeViewModel;
import com.lannotix.rn.RnHelper;
import com.facebook.soloader.SoLoader;
import com.lannotix.sso.SSOViewModel;
import com.lannotix.sso.menu.dao.model.menu.MenuOptionSelectedCallback;
import com.lannotix.sso.menu.dao.model.menu.SubMenu;
import com.lannotix.sso.userInfo.UserInfoViewModel;
import com.lannotix.teltezo.TelteZoHelperClass;
import com.lannotix.teltezo.viewmodel.TelteZoViewModel;
import com.lannotix.util.AppUtils;
import com.lannotix.util.DebugUtil;
import com.lannotix.util.DeepLinkRouter;
import com.lannotix.util.GlobalApplicationHelper;
import com.lannotix.util.SqlHelperViewModel;
import com.lannotix.wallet.v3.WalletHomeViewModel;
import com.clevertap.android.sdk.CTInboxListener;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.InAppNotificationButtonListener;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.GsonBuilder;

import app.callbacks.DialogClickListener;

import androidx.lifecycle.ResourceObserver;

import app.callbacks4.ActivityResultHandler;
import app.callbacks4.AvaResponseObserver;
import app.callbacks4.ButtonClickHandler;

import app.util.CommonHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;
import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

import static com.lannotix.core.utils.CoreExtensionsKt.isSet;

/**
 * Receives menu taps, sub-menu and currency choices, CleverTap inbox and in-app button events, SSO
 * menu options and Google API connection failures, routing most of them to the abstract navigation
 * methods.
 */
public abstract class MainActivity extends CustomActivity
        implements ActionCallBack,
        GoogleApiClient.OnConnectionFailedListener, MenuItemClickCallBack,
        ChildMenuItemClickCallBack, CTInboxListener, MenuOptionSelectedCallback,
        InAppNotificationButtonListener {

    public static final int DEFAULT_CODE = 0;

    /** The running main screen, which the legacy screens and dialogs start from and report to. */
    public static MainActivity instance;

    /**
     * The home page view model, given the TelteZo view model by afterSplashOld.
     */
    public HomePageViewModel homePageViewModel;
    public WalletHomeViewModel walletHomeViewModel;
    /**
     * The three launchers are registered in onCreate, as AndroidX requires before the activity
     * starts. They are launched later from redirectToFaces and onRequestPermissionsResult.
     */
    public ActivityResultLauncher<Intent> facesLauncher;
    public ActivityResultLauncher<Intent> galleryLauncher;
    public ActivityResultLauncher<Intent> cameraLauncher;
    public SSOViewModel ssoViewModel;
    public UserInfoViewModel userInfoViewModel;

    /**
     * Null until afterSplashOld runs, like accountViewModelV2 and userInfoViewModel.
     */
    public AccountViewModel accountViewModel;

    public AccountViewModelV2 accountViewModelV2;
    /**
     * Set by afterSplashOld from the stored country name. When true, no Google sign-in client is
     * built, and on a fresh install the terms dialog is shown.
     */
    public boolean isChina = false;
    /**
     * Appended to the web itinerary URL in downloadItinerary; starts empty, so the bare base URL
     * is used until a subclass sets it.
     */
    public String itineraryId = "";
    /**
     * Goes between "_" and the extension in the downloaded itinerary's title.
     */
    public String bookingReference;
    /**
     * Only one error dialog is kept: showErrorMessage dismisses the one showing before building a
     * new one, and onDestroy dismisses it.
     */
    public AlertDialog errorDialog;
    public final AnalyticsWrapper analyticsWrapper = KoinJavaComponent.get(AnalyticsWrapper.class);
    public GenericDialogViewModel genericDialogViewModel;

    public SharedPreferences sharedPreferences;
    public FacesViewModel facesViewModel;
    /**
     * Created during field initialisation, so it posts to the thread that builds the activity.
     * DebugUtil receives it, and onDestroy removes pendingRunnable from it.
     */
    public final Handler handler = new Handler();
    public boolean isFlagSet = false;
    /**
     * Reset to empty at every onCreate.
     */
    public String pendingMessage = "";
    /**
     * Always empty; passed as the initial route on each openReactNativePage call.
     */
    public final String initialRoute = "";
    /**
     * Null until afterSplashOld builds it, and stays null when isChina is true, which is why
     * onStart and onStop check for null.
     */
    public GoogleApiClient googleApiClient;
    public String pendingLink = "";
    /**
     * Holds the text of the last sub-menu tapped that had non-empty text; a tap without text keeps
     * the previous value.
     */
    public String menuText = "";
    /**
     * Set in redirectToFaces from the comingFrom value of each faces launch.
     */
    public boolean isFromCheckIn = false;
    public TelteZoViewModel telteZoViewModel;
    public final DeepLinkRouter deepLinkRouter = new DeepLinkRouter();
    public AVAEncryptedDataViewModel avaDataViewModel;
    /**
     * Built with the value 8. Since onDestroy passes it to Handler.removeCallbacks, it must be a
     * Runnable.
     */
    public final ErrorLogger pendingRunnable = new ErrorLogger(8);

    public IPreferenceHelper preferenceHelper;

    /**
     * The date graph's choices (GraphFragmentRevamp and its lists): the chosen departure and return days, the depart
     * list's month row of the chosen day and the return list's month row to show.
     */
    public java.util.Date selectedTravelDate;
    public java.util.Date selectedGraphDate;
    public java.util.Date graphSelection;
    public int selectedItemPosition;
    public int returnMonthPosition;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the activity is set up before instance and the view models
        // are assigned.
        super.onCreate(savedInstanceState);
        // Static, so the most recently created main screen replaces any earlier one.
        instance = this;

        preferenceHelper = KoinJavaComponent.get(IPreferenceHelper.class);
        sharedPreferences = preferenceHelper.getSharedPreference();
        pendingMessage = "";
        Timber.d("hello!!!!");
        CleverTapAPI cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(this);

        // Routes CleverTap in-app notification button taps to onInAppButtonClick.
        cleverTapDefaultInstance.setInAppNotificationButtonListener(this);

        GsonBuilder builder = new GsonBuilder();
        builder.create();

        FirebaseAnalytics.getInstance(this);

        // ViewModelProvider(this) scopes each model to this activity, so the same instances
        // survive configuration changes.
        genericDialogViewModel = new ViewModelProvider(this).get(GenericDialogViewModel.class);
        SqlHelperViewModel sqlHelperViewModel = new ViewModelProvider(this).get(SqlHelperViewModel.class);
        homePageViewModel = new ViewModelProvider(this).get(HomePageViewModel.class);
        walletHomeViewModel = new ViewModelProvider(this).get(WalletHomeViewModel.class);
        telteZoViewModel = new ViewModelProvider(this).get(TelteZoViewModel.class);

        FavouritesViewModel favouritesViewModel = new ViewModelProvider(this)
                .get(FavouritesViewModel.class);
        facesViewModel = new ViewModelProvider(this)
                .get(FacesViewModel.class);
        GenericDialog.newInstance(GenericDialogUtils.getDefaultBounceGenericDialogModel(this));
        ssoViewModel = new ViewModelProvider(this).get(SSOViewModel.class);
        ReactNativeViewModel reactNativeViewModel = KoinJavaComponent.get(ReactNativeViewModel.class);
        // getOrNull can leave this null when Koin has no definition; each use below checks for
        // null first.
        avaDataViewModel = KoinJavaComponent.getOrNull(AVAEncryptedDataViewModel.class);

        // Each launcher gets its own ActivityResultHandler built with an index: 0 for faces, 1 for
        // camera and 2 for gallery.
        facesLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultHandler(this,0)
        );

        cameraLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultHandler(this, 1)
        );

        galleryLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultHandler(this, 2)
        );

    }

    public abstract void continueCheckIn(Boolean proceedWithCheckIn);

    @Override
    public void closeScreen() {
        finish();
    }

    /**
     * Text and URL are checked separately: a sub-menu with a URL but no text still navigates and
     * leaves menuText unchanged.
     */
    @Override
    public void dynamicClick(SubMenu subMenu) {
        if (isSet(subMenu.getText())) {
            menuText = subMenu.getText();
        }
        if (isSet(subMenu.getUrl())) {
            dynamicMenuOnClickAction(subMenu.getUrl());
        }
    }

    public abstract void checkForMandatorySignIn();

    public abstract void dynamicMenuOnClickAction(String url);

    public abstract void openHomeFragment();

    public abstract void fetchBoardingPass(String firstName, String lastName, String code);

    /**
     * Three-argument form, passed unchanged to the subclass's fetchBoardingPass.
     */
    public void fetchBoardingPassDetails(String firstName, String lastName, String code) {
        fetchBoardingPass(firstName, lastName, code);
    }

    public abstract void fetchBoardingPassRevamp(String email, String name, String code, String baggageTagCode, String itineraryCode);

    /**
     * The arguments shift position: firstName fills the email slot and lastName the name slot. The
     * code, "|" and itineraryCode are joined by CommonHelpers.concat3 into the code slot, and the
     * baggage tag and itinerary slots get empty strings.
     */
    public void fetchBoardingPassDetails(String firstName, String lastName, String code, String itineraryCode) {
        fetchBoardingPassRevamp(firstName, lastName, CommonHelpers.INSTANCE.concat3(code, "|", itineraryCode), "", "");
    }

    public abstract void openBoardingPassFragment();

    public abstract void observeBoardingPassViewModel();

    public abstract void observeSsoClientManagerEvents();

    public abstract void observeCheckInV2ViewModel();

    public abstract void navigateToBoardingPassRevamp(BoardingPassData selectedBoardingPasses, String firstName, String lastName, String code, String itineraryCode);

    /**
     * The arguments are repacked for the revamp flow: firstName, "|" and lastName are joined by
     * concat3 into the firstName slot, lastName and code get empty strings, and code goes into the
     * itineraryCode slot.
     */
    public void navigateToBoardingPassFlow(BoardingPassData selectedBoardingPasses, String firstName, String lastName, String code) {
        navigateToBoardingPassRevamp(selectedBoardingPasses, CommonHelpers.INSTANCE.concat3(firstName, "|", lastName), "", "", code);
    }


    /**
     * The view is never read, so onOptionSelected can pass null. The logout outcome arrives
     * through the live data observed in observeLogoutLiveData.
     */
    public void SignOut(View view) {
        CrashlyticsHolder.sendString("Button Name", "Profile Logout Button");
        ssoViewModel.logoutBySSOClientSDK();
    }

    @Override
    public void backPressed(View view) {
    }

    /**
     * Records the outbound tap and the home action event before leaving the app. The installed app
     * is opened through its launch intent; otherwise its web link is opened. If no activity can
     * handle the link, the store page is opened instead.
     */
    public void briraZoIconClicked(View view) {
        AnalyticsWrapper analytics = this.analyticsWrapper;
        analytics.trackUhfOutBoundLinkTap();
        Map<String, Object> homeActionMap = CleverTapHolderHelper.getHomeActionMap();
        homeActionMap.put("BriraZo Action", "Y");
        analytics.pushEvent("aa_all_home_actions", homeActionMap);
        if (AppUtils.INSTANCE.appInstalledOrNot("com.tpaay.brirazo", this)) {
            startActivity(getPackageManager().getLaunchIntentForPackage("com.tpaay.brirazo"));
        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://brirazo.app.link/iJv5TbFgcT")));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.tpaay.brirazo")));
            }
        }
    }

    /**
     * Packs the callback values as named extras for FacesMainActivity and launches it with
     * facesLauncher, so its result goes to the handler built with index 0.
     */
    public void redirectToFaces(Boolean chooseToLogout, String comingFrom, ArrayList<FacesProfile> callbackFacesProfileList, String callbackPnr, String callbackFirstName, String callbackLastName, String callbackDob, String callbackFacesId, String callbackErrorCode, Integer callbackSelectedJourneyIdx, String callbackEmailOfActor) {
        Intent intent = new Intent(this, FacesMainActivity.class);

        intent.putExtra("comingFrom", comingFrom);
        intent.putExtra("showSkipButton", chooseToLogout);

        intent.putExtra("facesProfileList", callbackFacesProfileList);
        intent.putExtra("pnr", callbackPnr);
        intent.putExtra("firstName", callbackFirstName);
        intent.putExtra("lastName", callbackLastName);
        intent.putExtra("dob", callbackDob);
        intent.putExtra("facesId", callbackFacesId);
        intent.putExtra("errorCode", callbackErrorCode);
        intent.putExtra("selectedJourneyIdx", callbackSelectedJourneyIdx);
        intent.putExtra("emailOfActor", callbackEmailOfActor);
        // isFromCheckIn is recomputed from comingFrom on every launch, before the activity starts.
        this.isFromCheckIn = FacesMainActivity.isFromCheckIn(comingFrom);

        facesLauncher.launch(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.d("request code = %s", requestCode);
        Timber.d("result code = %s", resultCode);
        // Request 101 does not return, so the same result also goes through the steps below and on
        // to the React host.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK && data != null) {
                // The number is stored and marked verified only when the result is OK, has data
                // and carries the mobile_number extra.
                if(data.hasExtra("mobile_number")) {
                    String mobile = data.getStringExtra("mobile_number");
                    preferenceHelper.setUserPhoneNumberVerified(true);
                    preferenceHelper.setMobileNumber(mobile);
                }
            }
        }

        // Request 9001 goes to the fragments through RnHelper and returns here, so it never
        // reaches the React host forwarding at the end.
        if (requestCode == 9001) {
            RnHelper.forwardActivityResultToFragments(this, requestCode, resultCode, data);
            return;
        }

        // Results without data stop here, including those for request 101, and are not forwarded
        // to the React host.
        if (data == null)
            return;
        String strPayResult;

        // A non-empty pay_result extra takes precedence: when present, request 23 is not handled
        // even if that is the request code.
        if (data.getExtras() != null && (strPayResult = data.getExtras().getString("pay_result")) != null
                && strPayResult.length() > 0) {
            // Values other than success, fail or cancel (compared ignoring case) leave the message
            // empty, and the dialog still shows with only its title.
            String showStr = "";
            if (strPayResult.equalsIgnoreCase("success")) {
                showStr = "支付成功！";
            } else if (strPayResult.equalsIgnoreCase("fail")) {
                showStr = "支付失败！";
            } else if (strPayResult.equalsIgnoreCase("cancel")) {
                showStr = "用户取消了支付";
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setTitle("支付结果通知");
            builder.setMessage(showStr);
            builder.setInverseBackgroundForced(true);
            // The single negative button uses DialogClickListener built with the value 5.
            builder.setNegativeButton("确定",new DialogClickListener(5));
            builder.create().show();


        } else if (requestCode == 23) {
            handleLoginCheckInRequest(resultCode);
        }

        // Every result that gets this far is forwarded to the React host (once initialize has loaded
        // the native libraries, as RnHelper's screens check), including pay results and request 23 results already handled above.
        if (SoLoader.isInitialized()) RnHelper.getReactHost(getApplication()).onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * An OK result only logs, and only when the user is logged in. Any other result code goes back
     * to the home fragment. The keyboard is closed in both cases.
     */
    public void handleLoginCheckInRequest(int resultCode) {
        if (resultCode == RESULT_OK) {
            if (SsoManager.INSTANCE.isLoggedIn()) {
                Timber.d("LOGIN_CHECKIN_REQUEST --> From Here");
            }
        } else {
            openHomeFragment();
        }
        closeKeyboard();
    }

    @Override
    public void currencyClick(MenuCurrencyModel menuCurrencyModel) {

        String currency = menuCurrencyModel.getCurrency();
        // Only a non-empty currency that differs from the stored one is saved. Picking the current
        // currency again does nothing, not even going back.
        if (currency != null && currency.length() > 0 && !currency.equals(preferenceHelper.getUserCurrency())) {
            preferenceHelper.setUserCurrency(currency);
            Timber.d("Currency Save Preference %s", currency);
            CrashlyticsHolder.logException("updateCurrencyToPWA, has been called");
            // Going back after saving closes the screen the currency was picked from.
            onBackPressed();
        }
    }


    public abstract void updateUserPropreties();

    /**
     * Decodes in two passes, first reading only the size, then the downsampled pixels, and then
     * applies the EXIF rotation. Returns null for a null path or when any step throws.
     */
    public Bitmap decodeFile(String imageUri) {
        if (imageUri == null)
            return null;
        try {
            BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
            boundsOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imageUri, boundsOptions);
            int width = boundsOptions.outWidth;
            int height = boundsOptions.outHeight;
            // The scale doubles while both halved sides stay at 70 or more. For 1000x600 the loop
            // goes 500x300 (2), 250x150 (4) and 125x75 (8), then stops because 62 is under 70, so
            // the image is decoded at about 125x75.
            int scale = 1;

            while (true) {
                if ((width / 2 < 70) || (height / 2 < 70)) {
                    break;
                }
                width /= 2;
                height /= 2;
                scale *= 2;
            }
            BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
            sampleOptions.inSampleSize = scale;
            Bitmap bitmap = BitmapFactory.decodeFile(imageUri, sampleOptions);
            // The orientation is read from the file's EXIF data, with normal used when the tag is
            // missing.
            int orientation = new ExifInterface(imageUri).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            Timber.d("ExifInteface rotation =%s", orientation);
            Timber.d("orientation: %s", orientation);

            // Only the 90, 180 and 270 degree tags rotate the bitmap. Any other value, including
            // the flip tags, keeps the decoded bitmap as it is. The 90 and 270 cases swap the
            // width and height.
            Matrix mtx = new Matrix();
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                mtx.postRotate(180);
                // Rotating Bitmap
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mtx, true);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                mtx.postRotate(90);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mtx, true);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                mtx.postRotate(270);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mtx, true);
            } else {
                Timber.d("in orientation: %s", orientation);
            }

            return bitmap;
        } catch (Exception e) {
            Timber.e("MainActivity, decodeFile(String), Exception: %s", e.getMessage());
        }
        return null;
    }

    /**
     * The screen event is recorded before LoginActivity starts with frag_type 1. It is started
     * without a result launcher, so its outcome does not come back through onActivityResult.
     */
    public void loadLogin() {

        this.analyticsWrapper.trackScreenEvent("Login", null);
        Intent intent = new Intent(this, LoginActivity.class);
        Bundle args = new Bundle();
        args.putInt("frag_type", 1);
        intent.putExtras(args);
        startActivity(intent);

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Timber.d("Google API Client Result: %s", connectionResult);
    }

    @Override
    public void menuItemClicked(ConstantHolder.MENU_ITEM_TYPE menuType, Object args) {
        // Menu types not listed here are ignored, and args is not read by any case.
        switch (menuType) {
            case APP_VERSION:
                // DebugUtil gets the activity's handler and shared preferences to switch debug
                // mode.
                DebugUtil.INSTANCE.triggerDebugMode(this, handler, preferenceHelper.getSharedPreference());
                break;
            case TERM_OF_USE:
                String termUrl = ConstantHolder.getTermsOfUseUrl(preferenceHelper.getLanguageOrDefault());
                // The tracking query string is added to the language-specific terms URL by
                // CommonHelpers.concatPair; the privacy policy URL gets no such suffix.
                termUrl = CommonHelpers.INSTANCE.concatPair(termUrl,"?utm_medium=direct&utm_source=aamobileapp&utm_campaign=alwayson");
                openWebViewFragment(termUrl, getString(R.string.drawer_terms));
                break;
            case PRIVACY_POLICY:
                String url = ConstantHolder.getPrivacyPolicyUrl(preferenceHelper.getLanguageOrDefault());
                openWebViewFragment(url, getString(R.string.privacy_policy));
                break;
            case BOARDING_PASSES:
                openBoardingPassFragment();
                break;

            case CHAT_AVA:
                // The response observer is registered with an empty name and contact before the
                // encrypted data is requested. If the view model is missing, neither the observer
                // nor the request is made.
                setAVAObserver("", "");
                if(avaDataViewModel != null){
                    avaDataViewModel.fetchAVAEncryptedString();
                }
                break;

            default:
                break;

        }
    }

    public abstract void openWebViewFragment(String url, String title);

    public abstract void openAirAsiaRide(String url);

    public abstract void openTelteZo(String url);

    @Override
    public void onStart() {
        // connect and disconnect follow onStart and onStop. A client built by afterSplashOld after
        // onStart has run first connects at the next onStart.
        super.onStart();
        if (googleApiClient != null)
            googleApiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (googleApiClient != null)
            googleApiClient.disconnect();
    }


    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only logs the new locale's language; the activity keeps running with the new
        // configuration.
        Timber.d("Locale Configure update %s", newConfig.locale.getLanguage());
    }

    @Override
    public void onDestroy() {

        // The router, pending runnable and dialogs are released before super.onDestroy.
        // progressDialog belongs to CustomActivity.
        deepLinkRouter.onDestroy();

        if (handler != null)
            handler.removeCallbacks(pendingRunnable);

        if (progressDialog != null)
            progressDialog.dismiss();

        if (errorDialog != null)
            errorDialog.dismiss();

        super.onDestroy();
    }

    @Override
    public void onInAppButtonClick(HashMap<java.lang.String, java.lang.String> customExtras) {
        // The button's custom extras go unchanged to DeepLinkRouter, which decides where to go.
        deepLinkRouter.route(this, customExtras);
    }

    /**
     * This must run after onCreate, since it uses homePageViewModel, telteZoViewModel,
     * preferenceHelper and sharedPreferences set there. It clears payment and session keys on
     * every call and registers the observers last, after the view models they need exist.
     */
    public void afterSplashOld() {


        // The account and user info models are created here rather than in onCreate, so they stay
        // null until this method runs.
        accountViewModel = new ViewModelProvider(this)
                .get(AccountViewModel.class);
        accountViewModelV2 = new ViewModelProvider(this)
                .get(AccountViewModelV2.class);

        userInfoViewModel = new ViewModelProvider(this)
                .get(UserInfoViewModel.class);

        // The home page view model is given the TelteZo view model created in onCreate.
        homePageViewModel.setTelteZoViewModel(telteZoViewModel);

        // The stored country name is lowercased and then compared ignoring case, so any
        // capitalisation of china matches.
        isChina = "china".equalsIgnoreCase(preferenceHelper.getCountryName().toLowerCase());

        preferenceHelper.setFirstLogin(false);


        // The payment flag and both session tickets are cleared on every call, so state from an
        // earlier session does not carry over.
        if (sharedPreferences.contains("is_pay")) {
            sharedPreferences.edit().remove("is_pay").apply();
        }
        preferenceHelper.clearSessionTicketCheckIn();
        preferenceHelper.clearSessionTicketBooking();

        if (sharedPreferences.contains("IS_RETRYPAYMENT")) {
            sharedPreferences.edit().remove("IS_RETRYPAYMENT").apply();
        }
        // The four saved card fields are removed unconditionally, each with its own apply.
        sharedPreferences.edit().remove("saved_cvv_number").apply();
        sharedPreferences.edit().remove("saved_acc_number").apply();
        sharedPreferences.edit().remove("saved_emboss_name").apply();
        sharedPreferences.edit().remove("saved_card_date").apply();

        if (!isChina) {
            // Google sign-in asks for an ID token for the web client id resource and for the
            // email. The connection callbacks are empty, and failures go to onConnectionFailed
            // through the OnConnectionFailedListener this class implements.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build();

            googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnected(@Nullable Bundle bundle) {

                        }

                        @Override
                        public void onConnectionSuspended(int i) {

                        }
                    })
                    .build();
        }

        Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // For a logged-in user, the customer id is sent to GTM and user info is requested from
        // SSO; otherwise the customer id is cleared with null.
        if (SsoManager.INSTANCE.isLoggedIn()) {
            GTMHolder.trackCustomerID(this, preferenceHelper.getCustomerId());
            getuserInfoFromSSo();
        } else
            GTMHolder.trackCustomerID(this, null);

        // The deep link data is only logged here; routing happens elsewhere.
        Uri data = getIntent().getData();
        if (data != null && data.isHierarchical()) {
            Timber.d("MyApp %s %s","Deep link clicked",  getIntent().getDataString());
        }

        if (isChina) {
            // The terms dialog appears only in China on a fresh install, and touching outside it
            // does not close it.
            if (preferenceHelper.isFreshAppInstall()) {
                AppTermConditionDialog appTermConditionDialog = new AppTermConditionDialog(this, this);
                appTermConditionDialog.setCanceledOnTouchOutside(false);
                appTermConditionDialog.show();
            }
        }


        if (getIntent().hasExtra("comingFrom") && ("languageChange".equals(getIntent().getStringExtra("comingFrom"))
                || "chat".equals(getIntent().getStringExtra("comingFrom")))) {
            Bundle bundle = new Bundle();
            bundle.putString("shortcut", "");
        }

        if (this.getIntent().hasExtra("comingFrom")) {
            if ("menu".equals(this.getIntent().getStringExtra("comingFrom"))) {
                Bundle bundle = new Bundle();
                bundle.putString("shortcut", "com.lannotix.mobile.MENU");
            } else if (ConstantHolder.getChatTabs().contains(this.getIntent().getStringExtra("comingFrom"))) {
                Bundle bundle = new Bundle();
                bundle.putString("shortcut", "com.lannotix.mobile.PASS.INBOX");
            }
        }

        if (this.getIntent().hasExtra("comingFrom") && "com.lannotix.mobile.FLIGHT".equals(this.getIntent().getStringExtra("comingFrom"))) {
            Bundle bundle = new Bundle();
            bundle.putString("shortcut", "com.lannotix.mobile.FLIGHT");
        }

        if (this.getIntent().hasExtra("comingFrom") && "com.lannotix.mobile.FLIGHT".equals(this.getIntent().getStringExtra("comingFrom"))) {
            Bundle bundle = new Bundle();
            bundle.putString("shortcut", "com.lannotix.mobile.FLIGHT");
        }

        // The first-open flag is cleared only once the user is logged in, so it stays set across
        // launches until then.
        if (preferenceHelper.getFirstTimeOpen() && SsoManager.INSTANCE.isLoggedIn()) {
            preferenceHelper.setFirstTimeOpen(false);
        }

        // The observers are registered last, after every view model they read has been created
        // above.
        observeCheckInV2ViewModel();
        observeBoardingPassViewModel();
        observeLogoutLiveData();
        observeSsoClientManagerEvents();
    }

    public void observeLogoutLiveData() {
        // ResourceObserver is built with the value 5 and bound to this activity's lifecycle, so it
        // stops receiving logout updates once the activity is destroyed.
        ssoViewModel.getLogoutLiveData().observe(this, new ResourceObserver(this, 5));

    }

    public void getuserInfoFromSSo() {
        // Only starts the request; the result is delivered through the SSO view model.
        ssoViewModel.getUserInfo();
    }

    /**
     * Both handlers only log to Crashlytics.
     */
    public void donePressed(View view) {
        CrashlyticsHolder.logException("donePressed, has been called");
    }

    public void refreshClicked(View view) {
        CrashlyticsHolder.logException("refreshClicked, has been called");
    }

    /** Hides (or shows again) a button of the screen's header; a header without it is left as it is. */
    public void hideButton(int buttonId, boolean hide) {
        View button = findViewById(buttonId);
        if (button != null) {
            button.setVisibility(hide ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Shares itinerary.pdf from the app's external Downloads folder through a FileProvider whose
     * authority is the application id plus ".provider", which must match the provider declared for
     * the app. The read-permission flag lets the receiving app open the URI. Any failure,
     * including getUriForFile rejecting a path outside the provider's configured paths, is only
     * logged.
     */
    @Deprecated
    public void shareItinerary(View view) {

        try {
            File fileName = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/itinerary.pdf");
            Uri uri = FileProvider.getUriForFile(this, CoreManager.INSTANCE.getApplicationId() + ".provider", fileName);

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            share.setType("application/pdf");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(share, getResources().getString(R.string.share_itinerary_label)));
        } catch (Exception e) {
            Timber.e(e, "Something went wrong sharing Itinerary");
        }

    }

    @Deprecated
    public void downloadItinerary(View view) {
        // With itineraryId "42", the download URL is the web itinerary base URL followed by "42".
        String urlToDownload = ConstantHolder.getWebItineraryURL() + this.itineraryId;
        String titleToDownload = getResources().getString(R.string.itinerary_name) +
                "_" + bookingReference + getResources().getString(R.string.pdf_format_extension);

        AppUtils.INSTANCE.downloadFilewithUrl(this, urlToDownload, getResources().getString(R.string.itinerary_info), getResources().getString(R.string.app_name), titleToDownload);
    }

    @Override
    public void onOptionSelected(
            @NonNull String action,
            @Nullable String label,
            @Nullable String value
    ) {
        // Only the "logout" action is handled; label and value are not read.
        if (action.equals("logout")) SignOut(null);
    }

    @Override
    public void inboxDidInitialize() {
        // Called by CleverTap when the inbox is ready. The inbox container must exist in the
        // current layout, since findViewById's result is used directly.
        findViewById(R.id.menu_inbox_container).setOnClickListener(new ButtonClickHandler(0));
    }

    @Override
    public void inboxMessagesDidUpdate() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] packageManager) {
        super.onRequestPermissionsResult(requestCode, permissions, packageManager);

        switch (requestCode) {
            // Requests 3 and 6 both open the gallery picker, limited to local images, through
            // galleryLauncher.
            case 3:
            case 6:
                if (packageManager.length > 0 && packageManager[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent in = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    in.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                    galleryLauncher.launch(in);
                }
                break;
            // Request 2 opens the camera through cameraLauncher.
            case 2:
                if (packageManager.length > 0 && packageManager[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    cameraLauncher.launch(takePictureIntent);
                }
                break;

            default:
                break;
        }

    }

    /**
     * The one AVA response observer registered at a time, replaced by each setAVAObserver call.
     */
    private AvaResponseObserver avaResponseObserver;

    public void setAVAObserver(@NonNull String firstName, @NonNull String contactId) {
        if (avaDataViewModel != null) {
            // The previous observer is removed first, so repeated calls do not stack observers
            // that would each react to the same response.
            if (avaResponseObserver != null) {
                avaDataViewModel.getAvaResponse().removeObserver(avaResponseObserver);
            }
            avaResponseObserver = new AvaResponseObserver(this, firstName, contactId);
            avaDataViewModel.getAvaResponse().observe(this, avaResponseObserver);
        }
    }

    /**
     * Whether or not a new dialog is shown, any error dialog already showing is dismissed first.
     */
    public void showErrorMessage(Context context, String message, boolean showFacesEnrollment, boolean unusedFlag) {
        Dialog dialog = errorDialog;
        if (dialog != null && dialog.isShowing()) {
            errorDialog.dismiss();
        }
        Timber.d("Error message: %s", message);
        // The checks run in order and the first match wins. An empty or null message becomes the
        // connection error. The four network substrings are matched case-sensitively. The last two
        // checks ignore case. For example, "Connection timed out after 30s" becomes
        // error_network_connection. A message that matches nothing is shown as it is.
        if (message == null || message.length() == 0) {
            message = context.getString(R.string.connection_error);
        } else if (message.contains("Connection timed out") || message.contains("Unable to resolve")
                || message.contains("Connection to") || message.contains("Connection reset by peer")) {
            message = context.getString(R.string.error_network_connection);
        } else if (message.contains("does not allow zero amounts") || message.contains("currency conversion")) {
            message = context.getString(R.string.error_acme_generic);
        } else if (message.toLowerCase().contains("nav api error")) {
            message = context.getString(R.string.unable_to_open);
        } else if (message.toLowerCase().contains("error during system call")) {
            message = context.getString(R.string.error_network_connection);
        }

        // No dialog is built while the activity is finishing, though the previous one was still
        // dismissed above.
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
            builder.setMessage(message);
            builder.setCancelable(true);
            // The enrol-for-faces button is offered only when faces is enabled, the caller asks
            // for it, the user is not yet verified, is logged in, and the checkin-with-faces flag
            // is on. Otherwise a single OK button is shown.
            if (facesViewModel.facesEnabled(GlobalApplicationHelper.INSTANCE.isGooglePlayServicesAvailable())
                    && showFacesEnrollment
                    && !preferenceHelper.getFacesIsVerified() && SsoManager.INSTANCE.isLoggedIn()
                    && CoreManager.isFlagEnabled("android_enable_checkin_with_faces", -1L)) {
                builder.setNegativeButton(context.getResources().getString(R.string.ok_text), new DialogClickListener(6));
                builder.setPositiveButton(context.getResources().getString(R.string.faces_enroll_for_faces),
                        new app.vallelia.DialogClickListener(this, 1));
            } else {
                builder.setPositiveButton(context.getResources().getString(R.string.ok_text), new DialogClickListener(4));
            }
            errorDialog = builder.create();
            errorDialog.show();
            // The buttons can only be looked up after show(), so their description and colour are
            // set last.
            errorDialog.getButton(DialogInterface.BUTTON_POSITIVE).setContentDescription(getResources().getString(R.string.check_in_ok));
            errorDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_DC3224));
        }
    }

    public void showTwoFAVerifiedGenericDialog() {
        // The listener is set on the shared dialog view model before the dialog is shown. Any
        // button opens the home fragment, and closing does nothing.
        genericDialogViewModel.setGenericDialogListener(new GenericDialog.GenericDialogListener() {
            @Override
            public void onGenericDialogButtonClicked(@Nullable String action, @Nullable String value) {
                MainActivity.this.openHomeFragment();
            }

            @Override
            public void onGenericDialogClosed() {
            }
        });
        GenericDialog.newInstance(GenericDialogUtils.getTwoFAVerifiedGenericDialogBox(this))
                .show(getSupportFragmentManager(), GenericDialog.Companion.getTAG());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        Timber.i("(Bridge) Saving Main Activity Bundle");
        super.onSaveInstanceState(outState);

        // These two keys are cleared each time the activity saves its state, such as when it goes
        // to the background.
        sharedPreferences.edit().remove("passenger_id").apply();
        sharedPreferences.edit().remove("documentCheckRequired").apply();
        Timber.i("info %s", "Bridge is Called------------------------@@@@@@@@@@@@@");

    }


    public Map<String, Object> getTilesWebMap(String tilesName) {
        Map<String, Object> map = CleverTapHolderHelper.getHomeActionMap();
        // Tile names are matched exactly, with case mattering. "snap" and "holiday_packages" set
        // the same key, and an unknown name returns the base home action map unchanged.
        switch (tilesName) {
            case "snap":
            case "holiday_packages":
                map.put("SNAP Tile Action", "Y");
                break;
            case "hotels":
                map.put("Hotels Tile Action", "Y");
                break;
            case "ourshop":
                map.put("Duty Free Tile Action", "Y");
                break;
            case "activities":
                map.put("Activities Tile Action", "Y");
                break;
            case "ride":
                map.put("Ride Tile Action", "Y");
                break;
            case "insurance":
                map.put("Travel Protection Tile Action", "Y");
                break;
            case "deals":
                map.put("Deals Tile Action", "Y");
                break;
            case "other_airlines":
                map.put("Other Airlines Tile Action", "Y");
                break;
            default:
                break;
        }
        return map;
    }

    public void handleHomeScreenProductTilesClick(ProductTileDetail item, int position) {
        if (item != null) {
            String action;
            // The tracked action is productId|position, with |attractText added when present. For
            // example, "hotels" at position 3 with no attract text gives "hotels|3".
            if (isSet(item.getAttractText())) {
                action = item.getProductID() + '|' + position + '|' + item.getAttractText();
            } else {
                action = item.getProductID() + '|' + position;
            }
            analyticsWrapper.trackEvent(
                    "Home",
                    "hpquicklink",
                    "tap",
                    action,
                    item.getProductID()
            );

            // The branches are checked in order and the first match wins. Flights adds its key by
            // hand, since getTilesWebMap has no flights case.
            if (isSet(item.getProductID()) && item.getProductID().equalsIgnoreCase("flights")) {
                Map<String, Object> tilesClickMap = CleverTapHolderHelper.getHomeActionMap();
                tilesClickMap.put("Flights Tile Action", "Y");
                analyticsWrapper.pushEvent("aa_all_home_actions", tilesClickMap);
                analyticsWrapper.pushEvent("aa_all_app_actions", CleverTapHolderHelper.getHomeTilesMap(item.getProductID()));
                openReactNativePage("flights");

            } else if (isSet(item.getProductID()) && item.getProductID().equalsIgnoreCase("snap")) {
                analyticsWrapper.pushEvent("aa_all_home_actions", getTilesWebMap(item.getProductID()));
                analyticsWrapper.pushEvent("aa_all_app_actions", CleverTapHolderHelper.getHomeTilesMap(item.getProductID()));
                openReactNativePage("snap");

            } else if (isSet(item.getProductID()) && "hotels".equalsIgnoreCase(item.getProductID())) {
                analyticsWrapper.pushEvent("aa_all_home_actions", getTilesWebMap(item.getProductID()));
                analyticsWrapper.pushEvent("aa_all_app_actions", CleverTapHolderHelper.getHomeTilesMap(item.getProductID()));
                openReactNativePage("hotels");

            } else if (isSet(item.getProductID()) && "ride".equalsIgnoreCase(item.getProductID())) {
                analyticsWrapper.pushEvent("aa_all_home_actions", getTilesWebMap(item.getProductID()));
                analyticsWrapper.pushEvent("aa_all_app_actions", CleverTapHolderHelper.getHomeTilesMap(item.getProductID()));
                // The ride tile opens its redirection URL through the subclass's ride opener
                // rather than a React Native page.
                openAirAsiaRide(item.getRedirectionUrl());
            } else if (CoreManager.isFlagEnabled(
                    "android_enable_bigrewards_rn_version",
                    -1L) &&
                    isSet(item.getProductID()) &&
                    ("bigrewards".equalsIgnoreCase(item.getProductID()) ||
                            "bigloyalty".equalsIgnoreCase(item.getProductID()))
            ) {
                analyticsWrapper.pushEvent("aa_all_app_actions", CleverTapHolderHelper.getHomeTilesMap(item.getProductID()));
                deepLinkRouter.redirectToBigRewards(this,null);
            } else if (isSet(item.getProductID()) && "shop_rn".equalsIgnoreCase(item.getProductID()) && deepLinkRouter.shopEnabled()) {
                analyticsWrapper.pushEvent("aa_all_app_actions", CleverTapHolderHelper.getHomeTilesMap(item.getProductID()));
                deepLinkRouter.redirectToTravelmall(this,null);
            } else if (CoreManager.isFlagEnabled("enable_rn_asean", -1L)
                    && isSet(item.getProductID()) && "travel_guide".equalsIgnoreCase(item.getProductID())
            ) {
                analyticsWrapper.pushEvent("aa_all_app_actions", CleverTapHolderHelper.getHomeTilesMap(item.getProductID()));
                deepLinkRouter.redirectToTravelGuide(this, null);
            } else if (CoreManager.isFlagEnabled(
                    "android_enable_rn_movetix", -1L) &&
                    isSet(item.getProductID()) &&
                    ("movetix".equalsIgnoreCase(item.getProductID()) || "events".equalsIgnoreCase(item.getProductID()))
            ) {
                // The movetix or events tile runs the line-of-business update check before opening
                // its page, and its event goes straight through CleverTapHolderHelper rather than
                // analyticsWrapper.
                CoreManager.INSTANCE.handleLobAppUpdate(getApplicationContext(),
                        this.getSupportFragmentManager(),
                        "movetix",
                        "movetix",
                        true);
                CleverTapHolderHelper.pushEvent("aa_all_app_actions", CleverTapHolderHelper.getHomeTilesMap(item.getProductID()));
                openReactNativePage("movetix");
            } else if (isSet(item.getRedirectionUrl())) {
                analyticsWrapper.pushEvent("aa_all_app_actions", CleverTapHolderHelper.getHomeTilesMap(item.getProductID()));
                analyticsWrapper.pushEvent("aa_all_home_actions", getTilesWebMap(item.getProductID()));
                if (TelteZoHelperClass.Companion.allowNativeLaunch(item.getProductID())) {
                    openTelteZo(item.getRedirectionUrl());
                } else {
                    deepLinkRouter.route(this, item.getRedirectionUrl(), item.getProductTile() != null ? item.getProductTile() : "", "");
                }

            }
        }
    }

    /**
     * Opens the given route with the always-empty initialRoute, with every other option null and
     * the flag false.
     */
    public final void openReactNativePage(String route) {
        RnHelper.INSTANCE.goToReactNativePage(
                this,
                route,
                this.initialRoute,
                null,
                null,
                null,
                null,
                null, null,
                null,
                null,
                false,
                null,
                null,
                null,
                null
        );
    }

    /** Opens the pass of the list's row by its record locator, through this version's boarding pass flow. */
    public void showBoardingPass(boolean depart, boolean upcoming, com.lannotix.model.BoardingPassModel pass) {
        // The depart flag is set on the model before the fetch, and the names are passed empty.
        pass.SetDepart(depart);
        fetchBoardingPass("", "", pass.getRecordLocator());
    }

    /** Opens the selected pass by its booking code, through this version's boarding pass flow. */
    public void selectPass(com.lannotix.model.newboardingpass.NewBoardingPassDetailsListModel pass, int tabPosition) {
        fetchBoardingPass("", "", pass.getPnr());
    }
}
