/*
 * Requests device positions from either the Google or the Huawei fused location client and turns
 * each received fix into a stored, tracked and published value. fetchLocation builds the shared
 * request and registers either a one-shot callback or the long-lived locationCallback, while
 * fetchHuaweiDeviceLocation asks the Huawei client for a single update. Every path, including the
 * optional last known location, ends in setLocationData. That method writes the preferences,
 * reports to analytics and pushes an Event into locationDataState, from which locationDataFlow and
 * locationData are derived. onCleared unregisters the callbacks so no update arrives after the
 * view model is gone.
 */
package com.lannotix.core.location

import android.annotation.SuppressLint
import android.app.Application
import android.location.Location
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.mvvm.Event
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.huawei.hms.location.LocationCallback as HuaweiLocationCallback
import com.huawei.hms.location.LocationRequest as HuaweiLocationRequest
import com.huawei.hms.location.LocationResult as HuaweiLocationResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import org.koin.java.KoinJavaComponent

/**
 * Fetches the device location through Google or Huawei location services and publishes it.
 */
class LocationViewModel (application:Application) : AndroidViewModel(application) {

    private val preferenceHelper: IPreferenceHelper =
        KoinJavaComponent.get(IPreferenceHelper::class.java)
    /**
     * Holds the latest published location and is the source that locationDataFlow shares; it stays
     * null until the first fix arrives.
     */
    private val locationDataState: MutableStateFlow<Event<LocationData>?> =
        MutableStateFlow(null)
    /**
     * Resolved on first access, which happens inside setLocationData.
     */
    private val analyticsWrapper: AnalyticsWrapper by lazy {
        KoinJavaComponent.get(AnalyticsWrapper::class.java)
    }

    /**
     * Rebuilt on every fetchLocation call. requestSingleLocationUpdate and startLocationUpdates
     * read it, so calling either before fetchLocation throws because the lateinit is still unset.
     */
    lateinit var locationRequest: LocationRequest
    lateinit var huaweiLocationRequest: HuaweiLocationRequest

    internal val fusedLocationClient =
        LocationServices.getFusedLocationProviderClient(application)

    private val huaweiFusedLocationClient =
        com.huawei.hms.location.LocationServices.getFusedLocationProviderClient(application)

    /**
     * Emits each received location wrapped in an [Event].
     */
    val locationDataFlow: SharedFlow<Event<LocationData>?> = locationDataState.shareIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        replay = 0
    )

    /**
     * The location callback used for location updates.
     */
    private val locationCallback = object : LocationCallback() {
        // Publishes every location in the batch in order, so the last one becomes the current
        // value; this callback stays registered until onCleared.
        override fun onLocationResult(locationResult: LocationResult) {
            for (data in locationResult.locations) {
                setLocationData(data)
            }
        }
    }

    init {
        CrashlyticsHolder.sendLog("###LocationViewModel is initiated")
    }

    /**
     * The Huawei location callback used for location updates.
     */
    private val huaweiLocationCallback: HuaweiLocationCallback =
        object : HuaweiLocationCallback() {
            // A null result is ignored and leaves the callback registered. Otherwise each location
            // is published and the callback removes itself, matching the single update requested
            // in fetchHuaweiDeviceLocation.
            override fun onLocationResult(locationResult: HuaweiLocationResult?) {
                if (locationResult == null) {
                    return
                }
                for (location in locationResult.locations) {
                    setLocationData(location)
                }
                huaweiFusedLocationClient.removeLocationUpdates(this)
            }
        }

    @SuppressLint("MissingPermission")
    fun fetchHuaweiDeviceLocation() {
        huaweiLocationRequest = HuaweiLocationRequest()
        huaweiLocationRequest.setNumUpdates(1)
        huaweiLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        huaweiFusedLocationClient
            .requestLocationUpdates(
                huaweiLocationRequest, huaweiLocationCallback, Looper.getMainLooper()
            )
            .addOnSuccessListener {
            }
            .addOnFailureListener {
            }
    }

    /**
     * Starts the process of fetching the user's location.
     *
     * @param isLastLocationRequired If true, the last known location is also delivered.
     * @param numberOfUpdates The number of times the location should be updated. If 1, a single location update will be requested.
     * @param interval The desired interval in milliseconds between location updates.
     * @param fastestInterval The fastest interval in milliseconds between location updates.
     * @param displacement The minimum distance in meters between location updates.
     */
    @SuppressLint("MissingPermission")
    fun fetchLocation(
        isLastLocationRequired: Boolean = false,
        numberOfUpdates: Int? = null,
        interval: Long = 1000L,
        fastestInterval: Long = 1000L,
        displacement: Float? = null
    ) {
        // Example: fetchLocation(numberOfUpdates = 1) keeps the 1000 ms interval defaults, sets a
        // maximum of one update and no minimum distance, then takes the single-update branch
        // below. A null count or distance leaves that builder setting untouched.
        locationRequest = LocationRequest.Builder(interval)
            .setMinUpdateIntervalMillis(fastestInterval)
            .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
            .apply { numberOfUpdates?.let { setMaxUpdates(it) } }
            .apply { displacement?.let { setMinUpdateDistanceMeters(it) } }
            .build()

        // The last known position is fetched independently of the update request below; when it is
        // null, nothing is published.
        if (isLastLocationRequired) {
            fusedLocationClient.lastLocation
                .addOnSuccessListener {
                    if (it == null) return@addOnSuccessListener
                    setLocationData(it)
                }
        }


        // Only an exact count of 1 uses the self-removing callback. Any other count, or none, uses
        // locationCallback, which stays registered until onCleared.
        if (numberOfUpdates == 1) {
            requestSingleLocationUpdate()
        } else {
            startLocationUpdates()
        }
    }

    /**
     * Called when this [LocationViewModel] is no longer used.
     */
    override fun onCleared() {
        super.onCleared()
        CrashlyticsHolder.sendLog("###LocationViewModel OnCleared is triggered")
        // Removing these callbacks stops the clients from calling setLocationData after the view
        // model is cleared.
        fusedLocationClient.removeLocationUpdates(locationCallback)
        huaweiFusedLocationClient.removeLocationUpdates(huaweiLocationCallback)
        pendingSingleLocationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
    }


    /**
     * Keeps only the most recent one-shot callback so onCleared can unregister it if its result
     * never arrived.
     */
    private var pendingSingleLocationCallback: LocationCallback? = null

    @SuppressLint("MissingPermission")
    internal fun requestSingleLocationUpdate() {
        // Uses only lastLocation of the result, then unregisters itself so at most one fix is
        // published per registration.
        val singleLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                locationResult.lastLocation?.let {
                    setLocationData(it)
                }
                fusedLocationClient.removeLocationUpdates(this)
            }
        }
        pendingSingleLocationCallback = singleLocationCallback
        fusedLocationClient.requestLocationUpdates(locationRequest, singleLocationCallback, null)
    }

    internal fun setLocationData(location: Location) {
        // Example: latitude 52.5, longitude 13.4, accuracy 10.0 and bearing 0.0 give the string
        // 52.5,13.4,10.0,0.0.
        val geolocationString =
            "${location.latitude},${location.longitude},${location.accuracy},${location.bearing}"
        preferenceHelper.geolocation = geolocationString
        preferenceHelper.userLocationLatitude = location.latitude.toString()
        preferenceHelper.userLocationLongitude = location.longitude.toString()
        val appLocation = LocationData(
            location.longitude,
            location.latitude
        )
        // Analytics receives the coordinates read back from the preference helper right after they
        // were written.
        analyticsWrapper.trackAppLocation(
            preferenceHelper.userLocationLatitude,
            preferenceHelper.userLocationLongitude
        )
        // Assigning the state is the last step, so collectors see a location only after the
        // preferences hold it.
        locationDataState.value = Event(appLocation)
    }


    @SuppressLint("MissingPermission")
    internal fun startLocationUpdates() {
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            null
        )
    }

    /** The same locations as [locationDataFlow], for observers with a lifecycle. */
    val locationData: LiveData<Event<LocationData>?> = locationDataFlow.asLiveData()
}
