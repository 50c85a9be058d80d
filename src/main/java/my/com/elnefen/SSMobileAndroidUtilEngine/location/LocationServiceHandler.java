/*
 * Tracks one device location per provider type and hands it to a listener on the UI thread. A
 * caller picks a provider through getInstance, which caches one subclass instance per
 * LocationProviderType, sets a delegate and calls startLocationUpdates or waitLocationData. Both
 * move to a background thread, where startIfAllowed drops a stale fix, checks permission, enabled
 * providers and the mock-location app-op, and then asks the subclass to start. Subclasses report
 * fixes through locationServiceDidLocationChanged, which stores the coordinates as strings, flags
 * receipt and notifies the delegate. The context, maximum fix age and simulation mode are static
 * and shared by every instance, so initModule should run before any instance is created.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.location;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;

import com.microsoft.clarity.j4.g;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import my.com.elnefen.SSMobileAndroidUtilEngine.common.PermissionUtil;
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler;
import my.com.elnefen.SSMobileAndroidUtilEngine.common.helper.PermissionHelper;
import my.com.elnefen.SSMobileAndroidUtilEngine.location.provider.AndroidLocationProvider;
import my.com.elnefen.SSMobileAndroidUtilEngine.location.provider.GoogleLocationProvider;
import my.com.elnefen.SSMobileAndroidUtilEngine.location.provider.SimulateLocationProvider;
import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType;

public abstract class LocationServiceHandler {
    // Default value for coordinates not yet retrieved
    private static final String DEFAULT_VALUE = "999";
    /**
     * Shared by every instance and overwritten by initModule and by each getInstance call, so the
     * most recent context passed wins for all providers.
     */
    protected static Context appContext = null;

    // Storage for instances of this class.
    private static final HashMap<Integer, LocationServiceHandler> instances = new HashMap<Integer, LocationServiceHandler>();
    /**
     * Maximum age of a cached fix, in seconds; startIfAllowed multiplies it by 1000 before
     * comparing, so 30 allows a fix 30000 units old to be kept.
     */
    private static long maxAgeSeconds = 0;
    /**
     * Read only when the simulated provider is first constructed, so changing it later has no
     * effect on a cached instance.
     */
    private static int simulationMode = 0;

    /**
     * Coordinates are kept as strings; the default "999" parses to 999, which lies outside both
     * valid ranges, so isCoordinateExist stays false until a real fix arrives.
     */
    private String latitude = DEFAULT_VALUE;
    private String longitude = DEFAULT_VALUE;
    private String altitude = DEFAULT_VALUE;

    /**
     * Ordinal of the provider type, used as the key in instances so resetInstance can remove
     * exactly this entry.
     */
    private int typeId;
    /**
     * Volatile because it is written by the thread delivering fixes and polled by the background
     * thread running waitForLocation.
     */
    private volatile boolean locationReceived;
    private boolean continuous;
    private Date lastLocationTime = null;
    protected boolean mockErrorPrompted;

    /**
     * Location Module listener.
     */
    protected LocationServiceHandlerListener delegate = null;

    /**
     * Blocks the calling background thread until a fix arrives or the timeout passes, then always
     * stops updates. It restarts a lookup only when a fix was already received; otherwise it
     * assumes the provider is already running and just waits.
     */
    private void waitForLocation(Activity ownerObj, long timeout) {
        // release lock when called
        if (this.locationReceived) {
            // Clearing the flag first means the loop below waits for a new fix instead of
            // returning at once on the old one.
            this.locationReceived = false;
            this.startIfAllowed();
        }

        // wait for location received
        Date startTime = new Date();
        // Exits as soon as locationReceived turns true, or once the difference from startTime
        // reaches timeout; with timeout 0 the first check breaks immediately.
        while (!this.locationReceived) {
            if (g.c() - startTime.getTime() >= timeout) {
                break;
            }
        }
        // Runs on both exits, so a timed-out wait still shuts the provider down.
        this.performStopLocationUpdate();
    }

    public static String readLatitude(LocationServiceHandler instance) {
        return instance.latitude;
    }

    public static String readLongitude(LocationServiceHandler instance) {
        return instance.longitude;
    }

    /**
     * getInstance (Singleton pattern)
     *
     * @param locType location provider type
     *
     * @return Instance object of LocationServiceHandler
     */
    public static final LocationServiceHandler getInstance(LocationProviderType locType) {
        // Reuses the last stored context; before initModule or any context-taking overload it is
        // null.
        return LocationServiceHandler.getInstance(locType, LocationServiceHandler.appContext);
    }

    /**
     * Prepares and starts a single lookup, reporting problems through locationOnError instead of
     * throwing.
     */
    private void startIfAllowed() {
        this.locationReceived = false;
        // A fix is cleared when none exists or its age reaches maxAgeSeconds times 1000; with the
        // default of 0, any elapsed difference of zero or more clears it.
        if (this.lastLocationTime == null || g.c() - this.lastLocationTime.getTime() >= LocationServiceHandler.maxAgeSeconds * 1000) {
            // The reset notice is posted to the UI thread, while the fields below are cleared
            // straight away on this thread.
            SharedHandler.runOnUiThread(new Runnable() {
                public void run() {
                    if (delegate != null) {
                        delegate.locationServiceHandlerDidResetLocation();
                    }
                }
            });

            this.latitude = DEFAULT_VALUE;
            this.longitude = DEFAULT_VALUE;
            this.altitude = DEFAULT_VALUE;
            this.lastLocationTime = null;
        }

        // Get the permission state.

        final String locPermission = Manifest.permission.ACCESS_FINE_LOCATION;
        PermissionUtil.PermissionState permState = PermissionUtil.check(LocationServiceHandler.appContext, locPermission);

        // When permission is missing, the code only requests it and returns; nothing starts, so
        // the caller must start again once permission is granted.
        if (PermissionUtil.checkPermissionRequired() && permState != PermissionUtil.PermissionState.GRANT) {
            try {
                // User has not yet granted permission, so ask for it.
                PermissionHelper.requestPermission(LocationServiceHandler.appContext, 10000, permState);
            }
            catch (Exception ex) {
                // A failed permission request is reported with code "9950".
                this.locationOnError("9950", null);
            }

            return;
        }

        // Verify if GPS Location Service is enabled or not on the device before perform location lookup!
        LocationManager locManager = (LocationManager) LocationServiceHandler.appContext.getSystemService(Context.LOCATION_SERVICE);

        PackageManager packageManager = LocationServiceHandler.appContext.getPackageManager();

        // A provider that the device has but that is switched off counts as disabled.
        final boolean isLocProviderEnabled = !((packageManager.hasSystemFeature("android.hardware.location.gps") && !locManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                || (packageManager.hasSystemFeature("android.hardware.location.network") && !locManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)));

        // Updates start only when providers are enabled and the mock-location app-op is not
        // allowed for this app; otherwise "9951" is reported for disabled providers and "9953" for
        // the mock case.
        if (isLocProviderEnabled && !this.isMockLocationAllowed(LocationServiceHandler.appContext)) {
            // Start location service.
            this.performStartLocationUpdates();
        }
        else {
            this.locationOnError(!isLocProviderEnabled ? "9951" : "9953", null);
        }
    }

    private boolean hasMockLocationApps() {
        PackageManager packageManager = LocationServiceHandler.appContext.getPackageManager();
        boolean hasMockPermission = false;

        for (ApplicationInfo appInfo : packageManager.getInstalledApplications(PackageManager.GET_META_DATA)) {
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(appInfo.packageName, PackageManager.GET_PERMISSIONS);

                // Get Permissions
                String[] requestedPermissions = packageInfo.requestedPermissions;

                if (requestedPermissions != null) {
                    for (int i = 0; i < requestedPermissions.length; i++) {
                        if (requestedPermissions[i].equals("android.permission.ACCESS_MOCK_LOCATION") && !appInfo.packageName.equals(LocationServiceHandler.appContext.getPackageName())) {
                            hasMockPermission = true;
                        }
                    }
                }
            }
            catch (PackageManager.NameNotFoundException e) {
                // Ignore
            }
        }

        return hasMockPermission;
    }

    /**
     * getInstance (Singleton pattern)
     *
     * @param locType location provider type
     *
     * @return Instance object of LocationServiceHandler
     */
    public static final LocationServiceHandler getInstance(LocationProviderType locType, Context context) {
        // Every call replaces the shared context, even when a cached instance is returned.
        LocationServiceHandler.appContext = context;
        // First lookup without the lock; the lock and second lookup below make sure two threads
        // cannot both create an instance for the same type.
        LocationServiceHandler instance = instances.get(locType.ordinal());

        if (instance == null) {
            // To make thread safe
            synchronized (LocationServiceHandler.class) {
                // DCL
                instance = instances.get(locType.ordinal());

                if (instance == null) {
                    switch (locType) {
                        case LocationProviderTypeAndroid:
                            instance = new AndroidLocationProvider();
                            break;

                        case LocationProviderTypeGoogle:
                            instance = new GoogleLocationProvider();
                            break;

                        case LocationProviderTypeSimulate:
                            // The simulated provider takes the simulation mode current at creation
                            // time.
                            instance = new SimulateLocationProvider(simulationMode);
                            break;

                        default:
                            // Shouldn't happen.
                            throw new IllegalArgumentException();
                    }

                    // Set parameters.
                    instance.typeId = locType.ordinal();
                    // Keep for future use.
                    instances.put(instance.typeId, instance);
                }
            }
        }

        return instance;
    }

    public static void startLocationCheck(LocationServiceHandler instance) {
        instance.startIfAllowed();
    }

    public static void waitForLocationOf(LocationServiceHandler instance, Activity ownerObj, long timeout) {
        instance.waitForLocation(ownerObj, timeout);
    }

    /**
     * Parses both strings and accepts only longitude in -180..180 and latitude in -90..90; for
     * example "3.14" and "101.69" pass, while the default "999" fails.
     */
    private boolean isValidCoordinate() {
        boolean result = false;

        // Check for non-empty latitude and longitude first
        if (this.longitude != null && this.latitude != null && !this.longitude.isEmpty() && !this.latitude.isEmpty()) {
            float currentLongitude = Float.parseFloat(this.longitude);
            float currentLatitude = Float.parseFloat(this.latitude);

            // Check whether current latitude and longitude fit into proper range
            if (currentLongitude >= -180 && currentLongitude <= 180 && currentLatitude >= -90 && currentLatitude <= 90) {
                result = true;
            }
        }

        return result;
    }

    // Returns true when the mock location app-op is allowed for this application.
    private boolean isMockLocationAllowed(Context context) {
        boolean result = false;

        try {
            AppOpsManager opsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int opsResult = opsManager.checkOp(AppOpsManager.OPSTR_MOCK_LOCATION, android.os.Process.myUid(), context.getPackageName());
            boolean isMockLocationAllowed = opsResult == AppOpsManager.MODE_ALLOWED;
            result = isMockLocationAllowed;
        }
        catch (SecurityException ex) {
            // Do nothing for now.
        }

        return result;
    }

    public static String readAltitude(LocationServiceHandler instance) {
        return instance.altitude;
    }

    public static boolean isContinuous(LocationServiceHandler instance) {
        return instance.continuous;
    }

    /*** for common use ***/
    public static final float getDistanceBetweenLocations(Location fromLoc, Location toLoc) {
        // Location.distanceTo returns the distance in metres.
        return fromLoc.distanceTo(toLoc);
    }

    /**
     * Sets the shared context, the maximum fix age and the simulation mode for all later calls.
     */
    public static void initModule(Context context, long maxLocationAgeSeconds, int simulatedMode) {
        LocationServiceHandler.appContext = context;

        LocationServiceHandler.maxAgeSeconds = maxLocationAgeSeconds;
        LocationServiceHandler.simulationMode = simulatedMode;
    }

    public static final boolean openMapWithAddress(Activity activity, String address) {
        String uriFormat = "geo:0,0?q=%s";
        // Spaces become '+', so "1 Main St" gives geo:0,0?q=1+Main+St. Other reserved characters
        // are percent-encoded, and a null address throws NullPointerException.
        address = Uri.encode(address, " ").replaceAll(" ", "+");
        String uri = String.format(uriFormat, address);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));

        // Returns false instead of throwing when no installed app handles the geo URI.
        try {
            activity.startActivity(intent);
            return true;
        }
        catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public static final boolean openMapWithCoordinates(Activity activity, double latitude, double longitude) {
        String uriFormat = "geo:0,0?q=%f,%f";
        // Locale.US keeps a dot as the decimal separator, and %f prints six decimals, so 3.139 and
        // 101.6869 give geo:0,0?q=3.139000,101.686900.
        String uri = String.format(Locale.US, uriFormat, latitude, longitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));

        try {
            activity.startActivity(intent);
            return true;
        }
        catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public static final void routeToDeveloperOption(Context context) {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
        context.startActivity(intent);
    }

    public static final void routeToGpsSetting(Context context) {
        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(intent);
    }

    public final String getAltitude() {
        return this.altitude;
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final String getLongitude() {
        return this.longitude;
    }

    public final boolean isCoordinateExist() {
        return isValidCoordinate();
    }

    /**
     * The error is built on the UI thread and carries the current continuous flag; when no
     * delegate is set it is dropped.
     */
    public void locationOnError(final String errorCode, final String errorMessage) {
        SharedHandler.runOnUiThread(new Runnable() {
            public void run() {
                if (LocationServiceHandler.this.delegate != null) {
                    SSError locationError = new SSError("SSMobileAndroidUtilEngine", SSErrorType.SSErrorTypeApplication, errorCode, errorMessage, null, null, null);
                    LocationServiceHandler.this.delegate.locationServiceHandlerDidReceiveError(locationError, LocationServiceHandler.isContinuous(LocationServiceHandler.this));
                }
            }
        });
    }

    /**
     * A mock fix is accepted only after setMockErrorPrompted(true); otherwise it is turned into
     * error "9953".
     */
    public void locationServiceDidLocationChanged(Location location, boolean isMockLocation) {
        if (!isMockLocation || this.mockErrorPrompted) {
            final double latitude = location.getLatitude();
            final double longitude = location.getLongitude();
            final double altitude = location.getAltitude();

            // A fix at exactly 0,0 is ignored and only clears lastLocationTime, so the next
            // startIfAllowed resets the stored coordinates.
            if (latitude != 0 || longitude != 0) {
                this.latitude = Double.toString(latitude);
                this.longitude = Double.toString(longitude);
                this.altitude = Double.toString(altitude);

                SharedHandler.runOnUiThread(new Runnable() {
                    public void run () {
                        if (delegate != null) {
                            // The delegate reads the fields when the runnable runs, so a later fix
                            // stored before then is the one it sees.
                            delegate.locationServiceHandlerDidReceiveLocation(
                                    LocationServiceHandler.readLatitude(LocationServiceHandler.this), LocationServiceHandler.readLongitude(LocationServiceHandler.this),
                                    LocationServiceHandler.readAltitude(LocationServiceHandler.this));
                        }
                    }
                });

                // Set after the fields are stored, so a thread waiting in waitForLocation reads
                // the new coordinates once it sees the flag.
                this.locationReceived = true;
                this.lastLocationTime = new Date();

            }
            else {
                this.lastLocationTime = null;
            }
        }
        else {
            this.locationOnError("9953", null);
        }
    }

    /**
     * Only removes this object from the cache; the next getInstance for the same type builds a
     * fresh instance, while existing references keep working.
     */
    public final void resetInstance() {
        synchronized (LocationServiceHandler.class) {
            // Get rid of reference.
            LocationServiceHandler.instances.remove(this.typeId);
        }
    }

    public final void setDelegate(LocationServiceHandlerListener locDelegate) {
        this.delegate = locDelegate;
    }

    public void setMockErrorPrompted(boolean promptedFlag) {
        this.mockErrorPrompted = promptedFlag;
    }

    /**
     * Each start clears mockErrorPrompted, so mock fixes are refused again until the caller sets
     * it once more.
     */
    public final void startLocationUpdates(boolean isContinuous) {
        this.continuous = isContinuous;
        this.mockErrorPrompted = false;

        // The checks and provider start run off the calling thread, so this method returns before
        // any result or error is delivered.
        SharedHandler.runBgThread(new Runnable() {
            public void run() {
                LocationServiceHandler.startLocationCheck(LocationServiceHandler.this);
            }
        });
    }

    public final void stopLocationUpdates() {
        SharedHandler.runBgThread(new Runnable() {
            public void run() {
                LocationServiceHandler.this.performStopLocationUpdate();
            }
        });
    }

    /**
     * Perform start location update.
     */
    public abstract void performStartLocationUpdates();

    /**
     * Perform stop location update.
     */
    public abstract void performStopLocationUpdate();

    public void waitForLocationUpdate() {
        SharedHandler.runOnUiThread(new Runnable() {
            public void run() {
                if (LocationServiceHandler.this.delegate != null) {
                    LocationServiceHandler.this.delegate.locationServiceHandlerWaitLocationUpdate();
                }
            }
        });
    }

    /**
     * Marks the request as one-shot, so errors report continuous as false, and waits on a
     * background thread to avoid blocking the caller.
     */
    public final void waitLocationData(final Activity ownerObj, final long timeout) {
        this.continuous = false;

        SharedHandler.runBgThread(new Runnable() {
            public void run() {
                LocationServiceHandler.waitForLocationOf(LocationServiceHandler.this, ownerObj, timeout);
            }
        });
    }
}
