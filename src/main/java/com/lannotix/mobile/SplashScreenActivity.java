/*
 * Runs the app's launch screen. It prepares databases, preferences and analytics, then walks a
 * chain of asynchronous server checks before opening either the login or the main screen. onCreate
 * sets up the window, the HTTP client and preferences, stops early on an emulator, and posts
 * loadRunnable. loadRunnable keeps saved boarding passes across a database copy and loads a Tag
 * Manager container. The container callback starts checkConnection, whose success leads through
 * checkSession, loadWithProgress and loadAndCheck to openNextScreen, each step started from the
 * previous step's callback. Failures branch to a retry dialog or a store-update dialog instead,
 * and the resumed and retryPending fields hold back a retry dialog asked for while the screen is
 * paused until onResume.
 */
package com.lannotix.mobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ProgressBar;

import com.lannotix.holder.ConnectionCallBack;
import com.lannotix.holder.ConnectionHolder;
import com.lannotix.holder.ConstantHolder;
import com.lannotix.holder.ContainerHolderSingleton;
import com.lannotix.model.BoardingPassModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.CustomHttpClient;
import com.lannotix.util.EmarsysApi;
import com.lannotix.util.KeyHolder;
import com.lannotix.util.LogHelper;
import com.lannotix.util.SQLHelperLocalize;
import com.lannotix.util.SQLhelper;
import com.lannotix.util.Timer;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tagmanager.Container;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.TagManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

public class SplashScreenActivity extends Activity {

    /**
     * Set in onCreate only after the task-root check passes, so a splash that closes itself at
     * once never replaces the reference held here.
     */
    public static SplashScreenActivity instance;

    ProgressBar progressBar;
    /**
     * Started as the first step of onCreate and stopped in openNextScreen, so it spans the whole
     * splash sequence, dialogs and retries included.
     */
    Timer timer;
    AlertDialog retryDialog;
    AlertDialog alertDialog;
    /**
     * Holds the boarding passes read from the existing database before copyDatabase overwrites it,
     * so they can be written back into the fresh copy.
     */
    Map<Long, BoardingPassModel> boardingPasses;
    /**
     * Created with the activity on the main thread, so loadRunnable and everything it starts
     * directly run on the main thread.
     */
    Handler handler = new Handler();
    boolean started = false;
    SharedPreferences prefs;
    /**
     * Read from FIRS_TIMEv1 (default true) in loadRunnable. While true, a FAILED result from
     * getSettings or getBanners forces the retry dialog. openNextScreen clears the key, so later
     * launches go on past those failures.
     */
    boolean firstTime;
    boolean firstLogin;
    /**
     * Kept by onResume and onPause. showRetryDialog only builds a dialog while this is true and
     * otherwise sets retryPending, which onResume replays once.
     */
    boolean resumed;
    boolean retryPending;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code for request 101 marks DEV_MANAGEMENT_CHECK and reruns the whole load
        // from the database copy onwards.
        if (requestCode == 101) {
            LogHelper.debug("splash on activity result! " + requestCode);
            prefs.edit().putBoolean("DEV_MANAGEMENT_CHECK", true).commit();
            startLoading();
        }
    }

    /**
     * Only the upper bound is clamped, and the cast truncates: 150 becomes 100, and 3.9 becomes 3.
     */
    private void setProgress(float progress) {
        if (progress > 100) {
            progress = 100;
        }
        progressBar.setProgress((int) progress);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        timer = new Timer(this);
        timer.start();
        super.onCreate(savedInstanceState);

        // When this activity is not the root of its task, it finishes before setting instance or
        // loading anything, so no second load sequence runs in that task.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        instance = this;

        // hide the title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature above has to run before setContentView, because Android rejects
        // window features requested after content is set.
        setContentView(R.layout.activity_splash);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);

        // permitAll lifts every StrictMode thread check, so the network and disk work done later
        // on the main thread is not flagged, including the blocking store-version lookup in
        // checkConnection.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        CustomHttpClient.init(this);

        // On an emulator only the close dialog is shown. ConstantHelper.init, prefs and the load
        // sequence are all skipped, so nothing further in this class may rely on prefs in that
        // case.
        if (ConstantHelper.isEmulator(this)) {
            LogHelper.debug("Who ask you use emulator?");
            this.showEmulatorDialog();
            return;
        }

        ConstantHelper.init(this);

        LogHelper.setLevel(Log.VERBOSE);

        prefs = this.getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);

        // A stored debug flag swaps the static KeyHolder.PROXY_IP before any request is made, and
        // the new value lasts for the rest of the process.
        Boolean debug_staging = prefs.getBoolean("debug_newskies", false);
        if (debug_staging) {
            KeyHolder.PROXY_IP = "203.0.113.25";
            LogHelper.debug("Staging IP : " + KeyHolder.PROXY_IP);
        }

        Bundle extra = this.getIntent().getExtras();
        if (extra != null) {
            LogHelper.debug("has extra bundle test test from splash = " + extra.toString());
            // A payload under "u" is parsed as JSON and its "sid" is reported as opened, and loading
            // then goes on as usual. A missing "sid" throws JSONException, which is logged.
            Object objectString = extra.get("u");
            if (objectString != null) {
                try {
                    JSONObject object = new JSONObject(objectString.toString());
                    String msgId = object.getString("sid");
                    LogHelper.debug("Emarsys intent service msg_id: " + msgId);
                    if (msgId != null) {
                        EmarsysApi.trackMessageOpen(this, msgId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                for (String key : extra.keySet()) {
                    LogHelper.debug("splash bundle key = " + key + " : " + extra.get(key).toString());
                }
            }
        }

        // The Remote Config fetch runs alongside the splash load, and nothing here waits for it.
        // isComplete is also true for a failed task, so activation is tried after any finished
        // fetch. Tying the listener to this activity drops it once the activity stops.
        ConstantHolder.getRemoteConfig().fetch().addOnCompleteListener(this, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isComplete()) {
                    ConstantHolder.getRemoteConfig().activateFetched();
                    LogHelper.debug("Firebase Remote Config fetch complete");
                }
            }
        });


        startLoading();
    }


    /**
     * Records in preferences that the bundled database has been copied; loadRunnable calls it
     * right after copyDatabase succeeds.
     */
    private void setDbCopied() {
        prefs.edit().putBoolean("db_copy", true).commit();
    }

    private void startLoading() {
        // Shows 3 percent at once and runs the main-thread load 100 ms later, so the splash layout
        // can draw before the database work starts.
        setProgress(3.0F);
        handler.postDelayed(loadRunnable, 100);
    }

    @Override
    protected void onDestroy() {
        // Removes a loadRunnable still waiting from startLoading, so it does not touch databases
        // or views after the activity is gone.
        if (handler != null) {
            handler.removeCallbacks(loadRunnable);
        }
        super.onDestroy();
    }

    Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {

            LogHelper.debug("run splash runnable");
            try {
                // The existing database is opened and read first because copyDatabase replaces the
                // file. If anything in this block throws, the restore and close are skipped but
                // initialisation below still runs.
                SQLhelper helper = SQLhelper.getInstance(SplashScreenActivity.this, false);
                if (helper != null){
                    boardingPasses = helper.getBoardingPasses();
                }
                SQLhelper.copyDatabase(SplashScreenActivity.this);

                setDbCopied();
                // put the saved boarding passes back into the fresh database
                if (boardingPasses != null && !boardingPasses.isEmpty()) {
                    for (BoardingPassModel pass : boardingPasses.values()) {
                        helper.insertBoardingPass(pass);
                    }
                }
                helper.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Both databases are set up after the copy. The localisation database uses the locale
            // that ConstantHelper derives from the preferences.
            SQLhelper.initDatabase(SplashScreenActivity.this);
            SQLHelperLocalize.init(SplashScreenActivity.this, ConstantHelper.getLocale(SplashScreenActivity.this, prefs));

            // locale_select marks a locale chosen in settings. Its stored tag, "en-GB" if none is
            // saved, is then applied to the base context.
            boolean isFromSetting = prefs.getBoolean("locale_select", false);
            if (isFromSetting) {
                String localeText = prefs.getString("locale", "en-GB");
                ConstantHelper.setLocale(getBaseContext(), localeText);
            }
            // The keys are read exactly as stored. Changing the spelling of "FIRS_TIMEv1" would
            // make every install look like a first launch again.
            firstTime = prefs.getBoolean("FIRS_TIMEv1", true);
            firstLogin = prefs.getBoolean("FIRST_LOGIN", true);

            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            LogHelper.debug("Screen size: " + size.x + "x" + size.y);

            // Screen width and height are saved to preferences for other screens to read, and are
            // overwritten on each launch.
            prefs.edit().putInt("screenWidth", size.x).commit();
            prefs.edit().putInt("screenHeight", size.y).commit();

            // Defaults are only written when the key is absent, so a value the user already set is
            // kept.
            if (!prefs.contains("view_seat")) {
                prefs.edit().putBoolean("view_seat", false).commit();
                LogHelper.debug("Update View Meal");
            }

            if (!prefs.contains("view_meal")) {
                prefs.edit().putBoolean("view_meal", false).commit();
                LogHelper.debug("Update View Seat");
            }
            LogHelper.debug("run splash on Create");
            // The bar goes back to 0 here; from then on the progress callbacks of the server steps
            // move it.
            setProgress(0.0F);

            TagManager tagManager = TagManager.getInstance(SplashScreenActivity.this);
            tagManager.setVerboseLoggingEnabled(true);
            // The container named here is preferred, and the bundled raw container is the
            // fallback. If loading takes more than one second, the callback gets a result whose
            // status is not successful.
            PendingResult<ContainerHolder> pending = tagManager.loadContainerPreferNonDefault("GTM-XXXXXX",
                    R.raw.gtm_default_container);
            pending.setResultCallback(new ResultCallback<ContainerHolder>() {
                @Override
                public void onResult(ContainerHolder result) {
                    handleContainer(result);

                }

                // Both branches call checkConnection, so a failed or slow Tag Manager load never
                // holds up startup. On success the callbacks are registered now, and the listener
                // registers them again on each later container that becomes available.
                private void handleContainer(ContainerHolder holder) {
                    ContainerHolderSingleton.setContainerHolder(holder);
                    Container container = holder.getContainer();
                    if (!holder.getStatus().isSuccess()) {
                        LogHelper.error("[GTM] failure loading container");
                        checkConnection();
                        return;
                    }
                    LogHelper.debug("[GTM] success load container");
                    ContainerHolderSingleton.setContainerHolder(holder);
                    ContainerLoadedCallback.registerCallbacks(container);
                    holder.setContainerAvailableListener(new ContainerLoadedCallback());
                    checkConnection();
                }
            }, 1, TimeUnit.SECONDS);


        }
    };

    /**
     * Starts the server chain with a certificate check. FAILED leads to a retry or update dialog,
     * EXPIRED to the mandatory update dialog, and any other status to the session step.
     */
    private void checkConnection(){
        ConnectionHolder.checkCertificate(this, new ConnectionCallBack.GetObjectCallBack() {
            @Override
            public void onResult(ConnectionHolder.ConnResult status, String responseBody, Object objectResonse) {
                if (status == ConnectionHolder.ConnResult.FAILED) {

                    if (ConstantHelper.isNetworkAvailable(getApplicationContext())) {
                        try {
                            // Pre-release builds skip the store lookup. A versionName such as
                            // "1.5.0-BETA" lowercases to contain "beta" and goes straight to the
                            // retry dialog.
                            String installedVersionStr = getPackageManager().getPackageInfo(getPackageName(), 0).versionName.toLowerCase();
                            if (installedVersionStr.contains("alpha") || installedVersionStr.contains("beta")) {
                                showRetryDialog();
                                return;
                            }
                            VersionChecker versionChecker = new VersionChecker();
                            // get() blocks the calling thread until doInBackground returns. The
                            // result is null if the page could not be read or had no version
                            // element.
                            String store_version = versionChecker.execute().get();
                            // Only -1, an installed version older than the store's, leads to the
                            // forced update. For example "3.4.1" against "3.5" gives -1, while a
                            // null store version compares as 0 and leads to the retry dialog.
                            int compairVersion = compareVersions(getPackageManager().getPackageInfo(getPackageName(), 0).versionName, store_version);
                            LogHelper.debug("Version from google play: " + store_version);
                            LogHelper.debug("Version from manifest: " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
                            LogHelper.debug("Comparison result: " + compairVersion);
                            if (compairVersion == -1) {
                                // installed version is older than the one on the store
                                showVersionDialog(1);
                            }else {
                                showRetryDialog();
                            }

                        }catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        } catch (NumberFormatException e) {
                            // Thrown by Integer.valueOf in compareVersions when a segment is not a
                            // plain number, for example the "1-rc" in "3.4.1-rc". It ends in the
                            // retry dialog.
                            e.printStackTrace();
                            showRetryDialog();
                        }
                    } else {
                        showRetryDialog();
                    }
                } else if (status == ConnectionHolder.ConnResult.EXPIRED) {
                    // An expired certificate result always uses state 1, so this update dialog has
                    // no bypass button.
                    showVersionDialog(1);
                } else {
                    continueSession();
                }
            }
        });
    }

    /**
     * Only hands over to checkSession, the next step of the chain.
     */
    private void continueSession() {

        checkSession();
    }

    /**
     * Last step of the chain: stops the timer, clears the first-time flag and opens the next
     * screen.
     */
    void openNextScreen() {
        LogHelper.debug("run splash finished");
        timer.stop();

        Boolean isForceLogin = prefs.getBoolean("FORCE_LOGIN", false);
        Intent intent;
        prefs.edit().putBoolean("FIRS_TIMEv1", false).commit();
        // In effect the login screen opens only when IS_LOGIN is false and either FIRST_LOGIN or
        // FORCE_LOGIN is true. Otherwise the main screen opens.
        if (!prefs.getBoolean("IS_LOGIN", false) && (firstLogin || prefs.getBoolean("FORCE_LOGIN", false) || prefs.getBoolean("IS_LOGIN", false))) {
            intent = new Intent(this, LoginActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }

        startActivity(intent);
        // The splash finishes after starting the next screen, so going back from that screen does
        // not return here.
        finish();
    }

    /**
     * Loads settings. A failure blocks only on a first launch. The retry button also calls this
     * method, so a retry restarts from settings and skips the certificate and session checks.
     */
    public void loadWithProgress() {
        ConnectionHolder.getSettings(SplashScreenActivity.this, firstTime, prefs, new ConnectionCallBack.GetObjectCallBack() {
            @Override
            public void onResult(ConnectionHolder.ConnResult status, String responseBody, Object objectResonse) {
                if (firstTime && status == ConnectionHolder.ConnResult.FAILED) {
                    showRetryDialog();
                } else {
                    loadAndCheck();
                }
            }
        }, new ConnectionCallBack.ProgressCallBack() {
            @Override
            public void onProgress(int progress) {
                setProgress((float) progress);
            }
        });
    }

    public void loadAndCheck() {
        // Loads banners and picks the outcome: UPDATE_INFO and first-launch failure show the retry
        // dialog, and EXPIRED passes its Integer payload as the dialog state, where 0 allows a
        // bypass. Everything else opens the next screen.
        ConnectionHolder.getBanners(SplashScreenActivity.this, firstTime, false, prefs, new ConnectionCallBack.GetObjectCallBack() {
            @Override
            public void onResult(ConnectionHolder.ConnResult status, String responseBody, Object objectResonse) {
                if (firstTime && status == ConnectionHolder.ConnResult.FAILED) {
                    showRetryDialog();
                    return;
                } else if (status == ConnectionHolder.ConnResult.UPDATE_INFO) {
                    showRetryDialog();
                    return;
                } else if (status == ConnectionHolder.ConnResult.EXPIRED) {
                    showVersionDialog(((Integer) objectResonse).intValue());
                    return;
                } else {
                    openNextScreen();
                }
            }
        }, new ConnectionCallBack.ProgressCallBack() {
            @Override
            public void onProgress(int progress) {
                // Progress reported during the banner load is ignored, and the bar is fixed at 10.
                setProgress(
                        10.0F);
            }
        });
    }

    /**
     * The session result and status are not inspected; the chain always moves on to
     * loadWithProgress.
     */
    private void checkSession() {
        ConnectionHolder.getGeoIpStation(this, prefs, new ConnectionCallBack.SessionCallBack() {
            @Override
            public void onSessionResult(ConnectionHolder.ConnResult status, String responseBody) {
                loadWithProgress();
            }
        }, new ConnectionCallBack.ProgressCallBack() {
            @Override
            public void onProgress(int progress) {
                setProgress((float) progress);
            }
        });
    }

    /**
     * At most one retry dialog shows at a time. While paused, the request is kept in retryPending,
     * and once finishing it is dropped.
     */
    public void showRetryDialog() {
        if (!isFinishing() && resumed) {
            if (retryDialog == null || !retryDialog.isShowing()) {
                String message = getString(R.string.popup_load_failed);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setMessage(message);
                builder.setCancelable(true);

                builder.setPositiveButton(
                        getResources().getString(R.string.retry),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Retry restarts the chain at loadWithProgress and then closes
                                // this dialog.
                                loadWithProgress();
                                dialog.cancel();
                            }
                        });

                retryDialog = builder.create();
                retryDialog.show();
            }
        } else if (!isFinishing()) {
            retryPending = true;
        }
    }

    /**
     * The dialog cannot be cancelled. Both the close button and the back key finish the activity,
     * and onKey returns true, so every key event is consumed.
     */
    private void showEmulatorDialog() {
        try {
            alertDialog = new AlertDialog.Builder(this)
                    .setPositiveButton(R.string.nav_close, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    }).setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                finish();
                            }
                            return true;
                        }
                    })
                    .setMessage(getString(R.string.popup_emulator))
                    .setCancelable(false).create();
            alertDialog.show();
        } catch (Exception e) {
            LogHelper.debug(e.getLocalizedMessage());
        }
    }

    private void showVersionDialog(int state) {
        try {
            alertDialog = new AlertDialog.Builder(this)
                    .setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            try {
                                // The market URI opens the store app. Without an app that handles
                                // it, the web store page opens instead, and the splash finishes in
                                // both cases.
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + getPackageName())));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                        "http://play.google.com/store/apps/details?id=" + getPackageName())));
                            }
                            finish();
                        }
                    }).setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                finish();
                            }
                            return true;
                        }
                    })
                    .setMessage(getString(R.string.popup_update))
                    .setCancelable(false).create();

            // state 0 lets the user skip the update
            if (state == 0) {
                // The bypass button closes the dialog and goes on to the next screen without
                // updating.
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.bypass),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                alertDialog.dismiss();
                                openNextScreen();
                            }
                        });
            }
            alertDialog.show();
        } catch (Exception e) {
            LogHelper.debug(e.getLocalizedMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Replays a retry dialog that was asked for while paused, then clears the flag so it shows
        // once.
        if (retryPending) {
            retryPending = false;
            showRetryDialog();
        }
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, so a retry asked for from now on is deferred rather than
        // shown.
        resumed = false;
        super.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogHelper.debug("Locale Configure update " + newConfig.locale.getLanguage());
    }

    /**
     * Registers the custom macro and tag callbacks on a container. registerCallbacks is static so
     * handleContainer can call it on the first container, and the listener repeats it for later
     * ones.
     */
    private static class ContainerLoadedCallback implements ContainerHolder.ContainerAvailableListener {
        @Override
        public void onContainerAvailable(ContainerHolder containerHolder, String containerVersion) {
            // Register the callbacks on each container when it becomes available.
            Container container = containerHolder.getContainer();
            registerCallbacks(container);
        }

        public static void registerCallbacks(Container container) {
            // Register two custom function call macros to the container.
            container.registerFunctionCallMacroCallback("increment", new CustomMacroCallback());
            container.registerFunctionCallMacroCallback("mod", new CustomMacroCallback());
            // Register a custom function call tag to the container.
            container.registerFunctionCallTagCallback("custom_tag", new CustomTagCallback());
        }
    }

    /**
     * Each registered instance keeps its own numCalls. The "increment" instance returns 1, 2, 3
     * and so on per call, and that count is not shared with the "mod" instance.
     */
    private static class CustomMacroCallback implements Container.FunctionCallMacroCallback {
        private int numCalls;

        @Override
        public Object getValue(String name, Map<String, Object> parameters) {
            if ("increment".equals(name)) {
                return ++numCalls;
            } else if ("mod".equals(name)) {
                // Throws if the parameters do not have the expected types.
                long op1 = (Long) parameters.get("key1");
                // key1 must be a Long and key2 a numeric String. For key1 10 and key2 "3" the
                // result is 1; a key2 of "0" throws ArithmeticException.
                long op2 = Integer.valueOf((String) parameters.get("key2")).intValue();
                return op1 % op2;
            } else {
                throw new IllegalArgumentException("[GTM] Custom macro name: " + name +
                        " is not supported.");
            }
        }
    }

    /**
     * Fired tags only produce a log line; no other work is done.
     */
    private static class CustomTagCallback implements Container.FunctionCallTagCallback {
        @Override
        public void execute(String tagName, Map<String, Object> parameters) {
            LogHelper.info("[GTM] Custom function call tag :" + tagName +
                    " is fired.");
        }
    }

    /**
     * An inner class, so it needs an enclosing activity. Its parameters are ignored, and each run
     * reads the same store page.
     */
    public class VersionChecker extends AsyncTask<String, String, String> {

        String storeVersion;

        @Override
        protected String doInBackground(String... strings) {
            return fetchStoreVersion(strings);
        }

        protected String fetchStoreVersion(String... urls) {
            try {
                // Fetches the store page for a fixed package id in English, with a 5 second
                // timeout and a desktop browser user agent.
                org.jsoup.nodes.Document doc = Jsoup.connect("https://play.google.com/store/apps/details?id=com.lannotix.mobile&hl=en").timeout(5000).userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6").referrer("http://www.google.com").get();
                // Takes the text of the first matching element. If there is none, or an
                // IOException occurs, storeVersion stays null and null is returned.
                org.jsoup.nodes.Element versionElement = doc.select("div[itemprop=softwareVersion]").first();
                if (versionElement != null) {
                    storeVersion = versionElement.ownText();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return storeVersion;
        }
    }

    /**
     * Returns -1, 0 or 1 as v1 is older than, equal to or newer than v2, comparing dot-separated
     * segments as integers.
     */
    public int compareVersions(String v1, String v2) {
        // A null or empty version on either side counts as equal, which checkConnection treats as
        // no update needed.
        if(TextUtils.isEmpty(v1) || TextUtils.isEmpty(v2)){
            return 0;
        }
        String[] oldNumbers = v1.split("\\.");
        String[] newNumbers = v2.split("\\.");
        // To avoid IndexOutOfBounds
        int minIndex = Math.min(oldNumbers.length, newNumbers.length);
        int str1, str2;
        int versionDiff = 0;

        // Segments are compared as numbers, not text, so "1.10" against "1.9" gives 1 because 10
        // is greater than 9.
        for(int i=0; i<minIndex; i++) {
            str1 = Integer.valueOf(oldNumbers[i]);
            str2 = Integer.valueOf(newNumbers[i]);
            if(str1 < str2){
                versionDiff = -1;
                break;
            } else if(str1 > str2) {
                versionDiff = 1;
                break;
            }
        }
        LogHelper.debug("compareVersionNames res: " + versionDiff);
        // When all shared segments match, the longer version counts as newer, so "2.1.0" against
        // "2.1" gives 1.
        if(versionDiff == 0 && oldNumbers.length != newNumbers.length){
            versionDiff = (oldNumbers.length-newNumbers.length) > 0 ? 1: -1;
        }
        return versionDiff;
    }

}
