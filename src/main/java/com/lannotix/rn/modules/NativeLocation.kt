/*
 * Exposes the device location to React Native JavaScript through a native module whose methods
 * answer through a Callback. Each request asks a process-wide GeolocationBridge whether to use
 * Google Play services or Huawei HMS location. It then checks runtime permissions, and either
 * registers a high-accuracy fused location request or answers at once with null or the location
 * last stored in preferences. A coroutine started at the beginning of each request races the
 * provider: an AtomicBoolean shared between them lets only the first path to claim it respond, and
 * after 10 seconds the coroutine unregisters any pending request and sends the stored location.
 * Results are WritableMaps with latitude, longitude, timestamp and a type of current or saved.
 */
package com.lannotix.rn.modules

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.rn.ReactConstant
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.huawei.hms.location.LocationCallback as HmsLocationCallback
import com.huawei.hms.location.LocationRequest as HmsLocationRequest
import com.huawei.hms.location.LocationResult as HmsLocationResult
import com.huawei.hms.location.LocationServices as HmsLocationServices
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * The non-null assertion makes construction throw if React passes a null context, yet the property
 * below keeps the nullable type, so the methods still reach it through safe calls.
 */
class NativeLocation(reactContext: ReactApplicationContext?) :
    ReactContextBaseJavaModule(reactContext!!) {

    /**
     * Every system service lookup, permission check and location client in this module is obtained
     * from this context; it is never reassigned.
     */
    val reactContext: ReactApplicationContext? = reactContext

    /**
     * Both dependencies are resolved lazily from Koin on first access, so a missing binding
     * surfaces only when a method first reads preferences or sends a broadcast, not at
     * construction.
     */
    private val iPreferenceHelper: IPreferenceHelper by KoinJavaComponent.inject(IPreferenceHelper::class.java)
    private val application : Application by KoinJavaComponent.inject(Application::class.java)


    /**
     * Its answer decides whether each request takes the Google or the Huawei location path.
     */
    interface GeolocationBridge {
        fun isGpsAvailable(): Boolean
    }

    companion object {

        /**
         * Kept in the companion so one bridge serves every NativeLocation instance; while it is
         * null, isGmsAvailable returns false and requests take the Huawei path.
         */
        private var geolocationBridge: GeolocationBridge? = null

        /**
         * Must be called before a location request for the Google path to be chosen; passing null
         * sends later requests back to the Huawei path.
         */
        fun setGeolocationBridge(bridge: GeolocationBridge?) {
            geolocationBridge = bridge
        }
    }

    /**
     * Elvis binds tighter than &&, so this reads as context present and bridge answering true; a
     * missing bridge yields false rather than throwing.
     */
    fun isGmsAvailable(): Boolean =
        reactContext != null && geolocationBridge?.isGpsAvailable() ?: false


    /**
     * Sends an in-process broadcast with the ASK_LOCATION_PERMISSION action; the prompt is handled
     * by whichever receiver registered for that action, and this method neither waits for nor
     * reports the outcome.
     */
    private fun askForLocationPermission() {
        val intent = Intent()
        intent.action = ReactConstant.ASK_LOCATION_PERMISSION
        LocalBroadcastManager.getInstance(application.applicationContext)
            .sendBroadcast(intent)
    }

    /**
     * Answers with a fresh fix, null or the stored location depending on provider, permissions and
     * isMandatory. On the Google path a fine-location grant and an enabled GPS provider are both
     * required; missing either with isMandatory true broadcasts the permission request and answers
     * null, and with isMandatory false answers the stored location.
     */
    @ReactMethod
    fun currentLocation(isMandatory: Boolean, locationCallBacK: Callback) {
        // Shared between the timeout coroutine and the location callback; compareAndSet(false,
        // true) lets only the first of them respond, so a fix arriving after the timeout, or the
        // timeout after a fix, is dropped.
        val handled = AtomicBoolean(false)
        // Assigned only once a location request is registered; the timeout invokes it to
        // unregister the callback, and while it stays null, as on the permission-denied paths, the
        // safe call skips it.
        var removeUpdates: (() -> Unit)? = null
        // Falls back to the saved location if no fix has been delivered after 10 seconds
        GlobalScope.launch(Dispatchers.IO) {
            // The coroutine is not cancelled when a fix arrives; e.g. a fix at 3 s answers the
            // caller, and at 10 s the coroutine still wakes, removes the updates again and finds
            // handled already true.
            delay(10000)
            removeUpdates?.invoke()
            if (handled.compareAndSet(false, true)) {
                locationCallBacK.invoke(getSavedLocation())
            }
        }
        // Used only to check that the GPS provider is enabled on the Google path.
        val manager = reactContext?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (isGmsAvailable()) {
            reactContext?.let {
                if (ContextCompat.checkSelfPermission(
                        it, Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED && manager.isProviderEnabled(
                        LocationManager.GPS_PROVIDER
                    )
                ) {
                    val fusedLocationClient = LocationServices.getFusedLocationProviderClient(it)
                    val locationCallback = object : LocationCallback() {
                        override fun onLocationResult(locationResult: LocationResult) {
                            // Unregistering before handling the result turns the continuous
                            // request into a single delivery, so later movement does not call back
                            // again.
                            fusedLocationClient.removeLocationUpdates(this)
                            if (handled.compareAndSet(false, true)) {
                                locationResult.locations.forEach { location ->
                                    val latitude = location.latitude
                                    val longitude = location.longitude
                                    // The timestamp is the time of delivery in epoch milliseconds
                                    // as a string, not the time stored in the fix itself.
                                    val timestamp = System.currentTimeMillis().toString()
                                    locationCallBacK.invoke(
                                        getLocationDictionary(
                                            latitude,
                                            longitude,
                                            timestamp,
                                            "current"
                                        )
                                    )
                                }
                            }
                        }
                    }
                    val mLocationRequest = LocationRequest.create()
                    // High accuracy asks the fused provider to prefer GPS, and a
                    // smallestDisplacement of 10f suppresses further updates until the device
                    // moves at least 10 metres.
                    mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                    mLocationRequest.smallestDisplacement = 10f
                    // Set before requesting updates so the timeout can reach the registered
                    // callback once a request exists.
                    removeUpdates = { fusedLocationClient.removeLocationUpdates(locationCallback) }
                    // Results arrive on the main looper, so onLocationResult runs on the UI thread
                    // while the timeout runs on an IO thread; the AtomicBoolean keeps both from
                    // answering.
                    fusedLocationClient.requestLocationUpdates(
                        mLocationRequest, locationCallback, Looper.getMainLooper()
                    )
                } else {
                    if (isMandatory) {
                        askForLocationPermission()
                        if (handled.compareAndSet(false, true)) locationCallBacK.invoke(null)
                    } else {
                        if (handled.compareAndSet(false, true)) locationCallBacK.invoke(getSavedLocation())
                    }
                }
            }
        } else {
            reactContext?.let {
                val finePermission = Manifest.permission.ACCESS_FINE_LOCATION
                val coarsePermission = Manifest.permission.ACCESS_COARSE_LOCATION
                // The Huawei path requires both fine and coarse grants but, unlike the Google
                // path, does not check whether the GPS provider is enabled.
                if (ContextCompat.checkSelfPermission(
                        it, finePermission
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        it, coarsePermission
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val fusedLocationClient = HmsLocationServices.getFusedLocationProviderClient(it)
                    val locationCallback = object : HmsLocationCallback() {
                        override fun onLocationResult(locationResult: HmsLocationResult?) {
                            fusedLocationClient.removeLocationUpdates(this)
                            if (handled.compareAndSet(false, true)) {
                                if (locationResult == null) return
                                locationResult.locations.forEach { location ->
                                    val latitude = location.latitude
                                    val longitude = location.longitude
                                    val timestamp = System.currentTimeMillis().toString()
                                    locationCallBacK.invoke(
                                        getLocationDictionary(
                                            latitude,
                                            longitude,
                                            timestamp,
                                            "current"
                                        )
                                    )
                                }
                            }
                        }
                    }
                    val mLocationRequest = HmsLocationRequest.create()
                    mLocationRequest.priority = HmsLocationRequest.PRIORITY_HIGH_ACCURACY
                    mLocationRequest.smallestDisplacement = 10f
                    removeUpdates = { fusedLocationClient.removeLocationUpdates(locationCallback) }
                    fusedLocationClient.requestLocationUpdates(
                        mLocationRequest, locationCallback, Looper.getMainLooper()
                    )
                } else {
                    if (isMandatory) {
                        if (handled.compareAndSet(false, true)) locationCallBacK.invoke(getSavedLocation())
                        askForLocationPermission()
                    } else {
                        if (handled.compareAndSet(false, true)) locationCallBacK.invoke(null)
                    }
                }
            }
        }
    }

    /**
     * Same provider choice and 10 second race as currentLocation but with no isMandatory switch: a
     * missing permission, or on the Google path a disabled GPS provider, answers null first and
     * then broadcasts the permission request.
     */
    @ReactMethod
    fun getCurrentLocation(locationCallBacK: Callback) {
        val handled = AtomicBoolean(false)
        var removeUpdates: (() -> Unit)? = null
        // Falls back to the saved location if no fix has been delivered after 10 seconds
        GlobalScope.launch(Dispatchers.IO) {
            delay(10000)
            removeUpdates?.invoke()
            if (handled.compareAndSet(false, true)) {
                locationCallBacK.invoke(getSavedLocation())
            }
        }
        val manager = reactContext?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (isGmsAvailable()) {
            reactContext?.let {
                if (ContextCompat.checkSelfPermission(
                        it,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                    && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ) {
                    val fusedLocationClient = LocationServices.getFusedLocationProviderClient(it)
                    val locationCallback = object : LocationCallback() {
                        override fun onLocationResult(locationResult: LocationResult) {
                            fusedLocationClient.removeLocationUpdates(this)
                            if (handled.compareAndSet(false, true)) {
                                locationResult.locations.forEach { location ->
                                    val longitude = location.longitude
                                    val latitude = location.latitude
                                    val timestamp = System.currentTimeMillis().toString()
                                    locationCallBacK.invoke(
                                        getLocationDictionary(
                                            latitude,
                                            longitude,
                                            timestamp,
                                            "current"
                                        )
                                    )
                                }
                            }
                        }
                    }
                    val mLocationRequest = LocationRequest.create()
                    mLocationRequest.apply {
                        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                        smallestDisplacement = 10f
                    }
                    removeUpdates = { fusedLocationClient.removeLocationUpdates(locationCallback) }
                    fusedLocationClient.requestLocationUpdates(
                        mLocationRequest,
                        locationCallback, null
                    )
                } else {
                    if (handled.compareAndSet(false, true)) locationCallBacK.invoke(null)
                    askForLocationPermission()
                }
            }
        } else {
            reactContext?.let {
                val finePermission = Manifest.permission.ACCESS_FINE_LOCATION
                val coarsePermission = Manifest.permission.ACCESS_COARSE_LOCATION
                if (ContextCompat.checkSelfPermission(
                        it, finePermission
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        it, coarsePermission
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val fusedLocationClient = HmsLocationServices.getFusedLocationProviderClient(it)
                    val locationCallback = object : HmsLocationCallback() {
                        override fun onLocationResult(locationResult: HmsLocationResult?) {
                            fusedLocationClient.removeLocationUpdates(this)
                            if (handled.compareAndSet(false, true)) {
                                if (locationResult == null) return
                                locationResult.locations.forEach { location ->
                                    val longitude = location.longitude
                                    val latitude = location.latitude
                                    val timestamp = System.currentTimeMillis().toString()
                                    locationCallBacK.invoke(
                                        getLocationDictionary(
                                            latitude,
                                            longitude,
                                            timestamp,
                                            "current"
                                        )
                                    )
                                }
                            }
                        }
                    }
                    val mLocationRequest = HmsLocationRequest.create()
                    mLocationRequest.apply {
                        priority = HmsLocationRequest.PRIORITY_HIGH_ACCURACY
                        smallestDisplacement = 10f
                    }
                    removeUpdates = { fusedLocationClient.removeLocationUpdates(locationCallback) }
                    fusedLocationClient.requestLocationUpdates(
                        mLocationRequest,
                        locationCallback, Looper.getMainLooper()
                    )
                } else {
                    if (handled.compareAndSet(false, true)) locationCallBacK.invoke(null)
                    askForLocationPermission()
                }
            }
        }
    }

    /**
     * Prefers the location selected for a ride over a live fix: when one is stored it answers
     * immediately with type saved and starts no location request; otherwise it defers entirely to
     * getCurrentLocation, timeout included.
     */
    @ReactMethod
    fun getCurrentLocationForRide(locationCallBacK: Callback) {
        val location = iPreferenceHelper.selectedUserLocation

        if (location.isSet()) {
            val latitude = location?.substring(0, location.indexOf(' '))?.toDouble()

            val longitude = location?.substring(location.indexOf(' ') + 1)?.toDouble()
            // The stored timestamp is used when present, otherwise the current time, so the caller
            // receives a non-null timestamp string.
            locationCallBacK.invoke(
                getLocationDictionary(
                    latitude,
                    longitude,
                    iPreferenceHelper.userLocationTimestamp ?: System.currentTimeMillis().toString(),
                    "saved"
                )
            )
        } else {
            getCurrentLocation(locationCallBacK)
        }
    }

    /**
     * Builds the fallback answer from the userLocation preference, stored comma-separated with
     * latitude first; e.g. "12.5,77.3" gives latitude 12.5 and longitude 77.3. When the preference
     * is not set both coordinates are null, but a map with type saved and a timestamp is still
     * returned.
     */
    internal fun getSavedLocation(): WritableMap {
        val longitude = if (iPreferenceHelper.userLocation.isSet()) {
            iPreferenceHelper.userLocation.split(",")[1].toDouble()
        } else null
        val latitude = if (iPreferenceHelper.userLocation.isSet()) {
            iPreferenceHelper.userLocation.split(",")[0].toDouble()
        } else null
        return getLocationDictionary(
            latitude,
            longitude,
            iPreferenceHelper.userLocationTimestamp
                ?: System.currentTimeMillis().toString(), "saved"
        )
    }

    /**
     * Null coordinates are written with putString(null) so the keys still appear on the JavaScript
     * side with null values instead of being absent; timestamp and type pass through unchanged,
     * null included.
     */
    internal fun getLocationDictionary(
        latitude: Double?, longitude: Double?, timeStamp: String?, type: String?
    ): WritableMap {
        val map = Arguments.createMap()
        if (latitude != null) map.putDouble("latitude", latitude) else map.putString("latitude", null)
        if (longitude != null) map.putDouble("longitude", longitude) else map.putString("longitude", null)
        map.putString("timestamp", timeStamp)
        map.putString("type", type)
        return map
    }

    /**
     * JavaScript looks the module up under this name, so renaming it breaks every caller.
     */
    override fun getName(): String {
        return "NativeLocation"
    }

}
